/*
 * Empty contract for the screen that hosts login and registration; it supplies typed model, view
 * and presenter bases and adds no calls.
 */
package com.ixmerex.mbstore.ui.login.contract;

import com.mbstore.ixmerex.baselib.base.BasePresenter;
import com.mbstore.ixmerex.baselib.base.BaseView;
import com.ixmerex.mbstore.base.AppBaseModel;

/**
 * 登录注册页面：登录和注册都在各自的Fragment里完成
 */
public interface LoginContract {

    interface View extends BaseView {
    }

    abstract class Presenter extends BasePresenter<Model, View> {
    }

    abstract class Model extends AppBaseModel {
    }
}
