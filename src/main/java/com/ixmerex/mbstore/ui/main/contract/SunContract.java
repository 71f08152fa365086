/*
 * A small MVP contract for the sunflower banner. The Model returns an Observable of
 * MainBannerBean, the Presenter exposes getBanner, and the View receives the entries as a list of
 * RedataBean.
 */
package com.ixmerex.mbstore.ui.main.contract;

import com.mbstore.ixmerex.baselib.base.BasePresenter;
import com.mbstore.ixmerex.baselib.base.BaseView;
import com.ixmerex.mbstore.base.AppBaseModel;
import com.ixmerex.mbstore.bean.MainBannerBean;

import java.util.List;

import rx.Observable;

/**
 * 向日葵：顶部轮播
 */
public interface SunContract {
    abstract class Model extends AppBaseModel {
        public abstract Observable<MainBannerBean> getBanner();
    }

    abstract class Presenter extends BasePresenter<Model, View> {
        public abstract void getBanner();
    }

    interface View extends BaseView {
        void showBanner(List<MainBannerBean.RedataBean> banners);
    }
}
