/*
 * Declares the product page as a Model, Presenter and View with one Presenter call per Model
 * request. Most requests answer a CommonBean, while the location request answers an IPBean that
 * reaches the View through showIp. Freight takes the product id together with an ip string, and
 * favourites have separate add and delete calls whose results both reach loadDeleteResult.
 */
package com.ixmerex.mbstore.ui.commodity.contract;

import com.mbstore.ixmerex.baselib.base.BasePresenter;
import com.mbstore.ixmerex.baselib.base.BaseView;
import com.ixmerex.mbstore.base.AppBaseModel;
import com.ixmerex.mbstore.bean.CommonBean;

import com.ixmerex.mbstore.bean.IPBean;
import com.ixmerex.mbstore.bean.NativeCommodityBean;

import rx.Observable;

/**
 * Product page: detail, client location and freight, favourites and adding a spec to the cart.
 */
public interface CommodityContract {
    interface View extends BaseView {
        void loadCommodityDetail(NativeCommodityBean data);

        void loadUpdateShoppingCart(CommonBean data);

        /** collect is the new state. */
        void loadDeleteResult(CommonBean commonBean, boolean collect);

        void showIp(IPBean data);

        void showFare(String data);
    }

    abstract class Presenter extends BasePresenter<Model, View> {
        public abstract void getCommodityDetail(String id);

        public abstract void getIP();

        /**
         * Takes the ip as a plain string; the IPBean from getIP is a separate result the caller
         * must read it from.
         */
        public abstract void getFare(String id, String ip);

        public abstract void addCollect(String id);

        public abstract void deleteCollect(String id);

        public abstract void updateShoppingCart(String specId, String count);
    }

    abstract class Model extends AppBaseModel {
        public abstract Observable<CommonBean> getCommodityDetail(String id);

        /**
         * Unlike every other request here, it is typed IPBean rather than CommonBean.
         */
        public abstract Observable<IPBean> getIP();

        public abstract Observable<CommonBean> getFare(String id, String ip);

        public abstract Observable<CommonBean> addCollect(String id);

        public abstract Observable<CommonBean> deleteCollect(String id);

        /**
         * specId and count are strings and CommodityModel passes them through unchanged.
         */
        public abstract Observable<CommonBean> updateShoppingCart(String specId, String count);
    }
}
