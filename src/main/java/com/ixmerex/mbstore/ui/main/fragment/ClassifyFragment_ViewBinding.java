/*
 * Wires ClassifyFragment's view fields to views in its layout and clears them again. The
 * constructor looks up each id under source and assigns it, and unbind sets the same four fields
 * back to null.
 */
package com.ixmerex.mbstore.ui.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixmerex.mbstore.R;

public class ClassifyFragment_ViewBinding implements Unbinder {
  private ClassifyFragment target;

  @UiThread
  public ClassifyFragment_ViewBinding(ClassifyFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException, naming the quoted field, if the id is
    // absent or the view is not of the given class. A layout change that breaks a field therefore
    // fails here, at bind time.
    target.LLlist = Utils.findRequiredViewAsType(source, R.id.ll_list, "field 'LLlist'", LinearLayout.class);
    target.rv1 = Utils.findRequiredViewAsType(source, R.id.rv1, "field 'rv1'", RecyclerView.class);
    target.rv2 = Utils.findRequiredViewAsType(source, R.id.rv2, "field 'rv2'", RecyclerView.class);
    target.swipeRefreshLayout2 = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout2, "field 'swipeRefreshLayout2'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassifyFragment target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.LLlist = null;
    target.rv1 = null;
    target.rv2 = null;
    target.swipeRefreshLayout2 = null;
  }
}
