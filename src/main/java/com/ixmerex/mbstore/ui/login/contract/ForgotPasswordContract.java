/*
 * Declares the password-reset flow. The presenter checks whether the phone belongs to an account,
 * sends an SMS or voice code, then submits the new password with the code. The view hears the
 * outcome of each step, and the model has one Observable-returning request per step.
 */
package com.ixmerex.mbstore.ui.login.contract;

import com.mbstore.ixmerex.baselib.base.BasePresenter;
import com.mbstore.ixmerex.baselib.base.BaseView;
import com.ixmerex.mbstore.base.AppBaseModel;
import com.ixmerex.mbstore.bean.CommonBean;

import rx.Observable;

public interface ForgotPasswordContract {

    interface View extends BaseView {
        void isExistsAccount(CommonBean bean);

        void loadSendCodeResult();

        void loadSendVoiceCodeResult();

        void loadUpdatePasswordResult();
    }

    abstract class Presenter extends BasePresenter<Model, View> {
        /**
         * isVoice decides which code type is sent once the account check allows it.
         */
        public abstract void isExistsAccount(String phone, boolean isVoice);

        public abstract void sendCode(String phone);

        public abstract void sendVoiceCode(String phone);

        public abstract void updatePassword(String phone, String password, String code, String oldPassword);
    }

    abstract class Model extends AppBaseModel {
        public abstract Observable<CommonBean> isExistsAccount(String phone);

        public abstract Observable<CommonBean> sendCode(String phone);

        public abstract Observable<CommonBean> sendVoiceCode(String phone);

        public abstract Observable<CommonBean> updatePassword(String phone, String password, String code, String oldPassword);
    }
}
