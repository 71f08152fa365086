/*
 * Wires the five views of a commodity row holder to their layout ids, and clears them again when
 * unbound. ButterKnife.bind in the holder's constructor creates this object. Its constructor fills
 * the holder's fields, and unbind may run only once.
 */
package com.ixmerex.mbstore.ui.mine.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixmerex.mbstore.R;

public class NativeOrderCommodityAdapter$ViewHolder_ViewBinding implements Unbinder {
  private NativeOrderCommodityAdapter.ViewHolder target;

  @UiThread
  public NativeOrderCommodityAdapter$ViewHolder_ViewBinding(
      NativeOrderCommodityAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the row layout or has the wrong view
    // type. The quoted field name is used in that error message.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.native_order_name, "field 'tvName'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.native_order_count, "field 'tvCount'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.native_order_price, "field 'tvPrice'", TextView.class);
    target.tvSpecification = Utils.findRequiredViewAsType(source, R.id.native_order_specification, "field 'tvSpecification'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.native_order_iv, "field 'imageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local before this.target is cleared. A second unbind sees null and
    // throws instead of clearing the fields twice.
    NativeOrderCommodityAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvCount = null;
    target.tvPrice = null;
    target.tvSpecification = null;
    target.imageView = null;
  }
}
