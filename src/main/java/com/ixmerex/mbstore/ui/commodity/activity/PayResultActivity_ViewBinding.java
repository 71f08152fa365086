/*
 * Connects PayResultActivity's button field and its two click targets to the activity's onClick,
 * and undoes that in unbind. The examine button is both a field and a click source, while the
 * back-to-main button is only a click source. For that reason only the first is nulled on the
 * activity, while both listeners are detached.
 */
package com.ixmerex.mbstore.ui.commodity.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmerex.mbstore.R;

public class PayResultActivity_ViewBinding implements Unbinder {
  private PayResultActivity target;

  private View examineOrderView;
  private View backMainView;

  @UiThread
  public PayResultActivity_ViewBinding(PayResultActivity activity) {
    // Uses the decor view as the lookup root, so setContentView must have run before binding.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public PayResultActivity_ViewBinding(final PayResultActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_examine_order, "field 'button' and method 'onClick'");
    target.button = Utils.castView(view, R.id.btn_examine_order, "field 'button'", Button.class);
    examineOrderView = view;
    // Both listeners call the same onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_back_main, "method 'onClick'");
    backMainView = view;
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
    PayResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the cleanup means a second unbind throws instead of running on
    // released views.
    this.target = null;

    target.button = null;

    examineOrderView.setOnClickListener(null);
    examineOrderView = null;
    backMainView.setOnClickListener(null);
    backMainView = null;
  }
}
