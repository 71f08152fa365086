/*
 * Fills DoubleShoppingCartActivity's title and right-text fields from its layout. Clicks on the
 * right text and on the back area go to the activity's OnClick through debouncing listeners.
 * unbind reverses this by clearing both fields and both listeners, and calling it twice throws.
 */
package com.ixmerex.mbstore.ui.commodity.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmerex.mbstore.R;
import com.ixmerex.mbstore.view.widget.DoubleChoiceTitle;

public class DoubleShoppingCartActivity_ViewBinding implements Unbinder {
    private DoubleShoppingCartActivity target;

    /**
     * Back area view, which has no field in the activity, kept here so that unbind can clear its
     * listener.
     */
    private View view2131231310;

    @UiThread
    public DoubleShoppingCartActivity_ViewBinding(DoubleShoppingCartActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DoubleShoppingCartActivity_ViewBinding(final DoubleShoppingCartActivity target, View source) {
        this.target = target;

        View view;
        target.title = Utils.findRequiredViewAsType(source, R.id.shopping_cart_title, "field 'title'", DoubleChoiceTitle.class);
        target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight' and method 'OnClick'", TextView.class);
        target.tvTitleRight.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_title_back, "method 'OnClick'");
        view2131231310 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        DoubleShoppingCartActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        // The listener is removed through the field before the field is nulled, because no
        // separate reference to that view is kept here.
        target.tvTitleRight.setOnClickListener(null);
        target.tvTitleRight = null;

        view2131231310.setOnClickListener(null);
        view2131231310 = null;
    }
}
