/*
 * Publishes an order comment through apiService and returns its Observable.
 */
package com.ixmerex.mbstore.ui.commodity.model;

import com.ixmerex.mbstore.bean.CommonBean;
import com.ixmerex.mbstore.ui.commodity.contract.CommentContract;

import rx.Observable;

public class CommentModel extends CommentContract.Model {
    @Override
    public Observable<CommonBean> comment(String orderId, String anonymous, String serviceScore, String shopScore, String orderProduct) {
        // The first argument names the server action; the rest are forwarded unchanged.
        return apiService.comment("rest_order_comment_publish", orderId, anonymous, serviceScore, shopScore, orderProduct);
    }
}
