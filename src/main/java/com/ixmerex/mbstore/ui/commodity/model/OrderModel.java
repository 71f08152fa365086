/*
 * Issues the order and payment requests. The fixed-action ones are pay ways, points balance,
 * default address and order info, while pay and commitOrder send the caller's own action.
 */
package com.ixmerex.mbstore.ui.commodity.model;

import com.ixmerex.mbstore.bean.CommonBean;
import com.ixmerex.mbstore.common.ApiConstant;
import com.ixmerex.mbstore.ui.commodity.contract.OrderContract;

import rx.Observable;

public class OrderModel extends OrderContract.Model {
    @Override
    public Observable<CommonBean> getPayWay() {
        return apiService.getByAction(ApiConstant.ACTION_PAY_WAY);
    }

    @Override
    public Observable<CommonBean> getJifunBalance() {
        return apiService.getByAction(ApiConstant.ACTION_GET_JIFUN_SELLER);
    }

    @Override
    public Observable<CommonBean> pay(String action, String orderId) {
        return apiService.pay(action, orderId);
    }

    @Override
    public Observable<CommonBean> getOrderGoods(String action, String id, String count) {
        // The request action is always ACTION_GET_ORDER_INFO; the caller's order action travels as
        // a separate parameter.
        return apiService.getOrderGoods(ApiConstant.ACTION_GET_ORDER_INFO, action, id, count);
    }

    @Override
    public Observable<CommonBean> getDefaultAddress() {
        return apiService.getByAction(ApiConstant.ACTION_ADDRESS_GET_DEFAULT);
    }

    @Override
    public Observable<CommonBean> commitOrder(String action, String id, String count, String addressId) {
        // Here the caller's action is the request action itself, unlike getOrderGoods.
        return apiService.commitOrder(action, id, count, addressId);
    }
}
