/*
 * Fills HelpBarginListActivity's six view fields from its layout. Clicks on the back icon, the
 * title and the right title text go to the activity's OnClick, each through a debouncing listener.
 * Views that are both a field and a click target are looked up once, cast to the field's type, and
 * also kept here so that unbind can clear their listeners. unbind nulls the six fields and the
 * three listeners, and throws if it is called a second time.
 */
package com.ixmerex.mbstore.ui.commodity.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmerex.mbstore.R;

public class HelpBarginListActivity_ViewBinding implements Unbinder {
    private HelpBarginListActivity target;

    /**
     * Back icon, title and right title text, in that order, kept for unbind.
     */
    private View view2131231029;
    private View view2131231545;
    private View view2131231547;

    @UiThread
    public HelpBarginListActivity_ViewBinding(HelpBarginListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HelpBarginListActivity_ViewBinding(final HelpBarginListActivity target, View source) {
        this.target = target;

        View view;
        // No listener is set on rlTitleBack here, because the activity sets its own in initView.
        target.rlTitleBack = Utils.findRequiredViewAsType(source, R.id.rl_title_back, "field 'rlTitleBack'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_title_back, "field 'ivTitleBack' and method 'OnClick'");
        // castView checks the view already found against ImageView and reports a mismatch using
        // the field's own description.
        target.ivTitleBack = Utils.castView(view, R.id.iv_title_back, "field 'ivTitleBack'", ImageView.class);
        view2131231029 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'OnClick'");
        target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
        view2131231545 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_title_right, "field 'tvTitleRight' and method 'OnClick'");
        target.tvTitleRight = Utils.castView(view, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
        view2131231547 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.rvContent = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'rvContent'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HelpBarginListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlTitleBack = null;
        target.ivTitleBack = null;
        target.tvTitle = null;
        target.tvTitleRight = null;
        target.swipeRefreshLayout = null;
        target.rvContent = null;

        // Listeners are removed through the kept views because the matching fields were nulled
        // above.
        view2131231029.setOnClickListener(null);
        view2131231029 = null;
        view2131231545.setOnClickListener(null);
        view2131231545 = null;
        view2131231547.setOnClickListener(null);
        view2131231547 = null;
    }
}
