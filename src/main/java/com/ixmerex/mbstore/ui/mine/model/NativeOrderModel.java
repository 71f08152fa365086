/*
 * Maps each order operation onto a server action. The list uses a paged call with a status filter,
 * while pay, cancel and confirm receipt each send only the order id.
 */
package com.ixmerex.mbstore.ui.mine.model;

import com.ixmerex.mbstore.bean.CommonBean;
import com.ixmerex.mbstore.common.ApiConstant;
import com.ixmerex.mbstore.ui.mine.contract.NativeOrderContract;

import rx.Observable;

public class NativeOrderModel extends NativeOrderContract.Model {
    /**
     * Page and size become decimal strings: page 2 with size 10 sends "2" and "10".
     */
    @Override
    public Observable<CommonBean> getOrderList(String orderStatus, int page, int size) {
        // orderStatus "" 表示全部订单
        return apiService.getOrderList(ApiConstant.ACTION_ORDER_LIST, orderStatus, String.valueOf(page), String.valueOf(size));
    }

    /**
     * Only the id is sent, so any points amount the presenter holds stays on the client.
     */
    @Override
    public Observable<CommonBean> payOrder(String id) {
        return apiService.actionById(ApiConstant.ACTION_ORDER_PAYSHOW, id);
    }

    @Override
    public Observable<CommonBean> cancelOrder(String id) {
        return apiService.actionById(ApiConstant.ACTION_ORDER_CANCEL, id);
    }

    @Override
    public Observable<CommonBean> confirmReceive(String id) {
        return apiService.actionById(ApiConstant.ACTION_ORDER_FINISH, id);
    }
}
