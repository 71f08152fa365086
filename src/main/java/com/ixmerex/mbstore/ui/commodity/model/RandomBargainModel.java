/*
 * Model for random bargains: each method sends one action constant with the bargain id through the
 * shared apiService and returns the Observable unsubscribed, leaving subscription and result
 * handling to the presenter.
 */
package com.ixmerex.mbstore.ui.commodity.model;

import com.ixmerex.mbstore.bean.CommonBean;
import com.ixmerex.mbstore.common.ApiConstant;
import com.ixmerex.mbstore.ui.commodity.contract.RandomBargainContract;

import rx.Observable;

public class RandomBargainModel extends RandomBargainContract.Model {
    @Override
    public Observable<CommonBean> startBargain(String id) {
        return apiService.actionById(ApiConstant.ACTION_GET_RANDOM_BARGAIN, id);
    }

    @Override
    public Observable<CommonBean> continueBargain(String id) {
        return apiService.actionById(ApiConstant.ACTION_GET_C_RANDOM_BARGAIN, id);
    }
}
