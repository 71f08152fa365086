/*
 * Connects the detail activity's layout views to its fields and its onClick handler, and undoes
 * those links in unbind. The constructor looks up each id in a source view, which is the window's
 * decor view by default, and stores the result in the activity's fields. For the three clickable
 * views it installs a debouncing listener that forwards to onClick, and it keeps those views in
 * its own fields so unbind can remove their listeners. unbind works once; a second call throws.
 */
package com.ixmerex.mbstore.ui.commodity.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmerex.mbstore.R;

public class BarginCommodityDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value marks the bindings as already
   * cleared.
   */
  private BarginCommodityDetailActivity target;

  /**
   * Kept apart from the activity's fields because unbind nulls those first and still needs these
   * views to remove their listeners.
   */
  private View viewNowPriceBuy;

  private View viewConnectBargin;

  private View viewBack;

  @UiThread
  public BarginCommodityDetailActivity_ViewBinding(BarginCommodityDetailActivity target) {
    // Searches from the decor view, so the content layout must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BarginCommodityDetailActivity_ViewBinding(final BarginCommodityDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent from source, and the quoted text names the
    // field in that error message.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.title = Utils.findRequiredView(source, R.id.view_title, "field 'title'");
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_title_back, "field 'ivBack'", ImageView.class);
    // Looked up once as a plain View, so the same instance serves both the typed field (castView
    // checks the type) and the click listener.
    view = Utils.findRequiredView(source, R.id.tv_now_price_buy, "field 'tvNowPriceBuy' and method 'onClick'");
    target.tvNowPriceBuy = Utils.castView(view, R.id.tv_now_price_buy, "field 'tvNowPriceBuy'", TextView.class);
    viewNowPriceBuy = view;
    // DebouncingOnClickListener ignores a further click that arrives before the previous one has
    // been processed, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_connect_bargin, "field 'tvConnectBargin' and method 'onClick'");
    target.tvConnectBargin = Utils.castView(view, R.id.tv_connect_bargin, "field 'tvConnectBargin'", TextView.class);
    viewConnectBargin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This view has no matching field in the activity; the listener is its only binding.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    viewBack = view;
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
    BarginCommodityDetailActivity target = this.target;
    // After the first call target is null, so a repeated unbind throws here instead of touching
    // cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.title = null;
    target.tvTitle = null;
    target.ivBack = null;
    target.tvNowPriceBuy = null;
    target.tvConnectBargin = null;

    // Removing the listeners drops the anonymous classes that capture target, so the views no
    // longer keep the activity reachable.
    viewNowPriceBuy.setOnClickListener(null);
    viewNowPriceBuy = null;
    viewConnectBargin.setOnClickListener(null);
    viewConnectBargin = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
