/*
 * Presenter behind RegisterFragment. Each request method first rejects empty fields with a toast,
 * then shows the loading dialog, sends one request through the model and closes the dialog in
 * onFinish. A code request runs in two steps: isExistsAccount, then sendCode or sendVoiceCode,
 * whose success lets the view start its countdown. register hashes the password, picks a channel,
 * stores the returned user and ends in login, which calls loadRegisterResult. codeLogin stores the
 * user the same way but reports through loadCodeLoginResult. Preferences hold the user under
 * keyUserBean, the phone under fileVisitor/keyUserPhone and 100 under loginStatus, the same keys
 * LoginFragmentPresenter writes.
 */
package com.ixmerex.mbstore.ui.login.presenter;

import com.alibaba.baichuan.trade.biz.login.AlibcLogin;
import com.alibaba.baichuan.trade.biz.login.AlibcLoginCallback;
import com.igexin.sdk.PushManager;
import com.mbstore.ixmerex.baselib.App;
import com.mbstore.ixmerex.baselib.bean.UserBean;
import com.mbstore.ixmerex.baselib.net.retrofit.ApiCallback;
import com.mbstore.ixmerex.baselib.utils.EmptyUtil;
import com.mbstore.ixmerex.baselib.utils.MD5Util;
import com.mbstore.ixmerex.baselib.utils.PreferenceUtil;
import com.mbstore.ixmerex.baselib.utils.ToastUtil;
import com.ixmerex.mbstore.MBStoreApp;
import com.ixmerex.mbstore.R;
import com.ixmerex.mbstore.bean.CommonBean;
import com.ixmerex.mbstore.event.LoginSucceedEvent;
import com.ixmerex.mbstore.ui.login.contract.RegisterContract;
import com.ixmerex.mbstore.util.ResultMsgUtil;

import org.greenrobot.eventbus.EventBus;

public class RegisterPresenter extends RegisterContract.Presenter {

