/*
 * Resets an account password from a phone number, an SMS or voice verification code, and a new
 * password. initView attaches the model and this view to the presenter. Clicks arrive through
 * OnClick and are passed straight to the presenter, which reports back through the View callbacks
 * below. Text and voice code requests both go through presenter.isExistsAccount, with a flag that
 * tells them apart. The send callbacks each start their own countdown, and
 * loadUpdatePasswordResult closes the screen.
 */
package com.ixmerex.mbstore.ui.login.activity;

import android.os.Bundle;
import android.text.Html;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mbstore.ixmerex.baselib.utils.MyCountDownUtil;
import com.ixmerex.mbstore.R;
import com.ixmerex.mbstore.base.BaseActivity;
import com.ixmerex.mbstore.bean.CommonBean;
import com.ixmerex.mbstore.ui.login.contract.ForgotPasswordContract;
import com.ixmerex.mbstore.ui.login.model.ForgotPasswordModel;
import com.ixmerex.mbstore.ui.login.presenter.ForgotPasswordPresenter;

/**
 * <p>忘记密码</p>
 */
public class ForgotPasswordActivity extends BaseActivity<ForgotPasswordModel, ForgotPasswordPresenter> implements ForgotPasswordContract.View {
    /**
     * Filled by ForgotPasswordActivity_ViewBinding from the layout, and set back to null when it
     * unbinds.
     */
    @BindView(R.id.et_phone_num)
    EditText etPhoneNum;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.btn_confirm_login)
    Button btnLogin;
    @BindView(R.id.btn_get_code)
    Button btnGetCode;
    @BindView(R.id.cb_visibility)
    CheckBox cbVisibility;
    @BindView(R.id.tv_voice_verification)
    TextView tvVoiceVerification;

    /**
     * Each countdown is created on its first send result and reused after that, so a repeated send
     * restarts the same instance.
     */
    private MyCountDownUtil countDownUtil;
    private MyCountDownUtil voiceCountDownUtil;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_password);
    }

    @Override
    public void initView() {
        // The click handlers below call the presenter, so it must be attached before the user can
        // act.
        presenter.attachView(model, this);
        setBack();
        setTitle(getString(R.string.forgot_password_title));

        // The hint is built as HTML so that only its last phrase is drawn in a separate colour.
        tvVoiceVerification.setText(Html.fromHtml("收不到验证码？" + "使用" + "<font color=\"#FE3B65\">" + "语音验证" + "</font>"));

        cbVisibility.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // When checked the password is shown as plain text, and when unchecked it is
                // masked.
                if (isChecked) {
                    //显示密码
                    etPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                } else {
                    //隐藏密码
                    etPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
                // Puts the cursor after the last character, so typing continues at the end after
                // the input type switches.
                etPassword.setSelection(etPassword.getText().length());
            }
        });
    }

    @OnClick({R.id.rl_title_back, R.id.btn_confirm_login, R.id.btn_get_code, R.id.tv_voice_verification})
    void OnClick(View view) {
        switch (view.getId()) {
            case R.id.rl_title_back:
                finish();
                break;
            // The fields go to the presenter unchecked, empty strings included, and the last
            // argument is passed as null.
            case R.id.btn_confirm_login: {
                String code = etCode.getText().toString();
                String password = etPassword.getText().toString();
                presenter.updatePassword(etPhoneNum.getText().toString(), password, code, null);
                break;
            }
            // The text and voice requests share one account check and differ only in the flag:
            // false for text, true for voice.
            case R.id.btn_get_code:
                String phone = etPhoneNum.getText().toString();
                presenter.isExistsAccount(phone, false);
                break;
            case R.id.tv_voice_verification:
                String textPhone = etPhoneNum.getText().toString();
                presenter.isExistsAccount(textPhone,true);
                break;
        }
    }

    @Override
    public void showLoading(String msg) {
        // The message is ignored, and the base class dialog is shown without it.
        showLoadingDialog();
    }

    @Override
    public void dismissLoading() {
        dismissLoadingDialog();
    }

    @Override
    public void loadSendCodeResult() {
        // The countdown is built for the get-code button with two drawables and the button's
        // original label.
        if (countDownUtil == null) {
            countDownUtil = new MyCountDownUtil(
                    btnGetCode, R.drawable.btn_orange_frame_selector, R.drawable.bg_gray_shape, getString(R.string.get_code)
            );
        }
        countDownUtil.start();
    }

    @Override
    public void loadSendVoiceCodeResult() {
        if (voiceCountDownUtil == null) {
            // The voice hint uses transparent resources, and its HTML colour differs from the one
            // set in initView.
            voiceCountDownUtil = new MyCountDownUtil(tvVoiceVerification, R.color.transparent, R.color.transparent, Html.fromHtml("收不到验证码？" + "使用" + "<font color=\"#FF4200\">" + "语音验证" + "</font>"));
        }
        voiceCountDownUtil.start();
    }

    @Override
    public void loadUpdatePasswordResult() {
        // Closes the screen after a successful update.
        finish();
    }

    @Override
    public void isExistsAccount(CommonBean beans) {

    }

    @Override
    protected void onDestroy() {
        // A countdown still running would keep ticking on this screen's views after it is gone.
        if (countDownUtil != null) countDownUtil.cancel();
        if (voiceCountDownUtil != null) voiceCountDownUtil.cancel();
        // Both countdowns are cancelled before the base class tears down the activity.
        super.onDestroy();
    }
}
