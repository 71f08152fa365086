/*
 * Registration screen: it collects the phone number, SMS or voice code, password and optional
 * invite code, and hands each action to RegisterPresenter, which calls back into the load methods
 * below. A code request first goes through presenter.isExistsAccount, and a successful check leads
 * to a text or voice code send, then to loadSendCodeResult or loadSendVoiceCodeResult, which start
 * a countdown on the tapped view. Confirming checks consent here and the other fields in the
 * presenter, and a successful registration finishes the host activity. initView attaches the
 * presenter's model and view, which every click path relies on.
 */
package com.ixmerex.mbstore.ui.login.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.Html;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mbstore.ixmerex.baselib.common.BaseConstant;
import com.mbstore.ixmerex.baselib.utils.EmptyUtil;
import com.mbstore.ixmerex.baselib.utils.MyCountDownUtil;
import com.mbstore.ixmerex.baselib.utils.PreferenceUtil;
import com.mbstore.ixmerex.baselib.utils.ToastUtil;
import com.ixmerex.mbstore.R;
import com.ixmerex.mbstore.base.BaseFragment;
import com.ixmerex.mbstore.bean.CommonBean;
import com.ixmerex.mbstore.ui.common.activity.H5Activity;
import com.ixmerex.mbstore.ui.login.contract.RegisterContract;
import com.ixmerex.mbstore.ui.login.model.RegisterModel;
import com.ixmerex.mbstore.ui.login.presenter.RegisterPresenter;

/**
 * @decs: 注册
 */
public class RegisterFragment extends BaseFragment<RegisterModel, RegisterPresenter> implements RegisterContract.View {

    @BindView(R.id.et_phone_num)
    EditText etPhoneNum;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.et_invitation_num)
    EditText etInviteNum;
    @BindView(R.id.btn_confirm_login)
    Button btnLogin;
    @BindView(R.id.btn_get_code)
    Button btnGetCode;
    @BindView(R.id.v_line)
    View vLine;
    @BindView(R.id.cb_visibility)
    CheckBox cbVisibility;
    @BindView(R.id.rl_password)
    RelativeLayout rlPassword;
    @BindView(R.id.cb_consent)
    CheckBox cbConsent;
    @BindView(R.id.tv_voice_verification)
    TextView tvVoiceVerification;
    private boolean isLogin;

    /**
     * Countdowns on the code button and the voice link. Each is created on its first successful
     * send, reused for later sends and dropped in onDestroyView.
     */
    private MyCountDownUtil countDownUtil;
    private MyCountDownUtil voiceCountDownUtil;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_register, container, false);
    }

    @Override
    public void initView() {
        // The prompt is rendered from HTML so that part of it shows in another colour.
        // loadSendVoiceCodeResult hands the same markup to the voice countdown.
        tvVoiceVerification.setText(Html.fromHtml("收不到验证码？使用<font color=\"#FF4200\">语音验证</font>"));
        isLogin = true;
        // Consent starts checked, and loginOrRegister refuses to register while it is unchecked.
        cbConsent.setChecked(true);
        // The model and view are attached before any listener can call the presenter, and every
        // click path below depends on this.
        presenter.attachView(model, this);
        // Prefills the phone number that both presenters save under fileVisitor/keyUserPhone after
        // a successful login, registration or code login.
        String phone = PreferenceUtil.getString("fileVisitor", "keyUserPhone");
        etPhoneNum.setText(EmptyUtil.checkString(phone));
        etPhoneNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        cbVisibility.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    // Checked shows the password as plain text and unchecked masks it again. Both
                    // variants keep TYPE_CLASS_TEXT, so the keyboard stays a text keyboard.
                    etPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                } else {
                    etPassword.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
                }
                // Changing the input type moves the cursor, so it is put back after the last
                // character.
                etPassword.setSelection(etPassword.getText().length());
            }
        });
    }

    @Override
    @OnClick({R.id.tv_voice_verification, R.id.btn_get_code, R.id.tv_user_agreement, R.id.btn_confirm_login})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_confirm_login:
                loginOrRegister();
                break;
            case R.id.btn_get_code:
                // Both code buttons pass the raw field text, and the presenter rejects an empty
                // number with a toast. The boolean picks the voice or text send that follows a
                // successful account check.
                String phone = etPhoneNum.getText().toString();
                presenter.isExistsAccount(phone, false);
                break;
            case R.id.tv_voice_verification:
                String voicePhone = etPhoneNum.getText().toString();
                presenter.isExistsAccount(voicePhone, true);
                break;
            case R.id.tv_user_agreement:
                // Opens the agreement page in H5Activity, which receives the address in the h5_url
                // extra.
                Intent intent = new Intent(activity, H5Activity.class);
                intent.putExtra("h5_url", BaseConstant.getUrl("m/infor/gzt_deal_reg"));
                startActivity(intent);
                break;
        }
    }

    private void loginOrRegister() {
        // Only consent is checked here. An empty phone, password or code is reported by
        // presenter.register.
        if (!cbConsent.isChecked()) {
            ToastUtil.showCenterSingleMsg("未同意用户协议");
            return;
        }
        String code = etCode.getText().toString();
        String phone = etPhoneNum.getText().toString();
        String inviteNum = etInviteNum.getText().toString();
        String password = etPassword.getText().toString();
        // The argument order is phone, password, code, invite code, and the invite code may be
        // empty.
        presenter.register(phone, password, code, EmptyUtil.checkString(inviteNum));
    }

    @Override
    public void showLoading(String msg) {
        // The message argument is not used, so the base dialog is shown as it is.
        showLoadingDialog();
    }

    @Override
    public void dismissLoading() {
        dismissLoadingDialog();
    }

    @Override
    public void isExistsAccount(CommonBean result) {
    }

    @Override
    public void loadSendCodeResult() {
        // The countdown is built once with the button, two background drawables and the button
        // label, then restarted on each later successful send.
        if (countDownUtil == null) {
            countDownUtil = new MyCountDownUtil(btnGetCode,
                    R.drawable.btn_orange_frame_selector,
                    R.drawable.bg_gray_shape,
                    getString(R.string.get_code));
        }
        countDownUtil.start();
    }

    @Override
    public void loadSendVoiceCodeResult() {
        if (voiceCountDownUtil == null) {
            // Transparent colours for both states keep the link without a background. The label
            // passed in is the same HTML prompt that initView sets.
            voiceCountDownUtil = new MyCountDownUtil(tvVoiceVerification,
                    R.color.transparent,
                    R.color.transparent,
                    Html.fromHtml("收不到验证码？使用<font color=\"#FF4200\">语音验证</font>"));
        }
        voiceCountDownUtil.start();
    }

    @Override
    public void loadRegisterResult() {
        // Finishing the activity closes the whole hosting screen, not only this fragment.
        activity.finish();
    }

    @Override
    public void loadCodeLoginResult() {
        // A code login ends the same way as a registration.
        activity.finish();
    }

    @Override
    public void onDestroyView() {
        // A countdown still running would keep ticking on the destroyed view; a new view gets new ones.
        if (countDownUtil != null) countDownUtil.cancel();
        if (voiceCountDownUtil != null) voiceCountDownUtil.cancel();
        countDownUtil = voiceCountDownUtil = null;
        super.onDestroyView();
    }
}
