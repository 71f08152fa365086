/*
 * Binds the collect screen's refresh layout, list, delete bar and select-all icon to the
 * activity's fields, and sends clicks on four views to its onClick, whose switch tells them apart
 * by id. The constructor searches a source view, by default the window's decor view, and keeps
 * each clickable view so unbind can remove its listener after clearing the fields. A second unbind
 * throws, since the first one nulls target.
 */
package com.ixmerex.mbstore.ui.commodity.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmerex.mbstore.R;

public class CollectActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses it as its once-only guard.
   */
  private CollectActivity target;

  private View viewDeleteAllSelect;

  /**
   * The back, title-right and delete views have no activity field; these fields hold the only
   * references used to detach their listeners.
   */
  private View viewTitleBack;

  private View viewTitleRight;

  private View viewDelete;

  @UiThread
  public CollectActivity_ViewBinding(CollectActivity target) {
    // Lookups start at the decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CollectActivity_ViewBinding(final CollectActivity target, View source) {
    this.target = target;

    View view;
    // A missing id throws with the field name in the message instead of leaving a null field for
    // the activity to hit later.
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_collect, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.rvCollect = Utils.findRequiredViewAsType(source, R.id.rv_collect, "field 'rvCollect'", RecyclerView.class);
    target.rlDeleteAction = Utils.findRequiredViewAsType(source, R.id.rl_delete_action, "field 'rlDeleteAction'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_delete_all_select, "field 'ivAllSelect' and method 'onClick'");
    target.ivAllSelect = Utils.castView(view, R.id.iv_delete_all_select, "field 'ivAllSelect'", ImageView.class);
    viewDeleteAllSelect = view;
    // Debounced so a rapid double tap on select-all reaches onClick once rather than flipping the
    // selection twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_title_back, "method 'onClick'");
    viewTitleBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // A click on this view reaches the edit-toggle case of onClick.
    view = Utils.findRequiredView(source, R.id.tv_title_right, "method 'onClick'");
    viewTitleRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete, "method 'onClick'");
    viewDelete = view;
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
    CollectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before anything else so that a repeated call fails at the guard.
    this.target = null;

    target.swipeRefreshLayout = null;
    target.rvCollect = null;
    target.rlDeleteAction = null;
    target.ivAllSelect = null;

    // Listeners are removed after the fields are cleared; the local target keeps the activity
    // reachable until this method returns.
    viewDeleteAllSelect.setOnClickListener(null);
    viewDeleteAllSelect = null;
    viewTitleBack.setOnClickListener(null);
    viewTitleBack = null;
    viewTitleRight.setOnClickListener(null);
    viewTitleRight = null;
    viewDelete.setOnClickListener(null);
    viewDelete = null;
  }
}
