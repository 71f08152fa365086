/*
 * Issues the requests for the bargain helper screen: a paged list plus two single-bargain actions,
 * each keyed by the bargain id.
 */
package com.ixmerex.mbstore.ui.commodity.model;

import com.ixmerex.mbstore.bean.CommonBean;
import com.ixmerex.mbstore.common.ApiConstant;
import com.ixmerex.mbstore.ui.commodity.contract.BarginHelperContract;

import rx.Observable;

public class BarginHelperModel extends BarginHelperContract.Model {
    @Override
    public Observable<CommonBean> getData(int pageIndex, int pageSize) {
        // Page index and size are sent as strings alongside ACTION_BARGIN_HELPER.
        return apiService.getActionPager(ApiConstant.ACTION_BARGIN_HELPER, String.valueOf(pageIndex), String.valueOf(pageSize));
    }

    @Override
    public Observable<CommonBean> helpBargin(String barginId) {
        return apiService.helpBargin(ApiConstant.action_help_bargin, barginId);
    }

    @Override
    public Observable<CommonBean> noBargin(String barginId) {
        // Uses the action_no_ignore constant, a different one from helpBargin's
        // action_help_bargin.
        return apiService.noBargin(ApiConstant.action_no_ignore, barginId);
    }
}
