/*
 * Declares the model, presenter and view roles for main-screen requests. The model has five calls
 * that take no arguments, and each returns an Observable of CommonBean. The presenter has one void
 * method per request, with helpBarginInfo standing beside the model's helpBargin. The view has
 * typed callbacks: a message string, an UpdateVersionBean, a SplashBean and an AdBean for the ad
 * dialog.
 */
package com.ixmerex.mbstore.ui.main.contract;

import com.mbstore.ixmerex.baselib.base.BasePresenter;
import com.mbstore.ixmerex.baselib.base.BaseView;
import com.ixmerex.mbstore.base.AppBaseModel;
import com.ixmerex.mbstore.bean.AdBean;
import com.ixmerex.mbstore.bean.CommonBean;
import com.ixmerex.mbstore.bean.SplashBean;
import com.ixmerex.mbstore.bean.UpdateVersionBean;

import rx.Observable;

public interface MainContract {
    abstract class Model extends AppBaseModel {

        public abstract Observable<CommonBean> noHelpBargin();

        public abstract Observable<CommonBean> helpBargin();

        public abstract Observable<CommonBean> getVersionsInfo();

        public abstract Observable<CommonBean> getPageUrl();

        public abstract Observable<CommonBean> getAdData();
    }

    abstract class Presenter extends BasePresenter<Model, View> {
        public abstract void noHelpBargin();

        public abstract void helpBarginInfo();

        public abstract void getVersionsInfo();

        public abstract void getPageUrl();

        public abstract void getAdData();
    }


    interface View extends BaseView {
        void helpBarginSuccess(String msg);

        /** Pairs with Presenter.getVersionsInfo. */
        void loadVersionInfo(UpdateVersionBean versionBean);

        void loadPageUrl(SplashBean splashBean);

        void showAdDialog(AdBean adBean);

    }
}
