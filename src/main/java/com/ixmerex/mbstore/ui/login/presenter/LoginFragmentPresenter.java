/*
 * Password login for the login fragment: it checks the fields, hashes the password and sends the
 * phone, the hash and the channel through the model. On a successful response it stores the user
 * and the phone in preferences, binds the phone as the push alias, posts LoginSucceedEvent and
 * then runs the AlibcLogin step, which reports loadLoginResult to the view. Error results and
 * failures are shown as toasts, and the loading dialog opened before the request is closed in
 * onFinish.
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
import com.ixmerex.mbstore.R;
import com.ixmerex.mbstore.bean.CommonBean;
import com.ixmerex.mbstore.event.LoginSucceedEvent;
import com.ixmerex.mbstore.ui.login.contract.LoginFragmentContract;
import com.ixmerex.mbstore.util.ResultMsgUtil;

import org.greenrobot.eventbus.EventBus;

public class LoginFragmentPresenter extends LoginFragmentContract.Presenter {

    @Override
    public void login(final String phone, String password) {
        if (EmptyUtil.isEmpty(phone)) {
            ToastUtil.showCenterSingleMsg(R.string.input_phone_num);
            return;
        }
        if (EmptyUtil.isEmpty(password)) {
            ToastUtil.showCenterSingleMsg(R.string.input_password);
            return;
        }
        // Only the MD5 hash of the password, not the typed text, is passed to the model.
        password = MD5Util.MD5Encode(password, "UTF-8");
        view.showLoading(null);
        addSubscription(model.login(phone, password, App.getChannel(mContext)), new ApiCallback<CommonBean>() {
            @Override
            public void onSuccess(CommonBean result) {
                // Success needs a non-null response that is flagged as succeeded and has a
                // non-null redata. Anything else goes to ResultMsgUtil for its message.
                if (result != null && result.isSucceed() && result.getRedata() != null) {
                    UserBean userBean = result.getResultBean(UserBean.class);
                    // If redata does not parse into a UserBean, nothing is stored, but the push
                    // alias, the event and the AlibcLogin step still run.
                    if (userBean != null) {
                        PreferenceUtil.saveObject("keyUserBean", userBean);
                        // RegisterFragment prefills its phone field from this key.
                        PreferenceUtil.putString("fileVisitor", "keyUserPhone", phone);
                        PreferenceUtil.putInt("loginStatus", 100);
                    }
                    PushManager.getInstance().bindAlias(App.appContext, phone);
                    EventBus.getDefault().post(new LoginSucceedEvent());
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

    public void login() {
        AlibcLogin alibcLogin = AlibcLogin.getInstance();
        // When AlibcLogin already has a session, the view is told at once. Otherwise its login is
        // shown and loadLoginResult is called straight after, without waiting for either callback.
        if (alibcLogin.isLogin()) {
            view.loadLoginResult();
        } else {
            alibcLogin.showLogin(new AlibcLoginCallback() {
                @Override
                public void onSuccess(int loginResult) {
                }

                @Override
                public void onFailure(int code, String msg) {
                }
            });
            view.loadLoginResult();
        }
    }
}
