/*
 * Binds the three password fields of a ModificationPasswordActivity and attaches debounced click
 * listeners to the title back area and the confirm button. Both listeners call the activity's
 * onClick, which tells them apart by view id. The two clickable views are held here only so that
 * unbind can remove their listeners. After unbind, the activity's fields are null and any second
 * call throws.
 */
package com.ixmerex.mbstore.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmerex.mbstore.R;

public class ModificationPasswordActivity_ViewBinding implements Unbinder {
  private ModificationPasswordActivity target;

  private View viewBack;

  private View viewConfirm;

  @UiThread
  public ModificationPasswordActivity_ViewBinding(ModificationPasswordActivity target) {
    // Searching from the decor view requires setContentView to have run already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModificationPasswordActivity_ViewBinding(final ModificationPasswordActivity target,
      View source) {
    this.target = target;

    // Each lookup throws if its id is missing or has the wrong type, and the quoted field name
    // appears in the message.
    target.etOldPassword = Utils.findRequiredViewAsType(source, R.id.et_old_password, "field 'etOldPassword'", EditText.class);
    target.etNewPassword = Utils.findRequiredViewAsType(source, R.id.et_new_password, "field 'etNewPassword'", EditText.class);
    target.etAffirm = Utils.findRequiredViewAsType(source, R.id.et_affirm_password, "field 'etAffirm'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.rl_title_back, "method 'onClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Fast repeat taps on confirm are debounced, so a double tap sends one request.
    view = Utils.findRequiredView(source, R.id.btn_confirm_modification_password, "method 'onClick'");
    viewConfirm = view;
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
    ModificationPasswordActivity target = this.target;
    // Clearing target before the rest makes unbind single-use.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etOldPassword = null;
    target.etNewPassword = null;
    target.etAffirm = null;

    // Removing the listeners stops the views from keeping the activity reachable.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
  }
}
