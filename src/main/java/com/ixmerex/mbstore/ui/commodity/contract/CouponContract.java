/*
 * Declares one coupon list screen that serves two lists: the action string passed to the Presenter
 * picks which list the Model requests, and the View gets the parsed coupons through showCoupons.
 */
package com.ixmerex.mbstore.ui.commodity.contract;

import com.mbstore.ixmerex.baselib.base.BasePresenter;
import com.mbstore.ixmerex.baselib.base.BaseView;
import com.ixmerex.mbstore.base.AppBaseModel;
import com.ixmerex.mbstore.bean.CommonBean;
import com.ixmerex.mbstore.bean.CouponListBean;

import java.util.List;

import rx.Observable;

/**
 * Coupon lists: the coupons on sale, or the user's bought coupons.
 */
public interface CouponContract {
    interface View extends BaseView {
        void showCoupons(List<CouponListBean> list);
    }

    abstract class Presenter extends BasePresenter<Model, View> {
        /** action: ACTION_GET_COUPON_BUY_LIST or ACTION_REST_COUPON_BUY_MYLIST */
        public abstract void getCoupons(String action);
    }

    abstract class Model extends AppBaseModel {
        /**
         * CouponModel sends this action as the request action as it stands, so any action string
         * reaches the server.
         */
        public abstract Observable<CommonBean> getCoupons(String action);
    }
}
