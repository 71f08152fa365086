/*
 * Contract for the profile screen. The presenter fetches the user's info and takes a local path
 * for a new head image. The model's updateHead takes a url instead.
 */
package com.ixmerex.mbstore.ui.mine.contract;

import com.mbstore.ixmerex.baselib.base.BasePresenter;
import com.mbstore.ixmerex.baselib.base.BaseView;
import com.ixmerex.mbstore.base.AppBaseModel;
import com.ixmerex.mbstore.bean.CommonBean;
import com.ixmerex.mbstore.bean.UserInfoBean;

import rx.Observable;

public interface UserInfoContract {

    interface View extends BaseView {
        void loadUserInfo(UserInfoBean bean);

        /**
         * Gets the raw response of the head change, for the view to judge.
         */
        void loadUpdateHeadResult(CommonBean result);
    }

    abstract class Presenter extends BasePresenter<Model, View> {
        public abstract void getUserInfo();

        /**
         * Takes a local file path, not the url that the model's updateHead expects.
         */
        public abstract void uploadImage(String path);
    }

    abstract class Model extends AppBaseModel {
        public abstract Observable<CommonBean> getUserInfo();

        public abstract Observable<CommonBean> updateHead(String url);
    }
}
