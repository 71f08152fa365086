/*
 * Connects ForgotPasswordActivity's view fields and click handling to views found under a root
 * view, and undoes this in unbind. The constructor looks up each required view by id and casts it
 * to the field's type. On the four clickable views it installs a DebouncingOnClickListener that
 * forwards the click to target.OnClick. Those four views are kept in the numbered fields so that
 * unbind can detach their listeners. unbind clears the target and every bound field, and a second
 * call throws IllegalStateException.
 */
package com.ixmerex.mbstore.ui.login.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmerex.mbstore.R;

public class ForgotPasswordActivity_ViewBinding implements Unbinder {
  private ForgotPasswordActivity target;

  private View view2131230773;

  private View view2131230779;

  private View view2131231310;

  private View view2131231554;

  @UiThread
  public ForgotPasswordActivity_ViewBinding(ForgotPasswordActivity target) {
    // Uses the window's decor view as the root, so ids are looked up across the activity's whole
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgotPasswordActivity_ViewBinding(final ForgotPasswordActivity target, View source) {
    this.target = target;

    View view;
    // If the id is missing or the view has another type, the library throws and its message names
    // the quoted field.
    target.etPhoneNum = Utils.findRequiredViewAsType(source, R.id.et_phone_num, "field 'etPhoneNum'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    // A view that is both a field and a click target is fetched once, cast for the field, then
    // kept for its listener.
    view = Utils.findRequiredView(source, R.id.btn_confirm_login, "field 'btnLogin' and method 'OnClick'");
    target.btnLogin = Utils.castView(view, R.id.btn_confirm_login, "field 'btnLogin'", Button.class);
    view2131230773 = view;
    // The debouncing listener ignores clicks that follow one another too closely, so a quick
    // double tap reaches OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_get_code, "field 'btnGetCode' and method 'OnClick'");
    target.btnGetCode = Utils.castView(view, R.id.btn_get_code, "field 'btnGetCode'", Button.class);
    view2131230779 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.cbVisibility = Utils.findRequiredViewAsType(source, R.id.cb_visibility, "field 'cbVisibility'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_voice_verification, "field 'tvVoiceVerification' and method 'OnClick'");
    target.tvVoiceVerification = Utils.castView(view, R.id.tv_voice_verification, "field 'tvVoiceVerification'", TextView.class);
    view2131231554 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // The back row has no field, so only its view is stored for removing the listener later.
    view = Utils.findRequiredView(source, R.id.rl_title_back, "method 'OnClick'");
    view2131231310 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgotPasswordActivity target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any later call hit the guard above.
    this.target = null;

    target.etPhoneNum = null;
    target.etCode = null;
    target.etPassword = null;
    target.btnLogin = null;
    target.btnGetCode = null;
    target.cbVisibility = null;
    target.tvVoiceVerification = null;

    // Removing the listeners stops the views from holding the anonymous listeners, which reference
    // the target.
    view2131230773.setOnClickListener(null);
    view2131230773 = null;
    view2131230779.setOnClickListener(null);
    view2131230779 = null;
    view2131231554.setOnClickListener(null);
    view2131231554 = null;
    view2131231310.setOnClickListener(null);
    view2131231310 = null;
  }
}
