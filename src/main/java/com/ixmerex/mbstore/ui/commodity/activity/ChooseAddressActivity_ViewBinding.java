/*
 * Links the address screen's list, edit bar and three buttons to the activity's fields, routes
 * clicks on those buttons to clickEvent, and undoes all of this in unbind. The constructor
 * searches a source view, by default the decor view, for each id. For add, choose-all and delete
 * it installs a debouncing listener and keeps the view so unbind can remove it. unbind clears the
 * fields first, then the listeners, and throws if called twice.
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

public class ChooseAddressActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; this serves as the marker that the bindings are already cleared.
   */
  private ChooseAddressActivity target;

  private View viewAdd;

  private View viewChooseAll;

  private View viewDelete;

  @UiThread
  public ChooseAddressActivity_ViewBinding(ChooseAddressActivity target) {
    // Delegates with the decor view, so the content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseAddressActivity_ViewBinding(final ChooseAddressActivity target, View source) {
    this.target = target;

    View view;
    // A missing id throws here with the field named in the message, rather than leaving a null
    // field.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.choose_address_rv, "field 'mRecyclerView'", RecyclerView.class);
    target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.choose_address_edit_layout, "field 'mLinearLayout'", LinearLayout.class);
    // One lookup feeds both the typed field and the listener, so tvAdd is the same view that
    // clickEvent later switches on by id.
    view = Utils.findRequiredView(source, R.id.choose_address_add, "field 'tvAdd' and method 'clickEvent'");
    target.tvAdd = Utils.castView(view, R.id.choose_address_add, "field 'tvAdd'", TextView.class);
    viewAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.choose_address_choose_all, "field 'tvChooseAll' and method 'clickEvent'");
    target.tvChooseAll = Utils.castView(view, R.id.choose_address_choose_all, "field 'tvChooseAll'", TextView.class);
    viewChooseAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.choose_address_delete, "field 'tvDelete' and method 'clickEvent'");
    target.tvDelete = Utils.castView(view, R.id.choose_address_delete, "field 'tvDelete'", TextView.class);
    viewDelete = view;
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
    ChooseAddressActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind throw at the guard above.
    this.target = null;

    target.mRecyclerView = null;
    target.mLinearLayout = null;
    target.tvAdd = null;
    target.tvChooseAll = null;
    target.tvDelete = null;

    // Removing the listeners releases the target reference each one captured.
    viewAdd.setOnClickListener(null);
    viewAdd = null;
    viewChooseAll.setOnClickListener(null);
    viewChooseAll = null;
    viewDelete.setOnClickListener(null);
    viewDelete = null;
  }
}
