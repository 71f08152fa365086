/*
 * Provides the Mine screen's three requests: user info, integral and unread message count. Each is
 * a single action sent through getByAction with no parameters.
 */
package com.ixmerex.mbstore.ui.mine.model;

import com.ixmerex.mbstore.bean.CommonBean;
import com.ixmerex.mbstore.ui.mine.contract.MineContract;

import rx.Observable;

public class MineModel extends MineContract.Model {

    @Override
    public Observable<CommonBean> getUserInfo() {
        return apiService.getByAction("rest_user_token");
    }

    @Override
    public Observable<CommonBean> getIntegral() {
        return apiService.getByAction("rest_user_jifunSeller");
    }

    @Override
    public Observable<CommonBean> getMessageNum() {
        return apiService.getByAction("rest_push_noread_num");
    }
}
