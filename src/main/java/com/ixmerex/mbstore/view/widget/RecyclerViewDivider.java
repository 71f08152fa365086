/*
 * Draws a drawable divider after RecyclerView items and reserves space for it, in vertical or
 * horizontal layout. getItemOffsets adds the drawable's intrinsic height below every item, or its
 * intrinsic width to the right of it. onDraw paints the drawable inside that gap for each visible
 * child except the last. When the RecyclerView clips to padding, the drawing is clipped to the
 * padded area too. The orientation is validated when set and chooses both the offsets and the
 * drawing routine.
 */
package com.ixmerex.mbstore.view.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.ixmerex.mbstore.R;

public class RecyclerViewDivider extends RecyclerView.ItemDecoration {

    /**
     * These values equal LinearLayout's, so LinearLayoutManager's orientation constants also pass
     * setOrientation.
     */
    public static final int HORIZONTAL = LinearLayout.HORIZONTAL;
    public static final int VERTICAL = LinearLayout.VERTICAL ;

    private int mOrientation;

    private Drawable mDivider;
    private final Rect mBounds = new Rect();

    public RecyclerViewDivider(Context context, int orientation) {
        // Default divider drawable, used when no drawable id is given.
        mDivider = context.getResources().getDrawable(R.drawable.bg_light_gray_line);
        setOrientation(orientation);
    }

    public RecyclerViewDivider(Context context, @DrawableRes int drawableId, int orientation) {
        mDivider = context.getResources().getDrawable(drawableId);
        setOrientation(orientation);
    }

    public void setOrientation(int orientation) {
        // Any other value throws, so mOrientation is always one of the two constants.
        if (orientation != HORIZONTAL && orientation != VERTICAL) {
            throw new IllegalArgumentException("Invalid orientation. It should be either HORIZONTAL or VERTICAL");
        }
        mOrientation = orientation;
    }

    public void setDrawable(@NonNull Drawable drawable) {
        // Rejects null at runtime as well, since @NonNull is only an annotation.
        if (drawable == null) {
            throw new IllegalArgumentException("Drawable cannot be null.");
        }
        mDivider = drawable;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Without a layout manager no children are laid out, so drawing is skipped; drawHorizontal
        // also calls the layout manager directly.
        if (parent.getLayoutManager() == null) {
            return;
        }
        if (mOrientation == VERTICAL) {
            drawVertical(c, parent);
        } else {
            drawHorizontal(c, parent);
        }
    }

    @SuppressLint("NewApi")
    private void drawVertical(Canvas canvas, RecyclerView parent) {
        // save and restore bracket the clipRect so the clip does not reach anything drawn later on
        // the same canvas.
        canvas.save();
        final int left;
        final int right;
        //noinspection AndroidLintNewApi
        if (parent.getClipToPadding()) {
            left = parent.getPaddingLeft();
            right = parent.getWidth() - parent.getPaddingRight();
            // With clipToPadding the divider spans only the content width, and parts in the
            // padding area are clipped away.
            canvas.clipRect(left, parent.getPaddingTop(), right,
                    parent.getHeight() - parent.getPaddingBottom());
        } else {
            left = 0;
            right = parent.getWidth();
        }

        final int childCount = parent.getChildCount();
        // Stops before the last visible child, so the final on-screen item gets no line even
        // though getItemOffsets reserved space for it.
        for (int i = 0; i < childCount - 1; i++) {
            final View child = parent.getChildAt(i);
            parent.getDecoratedBoundsWithMargins(child, mBounds);
            // The divider sits at the bottom of the decorated bounds, which include the offset
            // from getItemOffsets, and follows translationY during animations. Example: bounds
            // bottom 300, translation 0 and drawable height 2 give a divider from 298 to 300.
            final int bottom = mBounds.bottom + Math.round(ViewCompat.getTranslationY(child));
            final int top = bottom - mDivider.getIntrinsicHeight();
            mDivider.setBounds(left, top, right, bottom);
            mDivider.draw(canvas);
        }
        canvas.restore();
    }

    @SuppressLint("NewApi")
    private void drawHorizontal(Canvas canvas, RecyclerView parent) {
        canvas.save();
        final int top;
        final int bottom;
        //noinspection AndroidLintNewApi
        if (parent.getClipToPadding()) {
            top = parent.getPaddingTop();
            bottom = parent.getHeight() - parent.getPaddingBottom();
            canvas.clipRect(parent.getPaddingLeft(), top,
                    parent.getWidth() - parent.getPaddingRight(), bottom);
        } else {
            top = 0;
            bottom = parent.getHeight();
        }

        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount - 1; i++) {
            final View child = parent.getChildAt(i);
            parent.getLayoutManager().getDecoratedBoundsWithMargins(child, mBounds);
            // Mirrors the vertical case on the x axis: the right edge plus translationX, with the
            // drawable's intrinsic width as its width.
            final int right = mBounds.right + Math.round(ViewCompat.getTranslationX(child));
            final int left = right - mDivider.getIntrinsicWidth();
            mDivider.setBounds(left, top, right, bottom);
            mDivider.draw(canvas);
        }
        canvas.restore();
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (mOrientation == VERTICAL) {
            outRect.set(0, 0, 0, mDivider.getIntrinsicHeight());
        } else {
            outRect.set(0, 0, mDivider.getIntrinsicWidth(), 0);
        }
    }
}
