/*
 * Takes vertical scroll from a nested child until its own offset reaches a fixed 142 dp threshold.
 * A positive dy is consumed here while scrollY is below that threshold. A negative dy is consumed
 * here while scrollY is above 0 and the child cannot scroll further up. Everything else goes to
 * the default nested handling. Flings also scroll this view while it is within the threshold and
 * the child is at its top.
 */
package com.ixmerex.mbstore.view.widget;

import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;
import android.view.View;

import com.mbstore.ixmerex.baselib.utils.LogUtil;
import com.mbstore.ixmerex.baselib.utils.ScreenUtil;

public class MBNestedScrollView extends NestedScrollView {

    /**
     * Threshold in pixels, computed on first use; 0 means not yet computed.
     */
    private int bottomY;

    public MBNestedScrollView(Context context) {
        super(context);
    }

    public MBNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MBNestedScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean isNestedScrollingEnabled() {
        return super.isNestedScrollingEnabled();
    }

    /**
     * 滚动之前，先判断本层是否可以接受
     */
    @Override
    public void onNestedPreScroll(View target, int dx, int dy, int[] consumed) {
        getChildViewHeight();
        // Example: with bottomY 426 px (142 dp at 3x density), scrollY 100 and dy 30, hiddenTop is
        // true, so this view scrolls 30 and reports all 30 as consumed.
        boolean hiddenTop = dy > 0 && getScrollY() < bottomY;
        boolean showTop = dy < 0 && getScrollY() > 0 && !ViewCompat.canScrollVertically(target, -1);

        LogUtil.i("getView", getScrollY() + " " + bottomY + "," + hiddenTop + "," + showTop);
        if (hiddenTop || showTop) {
            scrollBy(0, dy);
            consumed[1] = dy;
        } else {
            super.onNestedPreScroll(target, dx, dy, consumed);
        }
    }

    /**
     * 传给嵌套滚动布局
     */
    @Override
    public boolean onNestedPreFling(View target, float velocityX, float velocityY) {
        getChildViewHeight();
        LogUtil.i("getView", "onNestedPreFling==" + getScrollY() + " " + bottomY);
        // The super result is returned whether or not this view also flings.
        if (bottomY >= getScrollY() && !target.canScrollVertically(-1))
            fling((int) velocityY);
        return super.onNestedPreFling(target, velocityX, velocityY);
    }

    private void getChildViewHeight() {
        if (bottomY != 0) return;
        bottomY = ScreenUtil.dp2px(getContext(), 142);
    }
}
