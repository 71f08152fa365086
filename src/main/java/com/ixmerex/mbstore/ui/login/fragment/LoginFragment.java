/*
 * Password login form. initView attaches the presenter and fills the phone box with the number
 * stored under keyUserPhone in the fileVisitor preferences. The login button passes the text of
 * both boxes to the presenter, which makes the request, and the forgot-password link opens the
 * reset screen. A login result finishes the hosting activity, and the loading callbacks map onto
 * the base fragment's dialog.
 */
package com.ixmerex.mbstore.ui.login.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.mbstore.ixmerex.baselib.utils.EmptyUtil;
import com.mbstore.ixmerex.baselib.utils.PreferenceUtil;
import com.ixmerex.mbstore.R;
import com.ixmerex.mbstore.base.BaseFragment;
import com.ixmerex.mbstore.ui.login.activity.ForgotPasswordActivity;
import com.ixmerex.mbstore.ui.login.contract.LoginFragmentContract;
import com.ixmerex.mbstore.ui.login.model.LoginFragmentModel;
import com.ixmerex.mbstore.ui.login.presenter.LoginFragmentPresenter;

/**
 * 密码登录
 */
public class LoginFragment extends BaseFragment<LoginFragmentModel, LoginFragmentPresenter> implements LoginFragmentContract.View {

    @BindView(R.id.et_phone_num)
    EditText etPhoneNum;
    @BindView(R.id.et_password)
    EditText etPassword;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_login, container, false);
    }

    @Override
    public void initView() {
        // Attach comes first because the click handler calls presenter.login, which needs the
        // attached model and view.
        presenter.attachView(model, this);
        //读取保存的手机号
        etPhoneNum.setText(EmptyUtil.checkString(PreferenceUtil.getString("fileVisitor", "keyUserPhone")));
    }

    @Override
    @OnClick({R.id.btn_login, R.id.tv_forgot_password})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_login:
                // Both values are passed exactly as typed, with no trimming or empty check here.
                presenter.login(etPhoneNum.getText().toString(), etPassword.getText().toString());
                break;
            case R.id.tv_forgot_password:
                startActivity(new Intent(activity, ForgotPasswordActivity.class));
                break;
        }
    }

    @Override
    public void loadLoginResult() {
        // This finishes the whole hosting activity, not just this fragment, so the user goes back
        // to whatever opened login.
        activity.finish();
    }

    @Override
    public void showLoading(String msg) {
        showLoadingDialog();
    }

    @Override
    public void dismissLoading() {
        dismissLoadingDialog();
    }
}
