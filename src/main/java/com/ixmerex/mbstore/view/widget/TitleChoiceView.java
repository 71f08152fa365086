/*
 * Inflates a layout holding a two-button radio group into a horizontal row and forwards each check
 * change to a single listener as a left or right callback. Subclasses can swap the layout through
 * getLayoutRes. The replacement layout must keep the ids rb_choice_left, rb_choice_right and
 * rg_title_choice, because the constructor looks them up right after inflating and calls the group
 * directly.
 */
package com.ixmerex.mbstore.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.ixmerex.mbstore.R;

/**
 * Two-tab title switch (left checked at start); reports which tab the user checks.
 */
public class TitleChoiceView extends LinearLayout implements RadioGroup.OnCheckedChangeListener {

    /**
     * Protected so subclasses can set the tab labels.
     */
    protected RadioButton rbLeft;
    protected RadioButton rbRight;

    private TitleCheckChangeListener titleCheckChangeListener;

    public interface TitleCheckChangeListener {
        void onLeftChecked();

        void onRightChecked();
    }

    public TitleChoiceView(Context context) {
        this(context, null);
    }

    public TitleChoiceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        LayoutInflater.from(context).inflate(getLayoutRes(), this, true);
        rbLeft = (RadioButton) findViewById(R.id.rb_choice_left);
        rbRight = (RadioButton) findViewById(R.id.rb_choice_right);
        ((RadioGroup) findViewById(R.id.rg_title_choice)).setOnCheckedChangeListener(this);
    }

    /**
     * This runs inside the superclass constructor, before any subclass constructor body or field
     * initializer. An override must therefore return a constant and must not read subclass fields.
     */
    protected int getLayoutRes() {
        return R.layout.layout_title_choice;
    }

    public void setTitleCheckChangeListener(TitleCheckChangeListener titleCheckChangeListener) {
        this.titleCheckChangeListener = titleCheckChangeListener;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // With no listener set, check changes are dropped, including any made before
        // setTitleCheckChangeListener is called.
        if (titleCheckChangeListener == null) return;
        if (checkedId == R.id.rb_choice_left) {
            titleCheckChangeListener.onLeftChecked();
        } else if (checkedId == R.id.rb_choice_right) {
            titleCheckChangeListener.onRightChecked();
        }
    }
}
