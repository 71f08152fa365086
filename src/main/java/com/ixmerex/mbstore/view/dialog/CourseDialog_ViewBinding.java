/*
 * Binds CourseDialog's ad_iv view, with a single lookup, both as the imageView field and as the
 * click source for onClick. unbind clears the field and the listener, and a second unbind throws.
 */
package com.ixmerex.mbstore.view.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmerex.mbstore.R;

public class CourseDialog_ViewBinding implements Unbinder {
  private CourseDialog target;

  private View view2131230747;

  @UiThread
  public CourseDialog_ViewBinding(CourseDialog target) {
    // The search root is the dialog window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CourseDialog_ViewBinding(final CourseDialog target, View source) {
    this.target = target;

    View view;
    // A single lookup serves both the field and the click method, so the view is fetched once and
    // then cast.
    view = Utils.findRequiredView(source, R.id.ad_iv, "field 'imageView' and method 'onClick'");
    // Throws, naming imageView, if ad_iv is not an ImageView.
    target.imageView = Utils.castView(view, R.id.ad_iv, "field 'imageView'", ImageView.class);
    view2131230747 = view;
    // Debouncing means a quick double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseDialog target = this.target;
    // The target is nulled right after this check, so any repeat call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;

    view2131230747.setOnClickListener(null);
    view2131230747 = null;
  }
}
