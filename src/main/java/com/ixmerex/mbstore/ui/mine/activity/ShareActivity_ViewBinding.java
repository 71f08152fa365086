/*
 * Connects ShareActivity's share button to its clickEvent method. The constructor finds the button
 * in the given root view and attaches a click listener. unbind removes that listener, drops the
 * references, and may run only once.
 */
package com.ixmerex.mbstore.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmerex.mbstore.R;

public class ShareActivity_ViewBinding implements Unbinder {
  private ShareActivity target;

  private View view2131231376;

  @UiThread
  public ShareActivity_ViewBinding(ShareActivity target) {
    // With no root view given, the activity window's decor view is searched, so the content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareActivity_ViewBinding(final ShareActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.share_btn, "method 'clickEvent'");
    view2131231376 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clickEvent(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // target doubles as the bound flag, so a second unbind call throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;


    view2131231376.setOnClickListener(null);
    view2131231376 = null;
  }
}
