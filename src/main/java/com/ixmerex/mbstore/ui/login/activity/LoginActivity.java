/*
 * Hosts login and registration in one container by swapping a LoginFragment and a RegisterFragment
 * that are created once in initView. isShowRegister records which fragment is shown and decides
 * what the back row and the system back key do. When registration is shown they return to login,
 * and otherwise they close the screen. The right-side title text opens registration and is hidden
 * while registration is shown, and loginSucceed closes the screen.
 */
package com.ixmerex.mbstore.ui.login.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixmerex.mbstore.R;
import com.ixmerex.mbstore.base.BaseActivity;
import com.ixmerex.mbstore.event.LoginSucceedEvent;
import com.ixmerex.mbstore.ui.login.contract.LoginContract;
import com.ixmerex.mbstore.ui.login.fragment.LoginFragment;
import com.ixmerex.mbstore.ui.login.fragment.RegisterFragment;
import com.ixmerex.mbstore.ui.login.model.LoginModel;
import com.ixmerex.mbstore.ui.login.presenter.LoginPresenter;

/**
 * <p>登录注册页面<p>
 */
public class LoginActivity extends BaseActivity<LoginModel, LoginPresenter> implements LoginContract.View {
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;

    /**
     * True only while the register fragment is shown; only showFragment changes it.
     */
    private boolean isShowRegister;
    private LoginFragment loginFragment;
    private RegisterFragment registerFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
    }

    @Override
    public void initView() {
        setBack();
        // Each swap puts back one of these two instances, so a fragment is never created a second
        // time.
        loginFragment = new LoginFragment();
        registerFragment = new RegisterFragment();
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.fl_login_content, loginFragment, loginFragment.getClass().getName());
        // commitAllowingStateLoss lets the commit run even after the state has been saved, at the
        // risk of the change being lost on restore.
        fragmentTransaction.commitAllowingStateLoss();
    }

    @OnClick({R.id.rl_title_back, R.id.tv_title_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_title_back:
                if (isShowRegister) {
                    showFragment(0);
                } else {
                    finish();
                }
                break;
            case R.id.tv_title_right:
                showFragment(1);
                break;
        }
    }

    /**
     * Position 0 shows login and any other value shows registration. For example, showFragment(1)
     * puts registerFragment in the container, hides the right text and sets isShowRegister to
     * true.
     */
    private void showFragment(int position) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        if (position == 0) {
            fragmentTransaction.replace(R.id.fl_login_content, loginFragment, loginFragment.getClass().getName());
            tvTitleRight.setVisibility(View.VISIBLE);
            isShowRegister = false;
        } else {
            fragmentTransaction.replace(R.id.fl_login_content, registerFragment, registerFragment.getClass().getName());
            isShowRegister = true;
            tvTitleRight.setVisibility(View.GONE);
        }
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * Left empty, so no loading indicator appears on this screen.
     */
    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void dismissLoading() {

    }

    @Override
    public void loginSucceed(LoginSucceedEvent event) {
        finish();
    }

    @Override
    public void onBackPressed() {
        // Matches the back row in onClick: from registration it returns to login instead of
        // leaving.
        if (isShowRegister) {
            showFragment(0);
        } else {
            super.onBackPressed();
        }
    }
}
