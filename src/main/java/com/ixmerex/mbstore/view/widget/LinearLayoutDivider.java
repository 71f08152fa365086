package com.ixmerex.mbstore.view.widget;

import android.content.Context;
import android.support.annotation.DrawableRes;

/**
 * RecyclerViewDivider taking the orientation before the divider drawable.
 */
public class LinearLayoutDivider extends RecyclerViewDivider {

    public LinearLayoutDivider(Context context, int orientation, @DrawableRes int drawableId) {
        super(context, drawableId, orientation);
    }
}
