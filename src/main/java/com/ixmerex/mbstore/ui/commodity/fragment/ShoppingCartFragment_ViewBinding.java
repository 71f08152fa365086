/*
 * Binds ShoppingCartFragment's four views by id and routes clicks on the select-all box and the
 * bottom button to its onClick through one shared debouncing listener. unbind clears the fields
 * and removes both listeners; the target is kept only until the first unbind, and a second call
 * throws IllegalStateException.
 */
package com.ixmerex.mbstore.ui.commodity.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmerex.mbstore.R;

public class ShoppingCartFragment_ViewBinding implements Unbinder {
  private ShoppingCartFragment target;

  /**
   * Kept apart from target.cbAll so unbind can still remove the listener after the target's fields
   * are cleared.
   */
  private View viewAll;

  private View viewCommit;

  @UiThread
  public ShoppingCartFragment_ViewBinding(final ShoppingCartFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_cart, "field 'recyclerView'", RecyclerView.class);
    target.cbAll = Utils.findRequiredViewAsType(source, R.id.cb_cart_all, "field 'cbAll' and method 'onClick'", CheckBox.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_cart_total, "field 'tvTotal'", TextView.class);
    target.tvCommit = Utils.findRequiredViewAsType(source, R.id.tv_cart_commit, "field 'tvCommit' and method 'onClick'", TextView.class);
    // The view references are taken after the fields are bound, so they hold the same objects.
    viewAll = target.cbAll;
    viewCommit = target.tvCommit;
    // One listener serves both views; onClick tells them apart by view id, and the debouncing
    // drops rapid repeated clicks.
    DebouncingOnClickListener click = new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    };
    viewAll.setOnClickListener(click);
    viewCommit.setOnClickListener(click);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShoppingCartFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first means any later unbind fails at the check above.
    this.target = null;

    target.recyclerView = null;
    target.cbAll = null;
    target.tvTotal = null;
    target.tvCommit = null;

    // The listener holds the target, so it is removed from the views as well as the fields being
    // cleared.
    viewAll.setOnClickListener(null);
    viewAll = null;
    viewCommit.setOnClickListener(null);
    viewCommit = null;
  }
}
