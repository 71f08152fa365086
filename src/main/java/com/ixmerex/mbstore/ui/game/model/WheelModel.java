/*
 * Maps each wheel action to one request on the shared apiService; the two requests differ only in
 * the action constant passed to getByAction.
 */
package com.ixmerex.mbstore.ui.game.model;

import com.ixmerex.mbstore.bean.CommonBean;
import com.ixmerex.mbstore.common.ApiConstant;
import com.ixmerex.mbstore.ui.game.contract.WheelContract;

import rx.Observable;

public class WheelModel extends WheelContract.Model {
    @Override
    public Observable<CommonBean> getPrizes() {
        return apiService.getByAction(ApiConstant.ACTION_PRIZE_LIST);
    }

    @Override
    public Observable<CommonBean> spin() {
        return apiService.getByAction(ApiConstant.ACTION_GAME_WHEEL_INFO);
    }
}
