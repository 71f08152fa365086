/*
 * Keeps one process-wide spec chooser popup. showPop first hides any open popup. It then either
 * shows the kept window again, when the same bean object is passed, or inflates a new layout,
 * fills it through CommodityPopViewHolder and wraps it in a PopupWindow at the bottom of the
 * screen. The listener is stored so each new view holder receives it, and
 * setOnSelectChangedListener also passes it to the current holder.
 */
package com.ixmerex.mbstore.view.dialog;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.ixmerex.mbstore.R;
import com.ixmerex.mbstore.bean.NativeCommodityBean;
import com.ixmerex.mbstore.view.viewholder.CommodityPopViewHolder;

/**
 * Spec chooser shown at the bottom of the product page. One shared instance; showPop builds a
 * window for each new product and shows the kept one again for the same product, so its choice
 * and count stay what the page holds.
 */
public class CommodityPopWindow {

    /**
     * The static instance keeps the last popup, view holder and bean, including a view inflated
     * with the activity given to showPop.
     */
    private static CommodityPopWindow instance;

    private PopupWindow mPopupWindow;
    private CommodityPopViewHolder mViewHolder;
    private NativeCommodityBean mBean;
    private OnSelectChangedListener onSelectChangedListener;

    public interface OnSelectChangedListener {
        void countChanged(int count);

        void specChanged(NativeCommodityBean.ProListBean bean);

        void buyNow();

        void addToShoppingCart();
    }

    private CommodityPopWindow() {
    }

    public static CommodityPopWindow getInstance() {
        if (instance == null) {
            instance = new CommodityPopWindow();
        }
        return instance;
    }

    public boolean isShow() {
        return mPopupWindow != null && mPopupWindow.isShowing();
    }

    public void showPop(Activity activity, View anchor, NativeCommodityBean bean) {
        dismiss();
        // This is a reference comparison. A reloaded bean with equal data gets a new window, and
        // earlier choices and count are dropped.
        if (bean == mBean) {
            mPopupWindow.showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
            return;
        }
        mBean = bean;
        View view = LayoutInflater.from(activity).inflate(R.layout.pop_commodity, null);
        mViewHolder = new CommodityPopViewHolder(view);
        mViewHolder.showContent(activity, bean);
        mViewHolder.setOnSelectChangedListener(onSelectChangedListener);
        // Passing true makes the popup focusable, so it takes touches and the back key. Together
        // with the transparent background and outside touches, a tap outside closes it.
        mPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
    }

    public void setOnSelectChangedListener(OnSelectChangedListener onSelectChangedListener) {
        this.onSelectChangedListener = onSelectChangedListener;
        if (mViewHolder != null) {
            mViewHolder.setOnSelectChangedListener(onSelectChangedListener);
        }
    }

    /**
     * Does nothing when no popup has been built or it is already hidden. The window is kept so it
     * can be shown again.
     */
    public void dismiss() {
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
    }
}
