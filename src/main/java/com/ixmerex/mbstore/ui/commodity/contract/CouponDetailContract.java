/*
 * Declares the coupon detail screen. Its Model call for the coupon id is the order submission, so
 * after getData the View can receive showData and goToPay, the latter with the order to pay and a
 * points amount.
 */
package com.ixmerex.mbstore.ui.commodity.contract;

import com.mbstore.ixmerex.baselib.base.BasePresenter;
import com.mbstore.ixmerex.baselib.base.BaseView;
import com.ixmerex.mbstore.base.AppBaseModel;
import com.ixmerex.mbstore.bean.CommonBean;

import com.ixmerex.mbstore.bean.CouponDetailBean;
import com.ixmerex.mbstore.bean.OrderToPayBean;

import rx.Observable;

/**
 * Coupon detail: buying the coupon creates an order that is then paid.
 */
public interface CouponDetailContract {
    interface View extends BaseView {
        void showData(CouponDetailBean bean);

        void goToPay(OrderToPayBean orderToPayBean, int jifen);
    }

    abstract class Presenter extends BasePresenter<Model, View> {
        public abstract void getData(String couponId);
    }

    abstract class Model extends AppBaseModel {
        /**
         * CouponDetailModel answers this with the buyCoupon request under ACTION_COMMIT_ORDER, not
         * with a plain detail fetch.
         */
        public abstract Observable<CommonBean> getData(String couponId);
    }
}
