/*
 * Wires the order screen's views into OrderActivity fields and routes clicks on the two address
 * rows and the order-now button to the activity's single onClick handler. The constructor runs on
 * the UI thread after the activity's layout is set, because every lookup is required and fails
 * with the quoted field description when the id is absent. The three clicked views are kept in
 * their own fields so that unbind can detach their listeners. unbind then clears the target and
 * every bound field, and a second call throws.
 */
package com.ixmerex.mbstore.ui.commodity.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmerex.mbstore.R;

public class OrderActivity_ViewBinding implements Unbinder {
  private OrderActivity target;

  /**
   * Held only so unbind can remove the listeners; the activity itself keeps no field for the
   * order-now button.
   */
  private View rlInputAddressView;
  private View rlAddressView;
  private View orderNowView;

  @UiThread
  public OrderActivity_ViewBinding(OrderActivity activity) {
    // Binds against the window's decor view, so the activity's content must already be set when
    // this runs.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public OrderActivity_ViewBinding(final OrderActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.order_input_address_rl, "field 'rlInputAddress' and method 'onClick'");
    // The view found once serves both as the field and as the click source, so castView only
    // checks its type.
    target.rlInputAddress = Utils.castView(view, R.id.order_input_address_rl, "field 'rlInputAddress'", RelativeLayout.class);
    rlInputAddressView = view;
    // Each listener forwards to the one onClick, which must tell the views apart by their ids.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_address_rl, "field 'rlAddress' and method 'onClick'");
    target.rlAddress = Utils.castView(view, R.id.order_address_rl, "field 'rlAddress'", RelativeLayout.class);
    rlAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvAddressName = Utils.findRequiredViewAsType(source, R.id.order_address_name, "field 'tvAddressName'", TextView.class);
    target.tvAddressPhone = Utils.findRequiredViewAsType(source, R.id.order_address_phone, "field 'tvAddressPhone'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.order_address_tv, "field 'tvAddress'", TextView.class);
    target.tvActualPay = Utils.findRequiredViewAsType(source, R.id.order_commodity_actual_pay, "field 'tvActualPay'", TextView.class);
    target.tvActualJifun = Utils.findRequiredViewAsType(source, R.id.order_commodity_actual_jifun, "field 'tvActualJifun'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    // The order-now button gets a click handler but no field on the activity.
    view = Utils.findRequiredView(source, R.id.order_commodity_order_now, "method 'onClick'");
    orderNowView = view;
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
    OrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind hit the exception above instead of nulling the
    // fields twice.
    this.target = null;

    target.rlInputAddress = null;
    target.rlAddress = null;
    target.tvAddressName = null;
    target.tvAddressPhone = null;
    target.tvAddress = null;
    target.tvActualPay = null;
    target.tvActualJifun = null;
    target.rv = null;

    // Listeners are removed because they capture target and would otherwise keep the activity
    // reachable from its views.
    rlInputAddressView.setOnClickListener(null);
    rlInputAddressView = null;
    rlAddressView.setOnClickListener(null);
    rlAddressView = null;
    orderNowView.setOnClickListener(null);
    orderNowView = null;
  }
}
