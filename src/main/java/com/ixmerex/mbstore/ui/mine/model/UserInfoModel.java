/*
 * Wraps the two profile calls: reading the user's info by action alone, and sending a new head
 * image url. Both return the raw response.
 */
package com.ixmerex.mbstore.ui.mine.model;

import com.ixmerex.mbstore.bean.CommonBean;
import com.ixmerex.mbstore.common.ApiConstant;
import com.ixmerex.mbstore.ui.mine.contract.UserInfoContract;

import rx.Observable;

public class UserInfoModel extends UserInfoContract.Model {
    @Override
    public Observable<CommonBean> getUserInfo() {
        return apiService.getByAction(ApiConstant.ACTION_GET_USER_INFO);
    }

    @Override
    public Observable<CommonBean> updateHead(String url) {
        return apiService.updateHead(ApiConstant.ACTION_UPDATE_HEAD, url);
    }
}
