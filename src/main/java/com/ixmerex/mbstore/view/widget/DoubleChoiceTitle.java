package com.ixmerex.mbstore.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.ixmerex.mbstore.R;

/**
 * Title bar with a back icon (rl_title_back) and two tabs; the right tab is checked at start.
 */
public class DoubleChoiceTitle extends TitleChoiceView {

    public DoubleChoiceTitle(Context context) {
        this(context, null);
    }

    public DoubleChoiceTitle(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.layout_double_choice_title;
    }

    public void setLeftIcon(int resId) {
        ((ImageView) findViewById(R.id.iv_double_title_icon)).setImageResource(resId);
    }

    public void setDoubleTitle(String left, String right) {
        rbLeft.setText(left);
        rbRight.setText(right);
    }
}
