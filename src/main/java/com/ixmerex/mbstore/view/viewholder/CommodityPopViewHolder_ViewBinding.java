/*
 * Connects CommodityPopViewHolder to its layout. The constructor looks up each view id in the
 * source view, checks its type and assigns it to the holder's field. For the minus, add, cart and
 * buy ids it also installs a DebouncingOnClickListener that forwards to the holder's onClick.
 * Those four views are kept in fields of their own so that unbind can later detach their
 * listeners. unbind clears the holder's view fields and those listeners, and may run only once per
 * binding.
 */
package com.ixmerex.mbstore.view.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmerex.mbstore.R;

public class CommodityPopViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound; unbind sets this to null, which marks the binding as cleared.
   */
  private CommodityPopViewHolder target;

  /**
   * Each of the four View fields holds one clickable view so unbind can remove its listener after
   * the holder's fields are nulled.
   */
  private View view2131231247;

  private View view2131231242;

  private View view2131231252;

  private View view2131231243;

  @UiThread
  public CommodityPopViewHolder_ViewBinding(final CommodityPopViewHolder target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, quoting the field description, if the id is absent or the
    // view has another type, so layout and field types must agree.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.pop_commodity_iv, "field 'imageView'", ImageView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.pop_commodity_price, "field 'tvPrice'", TextView.class);
    target.tvPriceName = Utils.findRequiredViewAsType(source, R.id.pop_commodity_price_name, "field 'tvPriceName'", TextView.class);
    target.tvJifun = Utils.findRequiredViewAsType(source, R.id.pop_commodity_jifun, "field 'tvJifun'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.pop_commodity_rv, "field 'recyclerView'", RecyclerView.class);
    // Click targets are found with findRequiredView and cast separately, because the same view
    // both fills a field and receives the click listener.
    view = Utils.findRequiredView(source, R.id.pop_commodity_minus, "field 'ivMinus' and method 'onClick'");
    target.ivMinus = Utils.castView(view, R.id.pop_commodity_minus, "field 'ivMinus'", ImageView.class);
    view2131231247 = view;
    // The debouncing listener ignores a tap that arrives while an earlier one is still being
    // handled, so quick repeated taps may call onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.pop_commodity_count, "field 'tvCount'", TextView.class);
    target.tvChoseTips = Utils.findRequiredViewAsType(source, R.id.tv_chose, "field 'tvChoseTips'", TextView.class);
    view = Utils.findRequiredView(source, R.id.pop_commodity_add, "field 'ivAdd' and method 'onClick'");
    target.ivAdd = Utils.castView(view, R.id.pop_commodity_add, "field 'ivAdd'", ImageView.class);
    view2131231242 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.pop_commodity_shopping_cart, "field 'tvShoppingCart' and method 'onClick'");
    target.tvShoppingCart = Utils.castView(view, R.id.pop_commodity_shopping_cart, "field 'tvShoppingCart'", TextView.class);
    view2131231252 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.pop_commodity_buy, "field 'tvBuy' and method 'onClick'");
    target.tvBuy = Utils.castView(view, R.id.pop_commodity_buy, "field 'tvBuy'", TextView.class);
    view2131231243 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.pop_commodity_name, "field 'tvName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommodityPopViewHolder target = this.target;
    // Because the first call nulls target, a second unbind throws IllegalStateException before
    // touching any field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.tvPrice = null;
    target.tvPriceName = null;
    target.tvJifun = null;
    target.recyclerView = null;
    target.ivMinus = null;
    target.tvCount = null;
    target.tvChoseTips = null;
    target.ivAdd = null;
    target.tvShoppingCart = null;
    target.tvBuy = null;
    target.tvName = null;

    // Listeners are removed through the stored views, since the holder's fields are already null
    // at this point.
    view2131231247.setOnClickListener(null);
    view2131231247 = null;
    view2131231242.setOnClickListener(null);
    view2131231242 = null;
    view2131231252.setOnClickListener(null);
    view2131231252 = null;
    view2131231243.setOnClickListener(null);
    view2131231243 = null;
  }
}
