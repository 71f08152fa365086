/*
 * Stacks two pages vertically and shifts both by the same translation, mOffset, to slide between
 * them. onInterceptTouchEvent decides when a vertical drag belongs to this layout instead of the
 * pages. When closed, that is an upward drag the front page cannot scroll further down. When open,
 * it is a downward drag the details cannot scroll back. onTouchEvent follows the finger, and on
 * release animateTo settles fully open or closed and reports any status change. onLayout keeps an
 * open layout at the full offset.
 */
package com.ixmerex.mbstore.view.slidedetails;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * Two children: the front page (child 0) and the details (child 1) below it. Pulling up at the
 * bottom of the front page opens the details, pulling down at the top of the details closes them.
 * When open, the details start diffOffset px below the top (room for a title bar).
 */
public class SlideDetailsLayout extends ViewGroup {

    public enum Status {
        CLOSE, OPEN
    }

    public interface OnSlideDetailsListener {
        void onStatusChanged(Status status);
    }

    /**
     * Fraction of the full slide a drag must pass to switch state. With a maximum offset of 1770
     * px, the drag must exceed 354 px.
     */
    private static final float THRESHOLD = 0.2f;

    private Status mStatus = Status.CLOSE;
    private OnSlideDetailsListener mListener;
    private int mDiffOffset;
    private int mTouchSlop;
    /** how far the pages are pulled up, 0 (closed) .. getMaxOffset() (open) */
    private float mOffset;
    /**
     * The down position decides the slop and direction tests. mLastY supplies the delta for each
     * move in onTouchEvent.
     */
    private float mDownX, mDownY, mLastY;
    private ValueAnimator mAnimator;

    public SlideDetailsLayout(Context context) {
        this(context, null);
    }

    public SlideDetailsLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnSlideDetailsListener(OnSlideDetailsListener listener) {
        mListener = listener;
    }

    public void setDiffOffset(int diffOffset) {
        mDiffOffset = diffOffset;
        requestLayout();
    }

    private int getMaxOffset() {
        // Height minus the space left for the title bar, never negative. For example, 1920 - 150
        // gives 1770.
        return Math.max(0, getMeasuredHeight() - mDiffOffset);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Uses the parent's sizes whatever the spec mode is, so this layout needs a bounded size
        // from its parent.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec));
        int width = MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            // The details page is shorter by diffOffset, so when translated by the full offset it
            // runs from diffOffset down to this layout's bottom.
            int height = getMeasuredHeight() - (i == 0 ? 0 : mDiffOffset);
            getChildAt(i).measure(width, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int top = 0;
        // Child 1 starts exactly where child 0 ends, at this layout's full height, just off
        // screen.
        for (int i = 0; i < getChildCount() && i < 2; i++) {
            View child = getChildAt(i);
            child.layout(0, top, child.getMeasuredWidth(), top + child.getMeasuredHeight());
            top += child.getMeasuredHeight();
        }
        // A layout pass can change the height, so an open layout resets mOffset to the new
        // maximum.
        if (mStatus == Status.OPEN) mOffset = getMaxOffset();
        applyOffset();
    }

    private void applyOffset() {
        for (int i = 0; i < getChildCount(); i++) {
            // The pages move by translation instead of layout, so dragging causes no measure or
            // layout pass.
            getChildAt(i).setTranslationY(-mOffset);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // With fewer than two children there is no details page to slide to.
        if (!isEnabled() || getChildCount() < 2) return false;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = mLastY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - mDownY;
                // Moves inside the touch slop, or more horizontal than vertical, stay with the
                // children.
                if (Math.abs(dy) < mTouchSlop || Math.abs(dy) < Math.abs(ev.getX() - mDownX)) return false;
                mLastY = ev.getY();
                if (mStatus == Status.CLOSE) {
                    // When closed, only an upward drag is taken, and only when the front page
                    // under the finger cannot scroll any further down.
                    return dy < 0 && !canScroll(getChildAt(0), 1, ev.getX(), ev.getY());
                }
                // When open, only a downward drag is taken, and only when the details cannot
                // scroll back up. y is moved into the details page's coordinates, since that page
                // sits at getTop() and is shifted up by mOffset.
                return dy > 0 && !canScroll(getChildAt(1), -1, ev.getX(), ev.getY() - getChildAt(1).getTop() + mOffset);
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!isEnabled() || getChildCount() < 2) return false;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Claiming DOWN keeps the later moves coming here when no child consumed the
                // touch.
                return true;
            case MotionEvent.ACTION_MOVE:
                // Moving the finger up raises the offset, clamped to 0..max. For example, offset
                // 100, lastY 800 and y 760 give 140.
                mOffset = Math.max(0, Math.min(getMaxOffset(), mOffset + mLastY - ev.getY()));
                mLastY = ev.getY();
                applyOffset();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Distance pulled away from the current state. For example, with max 1770: closed
                // at offset 400 gives 400 > 354, so it opens. Open at offset 1600 gives 170, so it
                // stays open.
                float moved = mStatus == Status.CLOSE ? mOffset : getMaxOffset() - mOffset;
                boolean flip = moved > getMaxOffset() * THRESHOLD;
                animateTo(flip == (mStatus == Status.CLOSE) ? Status.OPEN : Status.CLOSE);
                return true;
        }
        return super.onTouchEvent(ev);
    }

    private void animateTo(final Status target) {
        // Stops a running animation so only one animator writes mOffset; the new one starts from
        // the current offset.
        if (mAnimator != null) mAnimator.cancel();
        mAnimator = ValueAnimator.ofFloat(mOffset, target == Status.OPEN ? getMaxOffset() : 0);
        mAnimator.setDuration(250);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mOffset = (float) animation.getAnimatedValue();
                applyOffset();
            }
        });
        mAnimator.start();
        // The status changes when the animation starts, so during the 250 ms slide the touch logic
        // already uses the target. Snapping back to the same state reports nothing.
        if (target != mStatus) {
            mStatus = target;
            if (mListener != null) mListener.onStatusChanged(target);
        }
    }

    /** Whether v, or a visible descendant under (x, y) in v's coordinates, can scroll in direction. */
    private boolean canScroll(View v, int direction, float x, float y) {
        // Direction 1 asks whether there is more content below, and -1 whether there is more
        // above.
        if (v.canScrollVertically(direction)) return true;
        if (v instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) v;
            // Checks children from last to first, so the one drawn on top is tried first.
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View child = group.getChildAt(i);
                // Converts the point into the child's coordinates using the parent's scroll and
                // the child's position and translation, so only visible children under the point
                // are searched.
                float cx = x + group.getScrollX() - child.getLeft() - child.getTranslationX();
                float cy = y + group.getScrollY() - child.getTop() - child.getTranslationY();
                if (child.getVisibility() == VISIBLE && cx >= 0 && cy >= 0 && cx < child.getWidth() && cy < child.getHeight()
                        && canScroll(child, direction, cx, cy)) {
                    return true;
                }
            }
        }
        return false;
    }
}
