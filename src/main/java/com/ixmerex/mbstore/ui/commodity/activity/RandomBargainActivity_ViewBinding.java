/*
 * Butter Knife binding for RandomBargainActivity. The constructor looks up the five views the
 * activity marks with @BindView, stores them in its fields, and attaches click listeners on the
 * detail and two share views that forward to the activity's onClick. unbind reverses this: it
 * clears the fields, removes the listeners and drops the target, so a second call throws.
 */
package com.ixmerex.mbstore.ui.commodity.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmerex.mbstore.R;

public class RandomBargainActivity_ViewBinding implements Unbinder {
  private RandomBargainActivity target;

  /**
   * The clickable views are kept so that unbind can remove their listeners.
   */
  private View viewDetail;

  private View viewShareWx;

  private View viewShareCircle;

  @UiThread
  public RandomBargainActivity_ViewBinding(RandomBargainActivity target) {
    // Uses the window's decor view as the root, so every view in the activity's content layout can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RandomBargainActivity_ViewBinding(final RandomBargainActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails right away at binding time when the id is absent or has the wrong
    // type, rather than failing later when the field is used.
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvCut = Utils.findRequiredViewAsType(source, R.id.tv_cut, "field 'tvCut'", TextView.class);
    target.tvNowPrice = Utils.findRequiredViewAsType(source, R.id.tv_now_price, "field 'tvNowPrice'", TextView.class);
    target.tvHelpers = Utils.findRequiredViewAsType(source, R.id.tv_helpers, "field 'tvHelpers'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_detail, "method 'onClick'");
    viewDetail = view;
    // Butter Knife's debouncing listener ignores a click that comes right after another one, so a
    // quick double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share_wx, "method 'onClick'");
    viewShareWx = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share_circle, "method 'onClick'");
    viewShareCircle = view;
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
    RandomBargainActivity target = this.target;
    // The target is nulled on the first call, which is how a repeated unbind is detected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImg = null;
    target.tvName = null;
    target.tvCut = null;
    target.tvNowPrice = null;
    target.tvHelpers = null;

    // Listeners are removed before the references are dropped, so the views no longer call back
    // into the activity.
    viewDetail.setOnClickListener(null);
    viewDetail = null;
    viewShareWx.setOnClickListener(null);
    viewShareWx = null;
    viewShareCircle.setOnClickListener(null);
    viewShareCircle = null;
  }
}
