/*
 * Fetches the whole invited friends list in one unpaged action request and returns the raw
 * response.
 */
package com.ixmerex.mbstore.ui.mine.model;

import com.ixmerex.mbstore.bean.CommonBean;
import com.ixmerex.mbstore.common.ApiConstant;
import com.ixmerex.mbstore.ui.mine.contract.MyInviteContract;

import rx.Observable;

public class MyInviteModel extends MyInviteContract.Model {
    @Override
    public Observable<CommonBean> getData() {
        return apiService.getByAction(ApiConstant.ACTION_REST_SHARP_LIST);
    }
}