    @Override
    public void isExistsAccount(final String phone, final boolean isVoice) {
        // An empty number stops here, before any loading dialog is shown.
        if (EmptyUtil.isEmpty(phone)) {
            ToastUtil.showCenterSingleMsg(R.string.input_phone_num);
            return;
        }
        view.showLoading(null);
        addSubscription(model.isExistsAccount(phone), new ApiCallback<CommonBean>() {
            @Override
            public void onSuccess(CommonBean result) {
                // Only a successful check leads to a send, and isVoice, captured from the call,
                // picks voice or text. Any other response is shown by ResultMsgUtil, and no code
                // is sent.
                if (result != null && result.isSucceed()) {
                    if (isVoice) {
                        sendVoiceCode(phone);
                    } else {
                        sendCode(phone);
                    }
                } else {
                    ResultMsgUtil.showMsg(result);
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
        // The phone check is repeated here, so a direct call is guarded too.
        if (EmptyUtil.isEmpty(phone)) {
            ToastUtil.showCenterSingleMsg(R.string.input_phone_num);
            return;
        }
        view.showLoading(null);
        addSubscription(model.sendCode(phone), new ApiCallback<CommonBean>() {
            @Override
            public void onSuccess(CommonBean result) {
                // The countdown starts only on success, but ResultMsgUtil.showMsg runs for every
                // response, so the server's message is shown either way.
                if (result != null && result.isSucceed()) {
                    view.loadSendCodeResult();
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

    @Override
    public void sendVoiceCode(String phone) {
        if (EmptyUtil.isEmpty(phone)) {
            ToastUtil.showCenterSingleMsg(R.string.input_phone_num);
            return;
        }
        view.showLoading(null);
        addSubscription(model.sendVoiceCode(phone), new ApiCallback<CommonBean>() {
            @Override
            public void onSuccess(CommonBean result) {
                // Same pattern as sendCode, ending in the voice countdown instead.
                if (result != null && result.isSucceed()) {
                    view.loadSendVoiceCodeResult();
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

    @Override
    public void register(final String phone, String password, String code, String inviteNum) {
        if (EmptyUtil.isEmpty(phone)) {
            ToastUtil.showCenterSingleMsg(R.string.input_phone_num);
            return;
        }
        if (EmptyUtil.isEmpty(password)) {
            ToastUtil.showCenterSingleMsg(R.string.input_password);
            return;
        }
        // The checks run in the order phone, password, code, so only the first missing field is
        // reported.
        if (EmptyUtil.isEmpty(code)) {
            ToastUtil.showCenterSingleMsg(R.string.input_code);
            return;
        }

        // The plain password is replaced by its MD5 hash before it leaves this method.
        password = MD5Util.MD5Encode(password, "UTF-8");

        String channel;
        // The channel comes from MBStoreApp.installInfoBean.getC() when that bean exists and the
        // value is non-empty. A null bean or an empty getC() falls back to
        // App.getChannel(mContext).
        if (MBStoreApp.installInfoBean != null && !EmptyUtil.isEmpty(MBStoreApp.installInfoBean.getC())) {
            channel = MBStoreApp.installInfoBean.getC();
        } else {
            channel = App.getChannel(mContext);
        }

        view.showLoading(null);
        addSubscription(model.register(phone, password, code, channel, inviteNum), new ApiCallback<CommonBean>() {
            @Override
            public void onSuccess(CommonBean result) {
                // Needs a succeeded response with non-null redata. A missing UserBean skips the
                // preferences but still posts the event, binds the alias and runs login.
                if (result != null && result.isSucceed() && result.getRedata() != null) {
                    UserBean userBean = result.getResultBean(UserBean.class);
                    if (userBean != null) {
                        PreferenceUtil.saveObject("keyUserBean", userBean);
                        PreferenceUtil.putString("fileVisitor", "keyUserPhone", phone);
                        PreferenceUtil.putInt("loginStatus", 100);
                    }
                    // LoginSucceedEvent reaches EventBus subscribers before the AlibcLogin step
                    // runs.
                    EventBus.getDefault().post(new LoginSucceedEvent());
                    PushManager.getInstance().bindAlias(App.appContext, phone);
                    login();
                } else {
                    ResultMsgUtil.showMsg(result);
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
    public void codeLogin(final String phone, String code) {
        if (EmptyUtil.isEmpty(phone)) {
            ToastUtil.showCenterSingleMsg(R.string.input_phone_num);
            return;
        }
        if (EmptyUtil.isEmpty(code)) {
            ToastUtil.showCenterSingleMsg(R.string.input_code);
            return;
        }

        view.showLoading(null);
        addSubscription(model.codeLogin(phone, code), new ApiCallback<CommonBean>() {
            @Override
            public void onSuccess(CommonBean result) {
                if (result != null && result.isSucceed()) {
                    // The inner test adds only the redata check, so a succeeded response without
                    // redata lands in its else branch and shows the message.
                    if (result != null && result.isSucceed() && result.getRedata() != null) {
                        UserBean userBean = result.getResultBean(UserBean.class);
                        if (userBean != null) {
                            PreferenceUtil.saveObject("keyUserBean", userBean);
                            PreferenceUtil.putString("fileVisitor", "keyUserPhone", phone);
                            PreferenceUtil.putInt("loginStatus", 100);
                        }
                        PushManager.getInstance().bindAlias(App.appContext, phone);
                        // Unlike register, no LoginSucceedEvent is posted and no AlibcLogin step
                        // runs; the view is told directly.
                        view.loadCodeLoginResult();
                    } else {
                        ResultMsgUtil.showMsg(result);
                    }
                } else {
                    ResultMsgUtil.showMsg(result);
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


    /**
     * Ends in loadRegisterResult on every path: an existing AlibcLogin session, a successful login
     * or a failed one. Registration therefore closes the screen whatever the outcome of this step.
     */
    public void login() {
        AlibcLogin alibcLogin = AlibcLogin.getInstance();
        if (alibcLogin.isLogin()) {
            view.loadRegisterResult();
        } else {
            alibcLogin.showLogin(new AlibcLoginCallback() {
                @Override
                public void onSuccess(int loginResult) {
                    view.loadRegisterResult();
                }

                @Override
                public void onFailure(int code, String msg) {
                    view.loadRegisterResult();
                }
            });
        }
    }
}
