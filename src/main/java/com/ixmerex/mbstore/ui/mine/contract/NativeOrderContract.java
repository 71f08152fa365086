/*
 * Contract for an order list with actions on each order. The presenter loads pages of orders
 * filtered by status, and it pays, cancels or confirms receipt of one order by id. The view gets
 * the list with a refresh flag, a success call per action, and a pay step carrying the order data
 * and a points amount.
 */
package com.ixmerex.mbstore.ui.mine.contract;

import com.mbstore.ixmerex.baselib.base.BasePresenter;
import com.mbstore.ixmerex.baselib.base.BaseView;
import com.mbstore.ixmerex.baselib.base.IListView;
import com.ixmerex.mbstore.base.AppBaseModel;
import com.ixmerex.mbstore.bean.CommonBean;
import com.ixmerex.mbstore.bean.NativeOrderBean;
import com.ixmerex.mbstore.bean.OrderToPayBean;

import java.util.List;

import rx.Observable;

public interface NativeOrderContract {

    interface View extends BaseView, IListView {
        /**
         * isRefresh tells the view whether to replace its rows or append to them.
         */
        void showList(List<NativeOrderBean> list, boolean isRefresh);

        void cancelSuccess();

        void confirmReceiveSuccess();

        void goToPay(OrderToPayBean bean, int jifen);
    }

    abstract class Presenter extends BasePresenter<Model, View> {
        public abstract void getOrderList(String orderStatus, boolean isRefresh);

        /**
         * Unlike the model's payOrder, this also takes a points amount, which the model call does
         * not send.
         */
        public abstract void payOrder(String id, int jifunpayMoney);

        public abstract void cancelOrder(String id);

        public abstract void confirmReceive(String id);
    }

    abstract class Model extends AppBaseModel {
        /**
         * Here page and size are ints; the model sends them as strings.
         */
        public abstract Observable<CommonBean> getOrderList(String orderStatus, int page, int size);

        public abstract Observable<CommonBean> payOrder(String id);

        public abstract Observable<CommonBean> cancelOrder(String id);

        public abstract Observable<CommonBean> confirmReceive(String id);
    }
}
