/*
 * Contract for one order's detail. The presenter fetches it by id through the model and hands the
 * view a parsed OrderDetailBean.
 */
package com.ixmerex.mbstore.ui.mine.contract;

import com.mbstore.ixmerex.baselib.base.BasePresenter;
import com.mbstore.ixmerex.baselib.base.BaseView;
import com.ixmerex.mbstore.base.AppBaseModel;
import com.ixmerex.mbstore.bean.CommonBean;
import com.ixmerex.mbstore.bean.OrderDetailBean;

import rx.Observable;

public interface OrderDetailContract {

    interface View extends BaseView {
        void loadOrderDetail(OrderDetailBean bean);
    }

    abstract class Presenter extends BasePresenter<Model, View> {
        public abstract void getOrderDetail(String id);
    }

    abstract class Model extends AppBaseModel {
        /**
         * Returns the raw response, which is parsed into OrderDetailBean before the view sees it.
         */
        public abstract Observable<CommonBean> getOrderDetail(String id);
    }
}
