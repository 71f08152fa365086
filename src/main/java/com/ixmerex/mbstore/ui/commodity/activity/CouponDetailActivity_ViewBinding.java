/*
 * Connects CouponDetailActivity's annotated view fields and its pay click handler to views in its
 * layout, and releases them again. The one-argument constructor looks the views up under the
 * window's decor view. The two-argument constructor fills each field with a required, type-checked
 * lookup and sends clicks on the pay view through a debouncing listener to clickEvent. unbind
 * clears the fields and that listener, and a second call throws because target is already null.
 */
package com.ixmerex.mbstore.ui.commodity.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmerex.mbstore.R;

public class CouponDetailActivity_ViewBinding implements Unbinder {
    private CouponDetailActivity target;

    /**
     * Pay view, which has no field in the activity, kept here so that unbind can remove its click
     * listener.
     */
    private View view2131231228;

    @UiThread
    public CouponDetailActivity_ViewBinding(CouponDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CouponDetailActivity_ViewBinding(final CouponDetailActivity target, View source) {
        this.target = target;

        View view;
        target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
        target.buyMoenys = Utils.findRequiredViewAsType(source, R.id.buy_moneys_fuck, "field 'buyMoenys'", TextView.class);
        target.moneys = Utils.findRequiredViewAsType(source, R.id.moneys, "field 'moneys'", TextView.class);
        target.jifun = Utils.findRequiredViewAsType(source, R.id.jifun, "field 'jifun'", TextView.class);
        target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
        target.buy_moneys = Utils.findRequiredViewAsType(source, R.id.buy_moneys, "field 'buy_moneys'", TextView.class);
        target.buy_jifun = Utils.findRequiredViewAsType(source, R.id.buy_jifun, "field 'buy_jifun'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.time, "field 'tvTime'", TextView.class);
        // Only a plain lookup is needed because the pay view is bound purely as a click target,
        // not to a field.
        view = Utils.findRequiredView(source, R.id.pay, "method 'clickEvent'");
        view2131231228 = view;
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
        CouponDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv = null;
        target.buyMoenys = null;
        target.moneys = null;
        target.jifun = null;
        target.content = null;
        target.buy_moneys = null;
        target.buy_jifun = null;
        target.tvTime = null;

        view2131231228.setOnClickListener(null);
        view2131231228 = null;
    }
}
