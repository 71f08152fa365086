/*
 * Connects GuildActivity's three view fields to views found by id under a source view, and routes
 * clicks on guild_enter to clickEvent through a debouncing listener. unbind undoes every step and
 * may run only once.
 */
package com.ixmerex.mbstore.ui.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmerex.mbstore.R;

public class GuildActivity_ViewBinding implements Unbinder {
  private GuildActivity target;

  private View view7f0800ee;

  @UiThread
  public GuildActivity_ViewBinding(GuildActivity target) {
    // Uses the window's decor view as the search root, so the ids are looked up across the whole
    // activity content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GuildActivity_ViewBinding(final GuildActivity target, View source) {
    this.target = target;

    View view;
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.guild_pager, "field 'viewPager'", ViewPager.class);
    target.llViewPagerSelector = Utils.findRequiredViewAsType(source, R.id.ll_view_pager_selector, "field 'llViewPagerSelector'", LinearLayout.class);
    // One lookup serves both the enter field and the click handler; the description string is used
    // in the error raised if the view is missing.
    view = Utils.findRequiredView(source, R.id.guild_enter, "field 'enter' and method 'clickEvent'");
    target.enter = Utils.castView(view, R.id.guild_enter, "field 'enter'", TextView.class);
    // Kept so unbind can remove the click listener later.
    view7f0800ee = view;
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
    GuildActivity target = this.target;
    // The target is cleared on the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.llViewPagerSelector = null;
    target.enter = null;

    view7f0800ee.setOnClickListener(null);
    view7f0800ee = null;
  }
}
