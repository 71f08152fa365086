package com.ixmerex.mbstore.ui.commodity.contract;

import com.mbstore.ixmerex.baselib.base.BasePresenter;
import com.mbstore.ixmerex.baselib.base.BaseView;
import com.ixmerex.mbstore.base.AppBaseModel;
import com.ixmerex.mbstore.bean.CommonBean;

import com.ixmerex.mbstore.bean.AddressBean;
import com.ixmerex.mbstore.bean.JifunBean;
import com.ixmerex.mbstore.bean.NativeOrderBean;
import com.ixmerex.mbstore.bean.OrderToPayBean;
import com.ixmerex.mbstore.bean.PayWayBean;

import java.util.List;

import rx.Observable;

/**
 * Confirming an order (goods, address, commit) and paying it: pay ways, points balance and the pay requests.
 */
public interface OrderContract {
    interface OrderView extends BaseView {
        void showGoods(NativeOrderBean goods);

        void showAddress(AddressBean address);

        void goToPay(OrderToPayBean orderToPayBean, int jifen);
    }

    interface PayView extends BaseView {
        void showPayWay(List<PayWayBean> payWayList);

        void showJifun(JifunBean jifun);

        void loadIntegralPay();
    }

    abstract class Model extends AppBaseModel {
        public abstract Observable<CommonBean> getPayWay();

        public abstract Observable<CommonBean> getJifunBalance();

        /** action: one of the zfb / wx / points pay actions; orderId: the id of OrderToPayBean. */
        public abstract Observable<CommonBean> pay(String action, String orderId);

        /** action: the commit action of the order; id: spec, bargain or activity id */
        public abstract Observable<CommonBean> getOrderGoods(String action, String id, String count);

        public abstract Observable<CommonBean> getDefaultAddress();

        public abstract Observable<CommonBean> commitOrder(String action, String id, String count, String addressId);
    }
}
