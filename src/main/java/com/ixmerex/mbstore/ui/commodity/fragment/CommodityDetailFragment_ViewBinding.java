/*
 * Binds CommodityDetailFragment's recyclerView to the rv_commodity_detail view on construction and
 * clears it on unbind. The binding keeps its target only until the first unbind, and a second
 * unbind throws IllegalStateException.
 */
package com.ixmerex.mbstore.ui.commodity.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixmerex.mbstore.R;

public class CommodityDetailFragment_ViewBinding implements Unbinder {
  private CommodityDetailFragment target;

  @UiThread
  public CommodityDetailFragment_ViewBinding(CommodityDetailFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the view is missing or of another type; the quoted text
    // names the field in that message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_commodity_detail, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommodityDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so the null check above catches every later call.
    this.target = null;

    target.recyclerView = null;
  }
}
