/*
 * Contract for registration and code login. The view receives the raw account-check response, one
 * callback for each code type sent, and one for each way of signing in. The presenter's register
 * takes an invitation number. The model's register also takes a channel value, which the presenter
 * must supply.
 */
package com.ixmerex.mbstore.ui.login.contract;

import com.mbstore.ixmerex.baselib.base.BasePresenter;
import com.mbstore.ixmerex.baselib.base.BaseView;
import com.ixmerex.mbstore.base.AppBaseModel;
import com.ixmerex.mbstore.bean.CommonBean;

import rx.Observable;

public interface RegisterContract {

    interface View extends BaseView {
        void isExistsAccount(CommonBean bean);

        void loadSendCodeResult();

        void loadSendVoiceCodeResult();

        void loadRegisterResult();

        void loadCodeLoginResult();
    }

    abstract class Presenter extends BasePresenter<Model, View> {
        public abstract void isExistsAccount(String phone, boolean isVoice);

        public abstract void sendCode(String phone);

        public abstract void sendVoiceCode(String phone);

        public abstract void register(String phone, String password, String code, String inviteNum);

        public abstract void codeLogin(String phone, String code);
    }

    abstract class Model extends AppBaseModel {
        public abstract Observable<CommonBean> isExistsAccount(String phone);

        public abstract Observable<CommonBean> sendCode(String phone);

        public abstract Observable<CommonBean> sendVoiceCode(String phone);

        public abstract Observable<CommonBean> register(String phone, String password, String code, String channel, String inviteNum);

        /**
         * Code login takes no password, only the phone and the received code.
         */
        public abstract Observable<CommonBean> codeLogin(String phone, String code);
    }
}
