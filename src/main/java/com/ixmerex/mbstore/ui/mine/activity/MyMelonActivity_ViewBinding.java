/*
 * Binds the views of a MyMelonActivity layout to the activity's fields by id, and clears them
 * again on unbind. Binding needs the layout to be in place, and unbind may run only once per
 * binding.
 */
package com.ixmerex.mbstore.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixmerex.mbstore.R;

public class MyMelonActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; it is set to null on unbind so that a second unbind can
   * be detected.
   */
  private MyMelonActivity target;

  @UiThread
  public MyMelonActivity_ViewBinding(MyMelonActivity target) {
    // With no root given, views are looked up from the window's decor view, so the activity's
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyMelonActivity_ViewBinding(MyMelonActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.title = Utils.findRequiredView(source, R.id.view_title, "field 'title'");
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_title_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivSingleBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivSingleBack'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyMelonActivity target = this.target;
    // A second unbind throws rather than touching an already released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.title = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.ivSingleBack = null;
  }
}
