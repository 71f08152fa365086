/*
 * Binds JifunFragment's swipeLayout and recyclerView fields from the inflated view tree, and
 * unbind sets both back to null.
 */
package com.ixmerex.mbstore.ui.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixmerex.mbstore.R;

public class JifunFragment_ViewBinding implements Unbinder {
  private JifunFragment target;

  @UiThread
  public JifunFragment_ViewBinding(JifunFragment target, View source) {
    this.target = target;

    // The lookups throw IllegalStateException when an id is missing or of another type, so both
    // ids must stay in the fragment's layout with these view classes.
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JifunFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // After this, target is null, and a repeated unbind throws.
    this.target = null;

    target.swipeLayout = null;
    target.recyclerView = null;
  }
}
