/*
 * Runs password reset in three steps. isExistsAccount checks the phone and, when the account
 * exists, chains into the SMS or voice send. send handles both code types with one callback and
 * tells the view which one went out. updatePassword checks phone, code and password in that order,
 * MD5-encodes the password as UTF-8 and submits it. Each request opens the loading dialog first
 * and closes it in onFinish.
 */
package com.ixmerex.mbstore.ui.login.presenter;

import com.mbstore.ixmerex.baselib.net.retrofit.ApiCallback;
import com.mbstore.ixmerex.baselib.utils.EmptyUtil;
import com.mbstore.ixmerex.baselib.utils.MD5Util;
import com.mbstore.ixmerex.baselib.utils.ToastUtil;
import com.ixmerex.mbstore.R;
import com.ixmerex.mbstore.bean.CommonBean;
import com.ixmerex.mbstore.ui.login.contract.ForgotPasswordContract;
import com.ixmerex.mbstore.util.ResultMsgUtil;

import rx.Observable;

public class ForgotPasswordPresenter extends ForgotPasswordContract.Presenter {

    @Override
    public void isExistsAccount(final String phone, final boolean isVoice) {
        // An empty phone stops here with a prompt, before any dialog is opened, so nothing needs
        // dismissing.
        if (EmptyUtil.isEmpty(phone)) {
            ToastUtil.showCenterSingleMsg(R.string.input_phone_num);
            return;
        }
        view.showLoading(null);
        addSubscription(model.isExistsAccount(phone), new ApiCallback<CommonBean>() {
            @Override
            public void onSuccess(CommonBean result) {
                // A null response is ignored: no code is sent and no message is shown.
                if (result == null) return;
                // 成功表示手机号还未注册，找回密码只对已注册的账号发送验证码
                if (result.isSucceed()) {
                    ToastUtil.showCenterSingleMsg(R.string.account_not_exists);
                } else if (isVoice) {
                    // isVoice, captured from the caller, selects voice delivery; otherwise an SMS
                    // code is sent.
                    sendVoiceCode(phone);
                } else {
                    sendCode(phone);
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                ToastUtil.showCenterSingleMsg(errorMsg);
            }

            @Override
            public void onFinish() {
                view.dismissLoading();
            }
        });
    }

    @Override
    public void sendCode(String phone) {
        send(model.sendCode(phone), false);
    }

    @Override
    public void sendVoiceCode(String phone) {
        send(model.sendVoiceCode(phone), true);
    }

    /**
     * Used by both send methods. The caller has already built the request, and isVoice only
     * chooses which view callback reports success.
     */
    private void send(Observable<CommonBean> observable, final boolean isVoice) {
        view.showLoading(null);
        addSubscription(observable, new ApiCallback<CommonBean>() {
            @Override
            public void onSuccess(CommonBean result) {
                if (result != null && result.isSucceed()) {
                    if (isVoice) {
                        view.loadSendVoiceCodeResult();
                    } else {
                        view.loadSendCodeResult();
                    }
                }
                // Runs for every response, successful or not, after any view callback.
                ResultMsgUtil.showMsg(result);
            }

            @Override
            public void onFailure(String errorMsg) {
                ToastUtil.showCenterSingleMsg(errorMsg);
            }

            @Override
            public void onFinish() {
                view.dismissLoading();
            }
        });
    }

    @Override
    public void updatePassword(String phone, String password, String code, String oldPassword) {
        if (EmptyUtil.isEmpty(phone)) {
            ToastUtil.showCenterSingleMsg(R.string.input_phone_num);
            return;
        }
        // Checks run in the order phone, code, password, so the user is prompted only for the
        // first missing field.
        if (EmptyUtil.isEmpty(code)) {
            ToastUtil.showCenterSingleMsg(R.string.input_code);
            return;
        }
        if (EmptyUtil.isEmpty(password)) {
            ToastUtil.showCenterSingleMsg(R.string.input_password);
            return;
        }
        // The new password is replaced by its MD5 hash before it is sent; oldPassword is passed
        // through as given.
        password = MD5Util.MD5Encode(password, "UTF-8");
        view.showLoading(null);
        addSubscription(model.updatePassword(phone, password, code, oldPassword), new ApiCallback<CommonBean>() {
            @Override
            public void onSuccess(CommonBean result) {
                // The view learns of the change only when the result is non-null and isSucceed is
                // true.
                if (result != null && result.isSucceed()) {
                    view.loadUpdatePasswordResult();
                }
                ResultMsgUtil.showMsg(result);
            }

            @Override
            public void onFailure(String errorMsg) {
                ToastUtil.showCenterSingleMsg(errorMsg);
            }

            @Override
            public void onFinish() {
                view.dismissLoading();
            }
        });
    }
}
