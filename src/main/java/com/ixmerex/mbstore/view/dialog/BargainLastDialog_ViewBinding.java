/*
 * Wires BargainLastDialog's views for ButterKnife. It looks up tv_content into tvContent and puts
 * debouncing click listeners on ad_close and btn_search that forward to clickEvent. The two view
 * fields keep those views so unbind can detach the listeners and drop every reference. After
 * unbind, a second call throws rather than running again.
 */
package com.ixmerex.mbstore.view.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmerex.mbstore.R;

public class BargainLastDialog_ViewBinding implements Unbinder {
  private BargainLastDialog target;

  private View view2131230746;

  private View view2131230784;

  @UiThread
  public BargainLastDialog_ViewBinding(BargainLastDialog target) {
    // With no explicit root, views are searched in the window's decor view, which contains the
    // layout set by setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BargainLastDialog_ViewBinding(final BargainLastDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not a TextView, naming the
    // field in the message.
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ad_close, "method 'clickEvent'");
    view2131230746 = view;
    // The debouncing listener ignores a second click that arrives before the first has been
    // handled, so a double tap calls clickEvent once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickEvent(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_search, "method 'clickEvent'");
    view2131230784 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickEvent(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BargainLastDialog target = this.target;
    // A second unbind fails fast instead of touching fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;

    // Detaching the listeners releases the anonymous classes' hold on the dialog.
    view2131230746.setOnClickListener(null);
    view2131230746 = null;
    view2131230784.setOnClickListener(null);
    view2131230784 = null;
  }
}
