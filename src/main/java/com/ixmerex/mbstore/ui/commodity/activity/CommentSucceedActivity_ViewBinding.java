/*
 * Binds CommentSucceedActivity's btnFinish to the Button with id btn_finish, searching the
 * window's decor view when no source view is given, and sets it back to null in unbind.
 */
package com.ixmerex.mbstore.ui.commodity.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixmerex.mbstore.R;

public class CommentSucceedActivity_ViewBinding implements Unbinder {
  private CommentSucceedActivity target;

  @UiThread
  public CommentSucceedActivity_ViewBinding(CommentSucceedActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommentSucceedActivity_ViewBinding(CommentSucceedActivity target, View source) {
    this.target = target;

    target.btnFinish = Utils.findRequiredViewAsType(source, R.id.btn_finish, "field 'btnFinish'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentSucceedActivity target = this.target;
    // unbind works once only; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnFinish = null;
  }
}
