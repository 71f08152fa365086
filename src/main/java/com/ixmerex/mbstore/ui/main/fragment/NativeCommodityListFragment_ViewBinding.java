/*
 * Binds NativeCommodityListFragment's refresh layout and list to views under source, and unbind
 * sets both fields back to null.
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

public class NativeCommodityListFragment_ViewBinding implements Unbinder {
  private NativeCommodityListFragment target;

  @UiThread
  public NativeCommodityListFragment_ViewBinding(NativeCommodityListFragment target, View source) {
    this.target = target;

    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    // Each lookup throws IllegalStateException if the id is missing or the view is another type;
    // the quoted text names the field in that message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.commodity_list_rv, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NativeCommodityListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Later unbind calls throw, since target is now null.
    this.target = null;

    target.swipeRefreshLayout = null;
    target.recyclerView = null;
  }
}
