/*
 * Backs the order confirmation screen. getOrderGoods and getDefaultAddress fill the view.
 * commitOrder sends the action, goods id, count and chosen address, then opens payment with the
 * created order and its points cost. action is passed unchanged to the model in both the goods and
 * the commit request, so the same values describe the order in both calls.
 */
package com.ixmerex.mbstore.ui.commodity.presenter;

import com.mbstore.ixmerex.baselib.base.BasePresenter;
import com.mbstore.ixmerex.baselib.net.retrofit.ApiCallback;
import com.mbstore.ixmerex.baselib.utils.ToastUtil;
import com.ixmerex.mbstore.bean.AddressBean;
import com.ixmerex.mbstore.bean.CommonBean;
import com.ixmerex.mbstore.bean.NativeOrderBean;
import com.ixmerex.mbstore.bean.OrderToPayBean;
import com.ixmerex.mbstore.ui.commodity.contract.OrderContract;
import com.ixmerex.mbstore.util.ResultMsgUtil;

/**
 * Order confirmation: the goods and amounts, the default address, and creating the order.
 */
public class OrderPresenter extends BasePresenter<OrderContract.Model, OrderContract.OrderView> {

    public void getOrderGoods(String action, String id, String count) {
        view.showLoading(null);
        addSubscription(model.getOrderGoods(action, id, count), new ApiCallback<CommonBean>() {
            @Override
            public void onSuccess(CommonBean bean) {
                // A failed answer shows only the server message; showGoods is not called.
                if (ResultMsgUtil.checkDataSuccess(bean)) {
                    view.showGoods(bean.getResultBean(NativeOrderBean.class));
                } else {
                    ResultMsgUtil.showMsg(bean);
                }
            }

            @Override
            public void onFailure(String msg) {
                ToastUtil.showCenterSingleMsg(msg);
            }

            @Override
            public void onFinish() {
                view.dismissLoading();
            }
        });
    }

    /**
     * No loading dialog is shown here. A failed answer leaves the address area untouched, and only
     * a network failure shows a toast.
     */
    public void getDefaultAddress() {
        addSubscription(model.getDefaultAddress(), new ApiCallback<CommonBean>() {
            @Override
            public void onSuccess(CommonBean bean) {
                if (ResultMsgUtil.checkDataSuccess(bean)) {
                    view.showAddress(bean.getResultBean(AddressBean.class));
                }
            }

            @Override
            public void onFailure(String msg) {
                ToastUtil.showCenterSingleMsg(msg);
            }

            // Nothing to dismiss, because this request never showed loading.
            @Override
            public void onFinish() {
            }
        });
    }

    public void commitOrder(String action, String id, String count, String addressId) {
        view.showLoading(null);
        addSubscription(model.commitOrder(action, id, count, addressId), new ApiCallback<CommonBean>() {
            @Override
            public void onSuccess(CommonBean bean) {
                if (ResultMsgUtil.checkDataSuccess(bean)) {
                    // The points cost is read with CouponDetailPresenter.PayJifun, the same shape
                    // the coupon flow uses, so both paths call goToPay in the same way.
                    view.goToPay(bean.getResultBean(OrderToPayBean.class), bean.getResultBean(CouponDetailPresenter.PayJifun.class).payJifun);
                } else {
                    ResultMsgUtil.showMsg(bean);
                }
            }

            @Override
            public void onFailure(String msg) {
                ToastUtil.showCenterSingleMsg(msg);
            }

            @Override
            public void onFinish() {
                view.dismissLoading();
            }
        });
    }
}
