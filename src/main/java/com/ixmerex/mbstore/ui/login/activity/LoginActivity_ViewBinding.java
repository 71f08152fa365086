/*
 * Connects LoginActivity's right-side title text and its back row to their views. Clicks on both
 * reach target.onClick through debouncing listeners. The two numbered fields keep those views so
 * that unbind can remove their listeners. unbind clears the target and tvTitleRight, and a second
 * call throws IllegalStateException.
 */
package com.ixmerex.mbstore.ui.login.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmerex.mbstore.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View view2131231547;

  private View view2131231310;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // The right title text is both a field and a click target, so it is fetched once and then
    // cast.
    view = Utils.findRequiredView(source, R.id.tv_title_right, "field 'tvTitleRight' and method 'onClick'");
    target.tvTitleRight = Utils.castView(view, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    view2131231547 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back row has no field and is bound for its click only.
    view = Utils.findRequiredView(source, R.id.rl_title_back, "method 'onClick'");
    view2131231310 = view;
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
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so that a repeated unbind fails at the check above.
    this.target = null;

    target.tvTitleRight = null;

    view2131231547.setOnClickListener(null);
    view2131231547 = null;
    view2131231310.setOnClickListener(null);
    view2131231310 = null;
  }
}
