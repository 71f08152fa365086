/*
 * Connects SearchMainFragment's annotated fields to views in its inflated layout and sends iv_game
 * clicks to its onClick; unbind undoes all of it. Every lookup is required, so a layout that lacks
 * one of these ids or holds the wrong view type fails when binding, not later.
 */
package com.ixmerex.mbstore.ui.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.flexbox.FlexboxLayout;
import com.ixmerex.mbstore.R;

public class SearchMainFragment_ViewBinding implements Unbinder {
  private SearchMainFragment target;

  /**
   * Kept so unbind can remove the click listener from the iv_game view after the fragment's field
   * has been cleared.
   */
  private View view2131231008;

  @UiThread
  public SearchMainFragment_ViewBinding(final SearchMainFragment target, View source) {
    this.target = target;

    View view;
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.btSearch = Utils.findRequiredViewAsType(source, R.id.bt_search, "field 'btSearch'", Button.class);
    view = Utils.findRequiredView(source, R.id.iv_game, "field 'ivGame' and method 'onClick'");
    target.ivGame = Utils.castView(view, R.id.iv_game, "field 'ivGame'", ImageView.class);
    view2131231008 = view;
    // Clicks pass through ButterKnife's debouncing listener before they reach the fragment's
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llViewPagerSelector = Utils.findRequiredViewAsType(source, R.id.ll_view_pager_selector, "field 'llViewPagerSelector'", LinearLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.newsflash_pager, "field 'viewPager'", ViewPager.class);
    target.flexboxLayout = Utils.findRequiredViewAsType(source, R.id.flexboxlaout, "field 'flexboxLayout'", FlexboxLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchMainFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment's null checks detect these nulled fields when a result arrives late.
    target.etSearch = null;
    target.btSearch = null;
    target.ivGame = null;
    target.llViewPagerSelector = null;
    target.viewPager = null;
    target.flexboxLayout = null;

    // Removing the listener stops the view from holding a reference to the fragment through it.
    view2131231008.setOnClickListener(null);
    view2131231008 = null;
  }
}
