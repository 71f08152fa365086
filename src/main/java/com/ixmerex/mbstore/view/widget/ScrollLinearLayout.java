package com.ixmerex.mbstore.view.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import com.ixmerex.mbstore.R;

/**
 * Vertical LinearLayout that shows every item of a BaseAdapter as a child (for use inside a
 * scroll view) and rebuilds them when the adapter's data changes.
 */
public class ScrollLinearLayout extends LinearLayout {

    private BaseAdapter mAdapter;

    private final DataSetObserver mObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            fillViews();
        }

        @Override
        public void onInvalidated() {
            fillViews();
        }
    };

    public ScrollLinearLayout(Context context) {
        this(context, null);
    }

    public ScrollLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setBaseAdapter(BaseAdapter adapter) {
        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(mObserver);
        }
        mAdapter = adapter;
        if (mAdapter != null) {
            mAdapter.registerDataSetObserver(mObserver);
        }
        fillViews();
    }

    /** A child whose position keeps its view type is handed back to the adapter for reuse. */
    private void fillViews() {
        int oldCount = getChildCount();
        View[] old = new View[oldCount];
        for (int i = 0; i < oldCount; i++) old[i] = getChildAt(i);
        removeAllViews();
        if (mAdapter == null) return;
        for (int i = 0; i < mAdapter.getCount(); i++) {
            int type = mAdapter.getItemViewType(i);
            View convert = i < oldCount && Integer.valueOf(type).equals(old[i].getTag(R.id.scroll_item_type)) ? old[i] : null;
            View child = mAdapter.getView(i, convert, this);
            child.setTag(R.id.scroll_item_type, type);
            addView(child);
        }
    }
}
