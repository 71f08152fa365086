/*
 * Defines the MVP contract for commodity list screens. The Model returns Observables for paged
 * lists, a single product, banners, group buys and random bargains. The Presenter mirrors those
 * requests, and the View, which also extends IListView, receives commodity lists, banner entries
 * and bargain lists.
 */
package com.ixmerex.mbstore.ui.main.contract;

import com.mbstore.ixmerex.baselib.base.BasePresenter;
import com.mbstore.ixmerex.baselib.base.BaseView;
import com.mbstore.ixmerex.baselib.base.IListView;
import com.ixmerex.mbstore.base.AppBaseModel;
import com.ixmerex.mbstore.bean.CommonBean;
import com.ixmerex.mbstore.bean.MainBannerBean;
import com.ixmerex.mbstore.bean.NativeCommodityListBean;
import com.ixmerex.mbstore.bean.RandomBargainListBean;

import java.util.List;
import java.util.Map;

import rx.Observable;

public interface CommodityListFragmentContract {
    abstract class Model extends AppBaseModel {
        /**
         * In this paged form, the caller passes an explicit page and pageSize. The Presenter's
         * matching method takes only isRefresh, so a Presenter implementation must work out page
         * and pageSize itself.
         */
        public abstract Observable<CommonBean> getCommodityList(String service, String fmethod, String name, int page, int pageSize);

        public abstract Observable<CommonBean> getCommodityList(String productId);

        public abstract Observable<MainBannerBean> getBanner();

        public abstract Observable<CommonBean> getRandomBargain();

        public abstract Observable<CommonBean> getGroupBuy();

        /**
         * Takes the same parameters as the paged getCommodityList, but the result is an untyped
         * Map instead of CommonBean.
         */
        public abstract Observable<Map<String, Object>> getData(String service, String fmethod, String name, int page, int pageSize);
    }

    abstract class Presenter extends BasePresenter<Model, View> {
        public abstract void getCommodityList(String service, String fmethod, String name, boolean isRefresh);

        public abstract void getCommodityList(String productId);

        public abstract void getBanner();

        public abstract void getGroupBuy();

        public abstract void getRandomBargain();
    }

    interface View extends BaseView, IListView {
        void loadCommodityList(List<NativeCommodityListBean> list);

        void addCommodityList(List<NativeCommodityListBean> list);

        void showBanner(List<MainBannerBean.RedataBean> banners);

        void loadBargainList(List<RandomBargainListBean> list);
    }
}
