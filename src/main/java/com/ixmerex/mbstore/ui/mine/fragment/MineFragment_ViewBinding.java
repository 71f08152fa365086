/*
 * Connects MineFragment to its inflated layout. The constructor looks up eight views and stores
 * them in the fragment's fields, and gives sixteen views a click listener that forwards to
 * clickEvent. Each clicked view is also kept in a field of this object so that unbind can later
 * detach its listener. unbind must be called once; afterwards the fragment's view fields are null,
 * and a second call throws.
 */
package com.ixmerex.mbstore.ui.mine.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmerex.mbstore.R;

public class MineFragment_ViewBinding implements Unbinder {
    /**
     * The bound fragment; unbind sets it to null, which is how a repeated unbind is detected.
     */
    private MineFragment target;

    /**
     * Each field holds one view that was given a click listener, kept only so unbind can remove
     * that listener; the names stay as they are.
     */
    private View view2131231094;
    private View view2131231095;
    private View view2131231096;
    private View view2131231103;
    private View view2131231097;
    private View view2131231098;
    private View view2131231101;
    private View view2131231100;
    private View view2131231297;
    private View view2131231104;
    private View view2131231102;
    private View view2131231301;
    private View view2131231266;
    private View view2131231070;
    private View view2131231299;
    private View view2131231300;

    /**
     * Must run on the UI thread. source is the root view searched for every id, and a missing view
     * or a wrong type makes the lookup throw, with the quoted field or method name in the message.
     */
    @UiThread
    public MineFragment_ViewBinding(final MineFragment target, View source) {
        this.target = target;

        View view;
        target.loginLayout = Utils.findRequiredViewAsType(source, R.id.mine_login_layout, "field 'loginLayout'", LinearLayout.class);
        target.svMineContent = Utils.findRequiredViewAsType(source, R.id.sv_mine_content, "field 'svMineContent'", ScrollView.class);
        // ll_logged is both a field and a click target, so it is found once with the plain lookup
        // and then cast, instead of using findRequiredViewAsType.
        view = Utils.findRequiredView(source, R.id.ll_logged, "field 'llLogged' and method 'clickEvent'");
        target.llLogged = Utils.castView(view, R.id.ll_logged, "field 'llLogged'", LinearLayout.class);
        // Kept so unbind can detach the listener set below.
        view2131231070 = view;
        // The debouncing listener filters rapid repeat taps before handing the view to clickEvent,
        // which picks the destination by the view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickEvent(v);
            }
        });
        // The remaining fields only display data, so they get a typed lookup and no listener.
        target.rlNoLogged = Utils.findRequiredViewAsType(source, R.id.rl_no_logged, "field 'rlNoLogged'", RelativeLayout.class);
        target.ivUserHead = Utils.findRequiredViewAsType(source, R.id.iv_user_head_img, "field 'ivUserHead'", ImageView.class);
        target.tvNick = Utils.findRequiredViewAsType(source, R.id.tv_nick, "field 'tvNick'", TextView.class);
        target.tvIntegral = Utils.findRequiredViewAsType(source, R.id.tv_integral, "field 'tvIntegral'", TextView.class);
        target.tvMelonNumber = Utils.findRequiredViewAsType(source, R.id.tv_melon_number, "field 'tvMelonNumber'", TextView.class);
        // From here on each view is click-only: it is found, stored in its own field and given the
        // same forwarding listener, with no fragment field assigned.
        view = Utils.findRequiredView(source, R.id.mine_free_coupon, "method 'clickEvent'");
        view2131231094 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickEvent(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.mine_help_and_feedback, "method 'clickEvent'");
        view2131231095 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickEvent(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.mine_integration_exchange, "method 'clickEvent'");
        view2131231096 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickEvent(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.mine_sign, "method 'clickEvent'");
        view2131231103 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickEvent(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.mine_integration_record, "method 'clickEvent'");
        view2131231097 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickEvent(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.mine_login, "method 'clickEvent'");
        view2131231098 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickEvent(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.mine_my_share, "method 'clickEvent'");
        view2131231101 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickEvent(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.mine_my_order, "method 'clickEvent'");
        view2131231100 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickEvent(v);
            }
        });
        // rl_integral follows the same pattern; clickEvent routes it through LoginUtil.checkLogin
        // rather than starting the activity directly.
        view = Utils.findRequiredView(source, R.id.rl_integral, "method 'clickEvent'");
        view2131231297 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickEvent(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.mine_win_record, "method 'clickEvent'");
        view2131231104 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickEvent(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.mine_setting, "method 'clickEvent'");
        view2131231102 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickEvent(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_mine_collect, "method 'clickEvent'");
        view2131231301 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickEvent(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.r_melone, "method 'clickEvent'");
        view2131231266 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickEvent(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_mine_address, "method 'clickEvent'");
        view2131231299 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickEvent(v);
            }
        });
        // This is the last of the sixteen click targets. A row added to clickEvent's id list gets
        // no listener unless a block like this one and a matching pair in unbind exist.
        view = Utils.findRequiredView(source, R.id.rl_mine_bargain, "method 'clickEvent'");
        view2131231300 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickEvent(v);
            }
        });
    }

    /**
     * Releases the bindings: it clears the fragment's view fields, detaches every listener and
     * drops the stored views. The CallSuper annotation asks overriding code to call this version.
     */
    @Override
    @CallSuper
    public void unbind() {
        MineFragment target = this.target;
        // A second call finds target already null and throws IllegalStateException instead of
        // touching the views again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so any later call fails at the check above.
        this.target = null;

        // Nulling the fragment's fields keeps it from holding the destroyed layout's views;
        // fragment code that touches them after unbind would hit a NullPointerException.
        target.loginLayout = null;
        target.svMineContent = null;
        target.llLogged = null;
        target.rlNoLogged = null;
        target.ivUserHead = null;
        target.tvNick = null;
        target.tvIntegral = null;
        target.tvMelonNumber = null;

        // Each listener is removed before its field is nulled, since the field is the only
        // reference this object keeps to that view; the order of the pairs does not matter.
        view2131231070.setOnClickListener(null);
        view2131231070 = null;
        view2131231094.setOnClickListener(null);
        view2131231094 = null;
        view2131231095.setOnClickListener(null);
        view2131231095 = null;
        view2131231096.setOnClickListener(null);
        view2131231096 = null;
        view2131231103.setOnClickListener(null);
        view2131231103 = null;
        view2131231097.setOnClickListener(null);
        view2131231097 = null;
        view2131231098.setOnClickListener(null);
        view2131231098 = null;
        view2131231101.setOnClickListener(null);
        view2131231101 = null;
        view2131231100.setOnClickListener(null);
        view2131231100 = null;
        view2131231297.setOnClickListener(null);
        view2131231297 = null;
        view2131231104.setOnClickListener(null);
        view2131231104 = null;
        view2131231102.setOnClickListener(null);
        view2131231102 = null;
        view2131231301.setOnClickListener(null);
        view2131231301 = null;
        view2131231266.setOnClickListener(null);
        view2131231266 = null;
        view2131231299.setOnClickListener(null);
        view2131231299 = null;
        view2131231300.setOnClickListener(null);
        // After this last pair, no stored view remains.
        view2131231300 = null;
    }
}
