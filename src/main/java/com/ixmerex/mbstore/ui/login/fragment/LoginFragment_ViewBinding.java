/*
 * Connects a LoginFragment to its inflated view. The two input boxes are stored in the fragment's
 * fields, and the login button and forgot-password link both send clicks to the fragment's
 * onClick, which tells them apart by id. unbind clears those fields and listeners exactly once.
 */
package com.ixmerex.mbstore.ui.login.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmerex.mbstore.R;

public class LoginFragment_ViewBinding implements Unbinder {
  private LoginFragment target;

  private View view2131230772;

  private View view2131231560;

  /**
   * Only a source-view constructor exists, because a fragment has no window to search; the caller
   * must pass the inflated root.
   */
  @UiThread
  public LoginFragment_ViewBinding(final LoginFragment target, View source) {
    this.target = target;

    View view;
    target.etPhoneNum = Utils.findRequiredViewAsType(source, R.id.et_phone_num, "field 'etPhoneNum'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    // These two views are clicked but never stored in fragment fields, so they are kept here only
    // for unbind.
    view = Utils.findRequiredView(source, R.id.btn_login, "method 'onClick'");
    view2131230772 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forgot_password, "method 'onClick'");
    view2131231560 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhoneNum = null;
    target.etPassword = null;

    view2131230772.setOnClickListener(null);
    view2131230772 = null;
    view2131231560.setOnClickListener(null);
    view2131231560 = null;
  }
}
