/*
 * Fetches one order's detail by id with the order show action and returns the raw response for the
 * presenter to parse.
 */
package com.ixmerex.mbstore.ui.mine.model;

import com.ixmerex.mbstore.bean.CommonBean;
import com.ixmerex.mbstore.common.ApiConstant;
import com.ixmerex.mbstore.ui.mine.contract.OrderDetailContract;

import rx.Observable;

public class OrderDetailModel extends OrderDetailContract.Model {
    @Override
    public Observable<CommonBean> getOrderDetail(String id) {
        return apiService.actionById(ApiConstant.ACTION_ORDER_SHOW, id);
    }
}
