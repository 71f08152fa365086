/*
 * Connects CommodityActivity's fields and click handling to its inflated layout. The constructor
 * looks up each required view under source, which defaults to the window's decor view, and stores
 * it in the activity field. Each clickable view gets a debouncing listener that forwards to
 * target.onClick and is also kept in a private field here. unbind reverses all of it: it nulls the
 * activity's fields, detaches and drops every kept listener view, and throws if called twice.
 */
package com.ixmerex.mbstore.ui.commodity.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmerex.mbstore.R;
import com.ixmerex.mbstore.view.slidedetails.SlideDetailsLayout;

public class CommodityActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also marks this binding as already cleared.
   */
  private CommodityActivity target;

  /**
   * Clickable views are held here as well, so unbind can detach their listeners even for views the
   * activity has no field for.
   */
  private View view2131231537;

  private View view2131231532;

  private View view2131231458;

  private View view2131230769;

  private View view2131230783;

  private View view2131231307;

  private View view2131231310;

  private View view2131231031;

  private View view2131230994;

  private View view2131231536;

  @UiThread
  public CommodityActivity_ViewBinding(CommodityActivity target) {
    // Uses the window's decor view as the lookup root, so the content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommodityActivity_ViewBinding(final CommodityActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the view is absent or of the wrong type. The description
    // string names the field in that error.
    target.tvCommodityImgSum = Utils.findRequiredViewAsType(source, R.id.tv_commodity_img_sum, "field 'tvCommodityImgSum'", TextView.class);
    target.vpCommodityImg = Utils.findRequiredViewAsType(source, R.id.vp_commodity_img, "field 'vpCommodityImg'", ViewPager.class);
    target.tvCommodityName = Utils.findRequiredViewAsType(source, R.id.tv_commodity_name, "field 'tvCommodityName'", TextView.class);
    target.tvCommodityIntro = Utils.findRequiredViewAsType(source, R.id.tv_commodity_intro, "field 'tvCommodityIntro'", TextView.class);
    target.tvSalesVolume = Utils.findRequiredViewAsType(source, R.id.tv_sales_volume, "field 'tvSalesVolume'", TextView.class);
    target.tvJifun = Utils.findRequiredViewAsType(source, R.id.tv_jifun, "field 'tvJifun'", TextView.class);
    // A view that is both a field and a click target is found once, cast for the field, kept for
    // unbind and then given its listener.
    view = Utils.findRequiredView(source, R.id.rl_select_standard, "field 'rlSelectStandard' and method 'onClick'");
    target.rlSelectStandard = Utils.castView(view, R.id.rl_select_standard, "field 'rlSelectStandard'", RelativeLayout.class);
    view2131231307 = view;
    // The debouncing listener filters rapid repeat clicks before onClick sees them. onClick then
    // chooses the action by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvSelectStandard = Utils.findRequiredViewAsType(source, R.id.tv_select_standard, "field 'tvSelectStandard'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_collect, "field 'tvCollect' and method 'onClick'");
    target.tvCollect = Utils.castView(view, R.id.tv_collect, "field 'tvCollect'", TextView.class);
    view2131231458 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvServiceTips = Utils.findRequiredViewAsType(source, R.id.tv_service_tips, "field 'tvServiceTips'", TextView.class);
    target.tvPriceTag = Utils.findRequiredViewAsType(source, R.id.tv_price_tag, "field 'tvPriceTag'", TextView.class);
    target.sdlCommodityContent = Utils.findRequiredViewAsType(source, R.id.sdl_commodity_content, "field 'sdlCommodityContent'", SlideDetailsLayout.class);
    target.vpBehindContent = Utils.findRequiredViewAsType(source, R.id.vp_behind, "field 'vpBehindContent'", ViewPager.class);
    target.rlHeadImageContent = Utils.findRequiredViewAsType(source, R.id.rl_head_image_content, "field 'rlHeadImageContent'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131230994 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvFreight = Utils.findRequiredViewAsType(source, R.id.tv_freight, "field 'tvFreight'", TextView.class);
    target.tvSell = Utils.findRequiredViewAsType(source, R.id.tv_sell, "field 'tvSell'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_shared, "field 'tvShared' and method 'onClick'");
    target.tvShared = Utils.castView(view, R.id.tv_shared, "field 'tvShared'", TextView.class);
    view2131231536 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Found as a plain View, since the field's type needs no cast.
    target.title = Utils.findRequiredView(source, R.id.view_title, "field 'title'");
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.ps_main_bar, "field 'tabLayout'", TabLayout.class);
    // These views exist only as click targets. The activity has no field for them, so the private
    // field here is their only reference.
    view = Utils.findRequiredView(source, R.id.tv_shopping_cart, "method 'onClick'");
    view2131231537 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_service, "method 'onClick'");
    view2131231532 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add_shopping_cart, "method 'onClick'");
    view2131230769 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_now_buy, "method 'onClick'");
    view2131230783 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_title_back, "method 'onClick'");
    view2131231310 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_title_right, "method 'onClick'");
    view2131231031 = view;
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
    CommodityActivity target = this.target;
    // A second unbind fails here rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets, so the binding counts as cleared from this point on.
    this.target = null;

    target.tvCommodityImgSum = null;
    target.vpCommodityImg = null;
    target.tvCommodityName = null;
    target.tvCommodityIntro = null;
    target.tvSalesVolume = null;
    target.tvJifun = null;
    target.rlSelectStandard = null;
    target.tvSelectStandard = null;
    target.tvCollect = null;
    target.tvServiceTips = null;
    target.tvPriceTag = null;
    target.sdlCommodityContent = null;
    target.vpBehindContent = null;
    target.rlHeadImageContent = null;
    target.ivBack = null;
    target.tvPrice = null;
    target.tvFreight = null;
    target.tvSell = null;
    target.tvAddress = null;
    target.tvShared = null;
    target.title = null;
    target.tabLayout = null;

    // Removing each listener breaks the link from the view back to the activity once unbound.
    view2131231307.setOnClickListener(null);
    view2131231307 = null;
    view2131231458.setOnClickListener(null);
    view2131231458 = null;
    view2131230994.setOnClickListener(null);
    view2131230994 = null;
    view2131231536.setOnClickListener(null);
    view2131231536 = null;
    view2131231537.setOnClickListener(null);
    view2131231537 = null;
    view2131231532.setOnClickListener(null);
    view2131231532 = null;
    view2131230769.setOnClickListener(null);
    view2131230769 = null;
    view2131230783.setOnClickListener(null);
    view2131230783 = null;
    view2131231310.setOnClickListener(null);
    view2131231310 = null;
    view2131231031.setOnClickListener(null);
    view2131231031 = null;
  }
}
