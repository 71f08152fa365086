/*
 * Contract for changing the password of a signed-in user. The presenter takes the old password,
 * the new one and its repeat, but the model receives only the old and new ones, so the repeat
 * never reaches the model.
 */
package com.ixmerex.mbstore.ui.mine.contract;

import com.mbstore.ixmerex.baselib.base.BasePresenter;
import com.mbstore.ixmerex.baselib.base.BaseView;
import com.ixmerex.mbstore.base.AppBaseModel;
import com.ixmerex.mbstore.bean.CommonBean;

import rx.Observable;

public interface ModificationPasswordContract {

    interface View extends BaseView {
        /**
         * Receives the raw common response of the change.
         */
        void loadModificationPassword(CommonBean result);
    }

    abstract class Presenter extends BasePresenter<Model, View> {
        public abstract void modificationPassword(String oldPassword, String newPassword, String affirmPassword);
    }

    abstract class Model extends AppBaseModel {
        public abstract Observable<CommonBean> modificationPassword(String oldPassword, String newPassword);
    }
}
