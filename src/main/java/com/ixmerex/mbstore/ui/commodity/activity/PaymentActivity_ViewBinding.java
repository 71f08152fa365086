/*
 * Looks up every view PaymentActivity uses, assigns each to its field, and routes clicks on the
 * commit button and the title back row to clickEvent. All lookups are required, so a layout
 * missing any of these ids fails during binding with the quoted field description, not later with
 * a null field. unbind reverses this: it nulls the ten fields, detaches both listeners and clears
 * its target, and it throws if called again.
 */
package com.ixmerex.mbstore.ui.commodity.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmerex.mbstore.R;

public class PaymentActivity_ViewBinding implements Unbinder {
  private PaymentActivity target;

  private View commitView;
  private View backView;

  @UiThread
  public PaymentActivity_ViewBinding(PaymentActivity activity) {
    // The decor view is the search root, so the content layout must be set before this constructor
    // runs.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public PaymentActivity_ViewBinding(final PaymentActivity target, View source) {
    this.target = target;

    View view;
    target.llPay = Utils.findRequiredViewAsType(source, R.id.order_pay_layout, "field 'llPay'", LinearLayout.class);
    target.rvPay = Utils.findRequiredViewAsType(source, R.id.order_pay_rv, "field 'rvPay'", RecyclerView.class);
    target.rvOrder = Utils.findRequiredViewAsType(source, R.id.payment_order_rv, "field 'rvOrder'", RecyclerView.class);
    target.tvJifunBalance = Utils.findRequiredViewAsType(source, R.id.payment_order_jifun_balance, "field 'tvJifunBalance'", TextView.class);
    target.tvJifun = Utils.findRequiredViewAsType(source, R.id.payment_order_jifun, "field 'tvJifun'", TextView.class);
    // The divider is taken as a plain View, so no type cast is checked for it.
    target.dividerJifun = Utils.findRequiredView(source, R.id.payment_order_jifun_divider, "field 'dividerJifun'");
    target.tvNotEnoughJifun = Utils.findRequiredViewAsType(source, R.id.payment_order_jifun_not_enough, "field 'tvNotEnoughJifun'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.payment_order_money, "field 'tvMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.payment_commit, "field 'tvCommit' and method 'clickEvent'");
    // The commit view is stored both as tvCommit, which the activity enables and relabels, and in
    // commitView so unbind can detach its listener.
    target.tvCommit = Utils.castView(view, R.id.payment_commit, "field 'tvCommit'", TextView.class);
    commitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
    target.tvCouponTitle = Utils.findRequiredViewAsType(source, R.id.coupon_title, "field 'tvCouponTitle'", TextView.class);
    // rl_title_back has no field; it is bound only for clicks, which clickEvent handles by
    // finishing the activity.
    view = Utils.findRequiredView(source, R.id.rl_title_back, "method 'clickEvent'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PaymentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llPay = null;
    target.rvPay = null;
    target.rvOrder = null;
    target.tvJifunBalance = null;
    target.tvJifun = null;
    target.dividerJifun = null;
    target.tvNotEnoughJifun = null;
    target.tvMoney = null;
    target.tvCommit = null;
    target.tvCouponTitle = null;

    // Removing the listeners drops their captured reference to the activity.
    commitView.setOnClickListener(null);
    commitView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
