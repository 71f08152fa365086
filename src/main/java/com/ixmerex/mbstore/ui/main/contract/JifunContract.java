/*
 * Groups the points MVP types around one Model. That Model returns Observables for the balance,
 * the sign-in state, signing, the paged product list and a banner. Each of the two presenters is
 * typed to a different View, so one Model implementation serves both.
 */
package com.ixmerex.mbstore.ui.main.contract;

import com.mbstore.ixmerex.baselib.base.BasePresenter;
import com.mbstore.ixmerex.baselib.base.BaseView;
import com.mbstore.ixmerex.baselib.base.IListView;
import com.ixmerex.mbstore.base.AppBaseModel;
import com.ixmerex.mbstore.bean.CommonBean;
import com.ixmerex.mbstore.bean.JifunBean;
import com.ixmerex.mbstore.bean.JifunListBean;
import com.ixmerex.mbstore.bean.MainBannerBean;

import java.util.List;

import rx.Observable;

/**
 * 积分：签到页 (View) 与兑好礼列表 (JifunView) 共用一个 Model
 */
public interface JifunContract {
    abstract class Model extends AppBaseModel {
        public abstract Observable<CommonBean> getJifunBalance();

        public abstract Observable<CommonBean> isSign();

        public abstract Observable<CommonBean> sign();

        /**
         * Here page and pageSize are ints; JifunModel converts them to strings for the API call.
         */
        public abstract Observable<CommonBean> getJifunList(int page, int pageSize);

        public abstract Observable<MainBannerBean> getBanner();
    }

    abstract class Presenter extends BasePresenter<Model, View> {
        public abstract void loadJifunInfo();

        public abstract void loadJifunList();

        public abstract void sign();
    }

    abstract class ActivityPresenter extends BasePresenter<Model, JifunView> {
        public abstract void loadData();

        public abstract void loadJifunList();
    }

    /** 积分商品分页列表：两个界面共用 */
    interface ListView extends BaseView, IListView {
        /**
         * View and JifunView both inherit these list callbacks, so list-loading code written
         * against ListView works for either screen.
         */
        void showJifunList(List<JifunListBean> list);

        void addJifunList(List<JifunListBean> list);
    }

    interface View extends ListView {
        /**
         * The sign state is delivered as a double, not a boolean.
         */
        void setSignState(double state);

        void showJifunBalance(JifunBean jifunBean);
    }

    interface JifunView extends ListView {
        void showBanner(List<MainBannerBean.RedataBean> banners);
    }
}
