/*
 * Connects the three views of HomeTypeFragment to its fields by id and clears them again. The
 * constructor looks up each id in the inflated source view and casts it to the field's type.
 * unbind drops the target and nulls the fields, so a second unbind throws.
 */
package com.ixmerex.mbstore.ui.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixmerex.mbstore.R;

public class HomeTypeFragment_ViewBinding implements Unbinder {
  private HomeTypeFragment target;

  @UiThread
  public HomeTypeFragment_ViewBinding(HomeTypeFragment target, View source) {
    this.target = target;

    // A missing view or a view of the wrong type makes the lookup fail, and the field name in the
    // description string appears in the error.
    target.ivBanner = Utils.findRequiredViewAsType(source, R.id.iv_home_type_banner, "field 'ivBanner'", ImageView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.ps_main_bar, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_main_content, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeTypeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBanner = null;
    target.tabLayout = null;
    target.viewPager = null;
  }
}
