/*
 * Connects RegisterFragment to its inflated layout. The constructor looks up the view behind each
 * @BindView field, casts it to the field's type and stores it in the fragment, and it wires four
 * clickable views to the fragment's onClick. The clickable views are also kept here, so unbind can
 * remove their listeners before it clears every field it set. initView reads these fields, so it
 * can only work once this binding has filled them.
 */
package com.ixmerex.mbstore.ui.login.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmerex.mbstore.R;

public class RegisterFragment_ViewBinding implements Unbinder {
    /**
     * Cleared in unbind; a null target marks the bindings as already released.
     */
    private RegisterFragment target;

    private View loginButtonView;
    private View getCodeButtonView;
    private View voiceVerificationView;
    private View userAgreementView;

    @UiThread
    public RegisterFragment_ViewBinding(final RegisterFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws, naming the field, when the id is missing from the layout
        // or the view has another type, so a layout change fails at binding time rather than as a
        // later null.
        target.etPhoneNum = Utils.findRequiredViewAsType(source, R.id.et_phone_num, "field 'etPhoneNum'", EditText.class);
        target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
        target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
        target.etInviteNum = Utils.findRequiredViewAsType(source, R.id.et_invitation_num, "field 'etInviteNum'", EditText.class);
        // Each clickable view is found once, cast separately for its field, and kept so unbind can
        // detach its listener.
        View loginView = Utils.findRequiredView(source, R.id.btn_confirm_login, "field 'btnLogin' and method 'onClick'");
        target.btnLogin = Utils.castView(loginView, R.id.btn_confirm_login, "field 'btnLogin'", Button.class);
        loginButtonView = loginView;
        // DebouncingOnClickListener drops a click that arrives before the previous one has been
        // handled, so a fast double tap sends a single request.
        loginView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View getCodeView = Utils.findRequiredView(source, R.id.btn_get_code, "field 'btnGetCode' and method 'onClick'");
        target.btnGetCode = Utils.castView(getCodeView, R.id.btn_get_code, "field 'btnGetCode'", Button.class);
        getCodeButtonView = getCodeView;
        getCodeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.vLine = Utils.findRequiredView(source, R.id.v_line, "field 'vLine'");
        target.cbVisibility = Utils.findRequiredViewAsType(source, R.id.cb_visibility, "field 'cbVisibility'", CheckBox.class);
        target.rlPassword = Utils.findRequiredViewAsType(source, R.id.rl_password, "field 'rlPassword'", RelativeLayout.class);
        target.cbConsent = Utils.findRequiredViewAsType(source, R.id.cb_consent, "field 'cbConsent'", CheckBox.class);
        View voiceVerificationView = Utils.findRequiredView(source, R.id.tv_voice_verification, "field 'tvVoiceVerification' and method 'onClick'");
        target.tvVoiceVerification = Utils.castView(voiceVerificationView, R.id.tv_voice_verification, "field 'tvVoiceVerification'", TextView.class);
        // The local variable has the same name as the field, so this. is needed to store the view
        // in the field.
        this.voiceVerificationView = voiceVerificationView;
        voiceVerificationView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The agreement text has a click handler but no field in the fragment, so it is looked up
        // without a cast.
        View agreementView = Utils.findRequiredView(source, R.id.tv_user_agreement, "method 'onClick'");
        userAgreementView = agreementView;
        agreementView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        RegisterFragment target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is nulled before the rest of the work, so the check above holds for any later
        // call.
        this.target = null;

        // Clearing the fields leaves the fragment holding no views of the destroyed layout.
        target.etPhoneNum = null;
        target.etCode = null;
        target.etPassword = null;
        target.etInviteNum = null;
        target.btnLogin = null;
        target.btnGetCode = null;
        target.vLine = null;
        target.cbVisibility = null;
        target.rlPassword = null;
        target.cbConsent = null;
        target.tvVoiceVerification = null;

        // Removing the listeners drops the anonymous classes that reference the fragment.
        loginButtonView.setOnClickListener(null);
        loginButtonView = null;
        getCodeButtonView.setOnClickListener(null);
        getCodeButtonView = null;
        voiceVerificationView.setOnClickListener(null);
        voiceVerificationView = null;
        userAgreementView.setOnClickListener(null);
        userAgreementView = null;
    }
}
