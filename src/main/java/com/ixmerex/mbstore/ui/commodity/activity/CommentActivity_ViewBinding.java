/*
 * Binds CommentActivity's views by ID and routes taps on the title's right-hand text to its
 * onClick, which submits the comment. The one-argument constructor looks views up from the
 * window's decor view, so it must run after setContentView. unbind reverses every binding and may
 * be called only once.
 */
package com.ixmerex.mbstore.ui.commodity.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatRatingBar;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmerex.mbstore.R;

public class CommentActivity_ViewBinding implements Unbinder {
    private CommentActivity target;

    private View titleRightView;

    @UiThread
    public CommentActivity_ViewBinding(CommentActivity target) {
        // Searching from the decor view covers all the content set by setContentView.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CommentActivity_ViewBinding(final CommentActivity target, View source) {
        this.target = target;

        // Each lookup throws if the ID is missing or the view has another type; the quoted string
        // names the field in that error.
        target.rbGoods = Utils.findRequiredViewAsType(source, R.id.strategy_rating_bar, "field 'rbGoods'", AppCompatRatingBar.class);
        target.rbService = Utils.findRequiredViewAsType(source, R.id.rb_service, "field 'rbService'", AppCompatRatingBar.class);
        target.rbShop = Utils.findRequiredViewAsType(source, R.id.rb_shop, "field 'rbShop'", AppCompatRatingBar.class);
        target.checkBox = Utils.findRequiredViewAsType(source, R.id.cb_gone, "field 'checkBox'", CheckBox.class);
        target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_img, "field 'recyclerView'", RecyclerView.class);
        target.editText = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'editText'", EditText.class);
        titleRightView = Utils.findRequiredView(source, R.id.tv_title_right, "method 'onClick'");
        // The debouncing listener ignores taps that follow one another in quick succession, so a
        // fast double tap submits the comment once.
        titleRightView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CommentActivity target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rbGoods = null;
        target.rbService = null;
        target.rbShop = null;
        target.checkBox = null;
        target.ivImg = null;
        target.recyclerView = null;
        target.editText = null;

        // Clearing the listener drops its reference to the activity.
        titleRightView.setOnClickListener(null);
        titleRightView = null;
    }
}
