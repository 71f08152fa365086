/*
 * Password login contract. The presenter takes phone and password from the fragment, the model's
 * request also takes a channel value, and the view has a single callback for the login result.
 */
package com.ixmerex.mbstore.ui.login.contract;

import com.mbstore.ixmerex.baselib.base.BasePresenter;
import com.mbstore.ixmerex.baselib.base.BaseView;
import com.ixmerex.mbstore.base.AppBaseModel;
import com.ixmerex.mbstore.bean.CommonBean;

import rx.Observable;

public interface LoginFragmentContract {

    interface View extends BaseView {
        void loadLoginResult();
    }

    abstract class Presenter extends BasePresenter<Model, View> {
        public abstract void login(String phone, String password);
    }

    abstract class Model extends AppBaseModel {
        public abstract Observable<CommonBean> login(String phone, String password, String channel);
    }
}
