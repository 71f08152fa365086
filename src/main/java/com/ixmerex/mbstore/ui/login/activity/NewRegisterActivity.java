/*
 * Registers an account from a phone number, an SMS or voice code, an optional invitation code and
 * a password, and requires the user to agree to the protocol. initView attaches the presenter and
 * fills the phone field from the preference saved under keyUserPhone. It also hides the invitation
 * field when MBStoreApp.installInfoBean has a non-empty getF(). The code links go through
 * presenter.isExistsAccount with a voice flag, the register button goes through loginOrRegister,
 * and the protocol text opens H5Activity. loadRegisterResult and loadCodeLoginResult both close
 * the screen.
 */
package com.ixmerex.mbstore.ui.login.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.Html;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mbstore.ixmerex.baselib.common.BaseConstant;
import com.mbstore.ixmerex.baselib.utils.EmptyUtil;
import com.mbstore.ixmerex.baselib.utils.MyCountDownUtil;
import com.mbstore.ixmerex.baselib.utils.PreferenceUtil;
import com.mbstore.ixmerex.baselib.utils.ToastUtil;
import com.ixmerex.mbstore.MBStoreApp;
import com.ixmerex.mbstore.R;
import com.ixmerex.mbstore.base.BaseActivity;
import com.ixmerex.mbstore.bean.CommonBean;
import com.ixmerex.mbstore.ui.common.activity.H5Activity;
import com.ixmerex.mbstore.ui.login.contract.RegisterContract;
import com.ixmerex.mbstore.ui.login.model.RegisterModel;
import com.ixmerex.mbstore.ui.login.presenter.RegisterPresenter;

public class NewRegisterActivity extends BaseActivity<RegisterModel, RegisterPresenter> implements RegisterContract.View {

    @BindView(R.id.et_phone_number)
    EditText etPhoneNumber;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.et_invitation_code)
    EditText etInvitationCode;
    @BindView(R.id.et_set_password)
    EditText etSetPassword;
    @BindView(R.id.cb_see_img)
    CheckBox cbSeeImg;
    @BindView(R.id.cb_protocol)
    CheckBox cbProtocol;
    @BindView(R.id.tv_protocol)
    TextView tvProtocol;
    @BindView(R.id.register_button)
    Button registerButton;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    @BindView(R.id.tv_voice_code)
    TextView tvVoiceCode;

    /**
     * Each countdown is built on its first send result and reused for later sends.
     */
    private MyCountDownUtil countDownUtil;
    private MyCountDownUtil voiceCountDownUtil;
    private boolean isLogin;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_new_register_layout);
    }

    @Override
    public void initView() {
        // The listener set on the view returned by setBack closes the screen.
        setBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        presenter.attachView(model, NewRegisterActivity.this);
        tvVoiceCode.setText(Html.fromHtml("收不到验证码？" + "使用" + "<font color=\"#fe3b64\">" + "语音验证" + "</font>"));
        // The protocol text is HTML so that the agreement title stands out in its own colour, and
        // clicking it opens the agreement page.
        tvProtocol.setText(Html.fromHtml("我已阅读并同意" + "<font color=\"#fe3b64\">《dada" + "番茄用户注册协议》</font>"));
        //默认保存登录
        isLogin = true;
        // Starts checked, so registration passes the protocol check unless the user unchecks it.
        cbProtocol.setChecked(true);
        // 已有安装邀请码时隐藏邀请码输入框
        if (MBStoreApp.installInfoBean != null && !EmptyUtil.isEmpty(MBStoreApp.installInfoBean.getF())) {
            etInvitationCode.setVisibility(View.GONE);
        }
        //读取保存的手机号
        String keyUserPhone = PreferenceUtil.getString("fileVisitor", "keyUserPhone");
        // EmptyUtil.checkString wraps the stored phone number before it goes into the field.
        etPhoneNumber.setText(EmptyUtil.checkString(keyUserPhone));
        //输入手机号
        etPhoneNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                s.length();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        //密码显示
        cbSeeImg.setChecked(true);
        cbSeeImg.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // This mapping is the reverse of the forgot-password screen: unchecked shows the
                // password and checked masks it.
                if (!isChecked) {
                    //显示密码
                    etSetPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                } else {
                    //隐藏密码
                    etSetPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
                // Puts the cursor at the end after the input type switches.
                etSetPassword.setSelection(etSetPassword.getText().length());
            }
        });
    }

    @OnClick({R.id.tv_get_code, R.id.register_button, R.id.tv_protocol, R.id.tv_voice_code})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_get_code:
                String phone = etPhoneNumber.getText().toString();
                presenter.isExistsAccount(phone, false);
                break;
            case R.id.register_button:
                loginOrRegister();
                break;
            case R.id.tv_protocol:
                Intent intent = new Intent(activity, H5Activity.class);
                // The agreement page URL comes from BaseConstant.getUrl with a relative path and
                // is passed under the extra key h5_url.
                intent.putExtra("h5_url", BaseConstant.getUrl("m/infor/gzt_deal_reg"));
                startActivity(intent);
                break;
            case R.id.tv_voice_code:
                String phoneNumber = etPhoneNumber.getText().toString();
                presenter.isExistsAccount(phoneNumber,true);
                break;
        }
    }

    /**
     * Stops with a centred toast when the protocol box is unchecked. Otherwise it reads the fields
     * as typed and passes them to presenter.register.
     */
    private void loginOrRegister() {
        if (!cbProtocol.isChecked()) {
            ToastUtil.showCenterSingleMsg("未同意用户协议");
            return;
        }
        String code = etCode.getText().toString();
        String phone = etPhoneNumber.getText().toString();
        String inviteCode = etInvitationCode.getText().toString();
        String password = etSetPassword.getText().toString();

        // The install-info value overrides the typed invitation code. For example, if getF()
        // returns a non-empty value, that value is sent even if the user typed something else.
        String realInviteCode = inviteCode;
        if (MBStoreApp.installInfoBean != null && !EmptyUtil.isEmpty(MBStoreApp.installInfoBean.getF())) {
            realInviteCode = MBStoreApp.installInfoBean.getF();
        }
        // The invitation code is wrapped by EmptyUtil.checkString before it is sent.
        presenter.register(phone, password, code, EmptyUtil.checkString(realInviteCode));
    }

    @Override
    public void loadSendCodeResult() {
        if (countDownUtil == null) {
            // Ties the countdown to the get-code text with two drawables and its original label.
            countDownUtil = new MyCountDownUtil(tvGetCode, R.drawable.btn_orange_frame_selector, R.drawable.bg_gray_shape, getString(R.string.get_code));
        }
        countDownUtil.start();
    }

    @Override
    public void loadSendVoiceCodeResult() {
        if (voiceCountDownUtil == null) {
            // The voice countdown uses transparent resources, and its hint colour differs from the
            // one set in initView.
            voiceCountDownUtil = new MyCountDownUtil(tvVoiceCode, R.color.transparent, R.color.transparent, Html.fromHtml("收不到验证码？" + "使用" + "<font color=\"#FF4200\">" + "语音验证" + "</font>"));
        }
        voiceCountDownUtil.start();
    }

    @Override
    public void loadRegisterResult() {
        // Both success callbacks end the same way, by closing the screen.
        finish();
    }

    @Override
    public void loadCodeLoginResult() {
        finish();
    }

    @Override
    public void showLoading(@Nullable String msg) {
        showLoadingDialog();
    }

    @Override
    public void dismissLoading() {
        dismissLoadingDialog();
    }

    @Override
    public void isExistsAccount(CommonBean bean) {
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
