/*
 * Connects a NewRegisterActivity to its layout. The constructor looks up each required view,
 * type-checks it into the activity's fields, and sends clicks on the protocol text, register
 * button, get-code text and voice-code text to the activity's onClick. unbind reverses this
 * exactly once: it clears the activity's fields, then removes the listeners, so the views no
 * longer reach the activity.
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

public class NewRegisterActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; null afterwards marks the binding as cleared.
   */
  private NewRegisterActivity target;

  /**
   * Keeps the protocol text view so unbind can remove its click listener.
   */
  private View view2131231580;

  /**
   * Keeps the register button so unbind can remove its click listener.
   */
  private View view2131231290;

  /**
   * Keeps the get-code text view so unbind can remove its click listener.
   */
  private View view2131231561;

  /**
   * Keeps the voice-code text view so unbind can remove its click listener.
   */
  private View view2131231590;

  @UiThread
  public NewRegisterActivity_ViewBinding(NewRegisterActivity target) {
    // With no root given, the window's decor view is searched, so setContentView must have run
    // already or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewRegisterActivity_ViewBinding(final NewRegisterActivity target, View source) {
    this.target = target;

    // One local is reused for each clickable view. Each view is looked up once, cast into the
    // target field, kept for unbind, then given its listener.
    View view;
    target.etPhoneNumber = Utils.findRequiredViewAsType(source, R.id.et_phone_number, "field 'etPhoneNumber'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    target.etInvitationCode = Utils.findRequiredViewAsType(source, R.id.et_invitation_code, "field 'etInvitationCode'", EditText.class);
    target.etSetPassword = Utils.findRequiredViewAsType(source, R.id.et_set_password, "field 'etSetPassword'", EditText.class);
    target.cbSeeImg = Utils.findRequiredViewAsType(source, R.id.cb_see_img, "field 'cbSeeImg'", CheckBox.class);
    target.cbProtocol = Utils.findRequiredViewAsType(source, R.id.cb_protocol, "field 'cbProtocol'", CheckBox.class);
    // The description names the field and method that need this view, and it appears in the error
    // raised when the id is not in the layout.
    view = Utils.findRequiredView(source, R.id.tv_protocol, "field 'tvProtocol' and method 'onClick'");
    target.tvProtocol = Utils.castView(view, R.id.tv_protocol, "field 'tvProtocol'", TextView.class);
    view2131231580 = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // current one, so a quick double tap on register reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.register_button, "field 'registerButton' and method 'onClick'");
    target.registerButton = Utils.castView(view, R.id.register_button, "field 'registerButton'", Button.class);
    view2131231290 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'onClick'");
    target.tvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
    view2131231561 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_voice_code, "field 'tvVoiceCode' and method 'onClick'");
    target.tvVoiceCode = Utils.castView(view, R.id.tv_voice_code, "field 'tvVoiceCode'", TextView.class);
    view2131231590 = view;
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
    NewRegisterActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhoneNumber = null;
    target.etCode = null;
    target.etInvitationCode = null;
    target.etSetPassword = null;
    target.cbSeeImg = null;
    target.cbProtocol = null;
    target.tvProtocol = null;
    target.registerButton = null;
    target.tvGetCode = null;
    target.tvVoiceCode = null;

    // Listeners are cleared through the stored views, not the target fields, because those fields
    // were just set to null.
    view2131231580.setOnClickListener(null);
    view2131231580 = null;
    view2131231290.setOnClickListener(null);
    view2131231290 = null;
    view2131231561.setOnClickListener(null);
    view2131231561 = null;
    view2131231590.setOnClickListener(null);
    view2131231590 = null;
  }
}
