/*
 * Binds SunflowerFragment's banner pager, tab strip, content pager, divider and two layouts from
 * source, and unbind clears all six fields.
 */
package com.ixmerex.mbstore.ui.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixmerex.mbstore.R;

public class SunflowerFragment_ViewBinding implements Unbinder {
  private SunflowerFragment target;

  @UiThread
  public SunflowerFragment_ViewBinding(SunflowerFragment target, View source) {
    this.target = target;

    // vpBanner is bound to newsflash_pager, the same id that HomeAdapter's banner header uses for
    // its pager.
    target.vpBanner = Utils.findRequiredViewAsType(source, R.id.newsflash_pager, "field 'vpBanner'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    // viewPager and vpBanner are separate pagers, looked up by different ids.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    // line uses findRequiredView without a type, so it is any View; only its presence is checked.
    target.line = Utils.findRequiredView(source, R.id.v_line, "field 'line'");
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.LLBanner = Utils.findRequiredViewAsType(source, R.id.ll_banner, "field 'LLBanner'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SunflowerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared first, so a second unbind throws IllegalStateException.
    this.target = null;

    target.vpBanner = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.line = null;
    target.ll = null;
    target.LLBanner = null;
  }
}
