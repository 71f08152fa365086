/*
 * Inflates a layout holding an image, a text line and a button into a centred vertical panel.
 * Callers fill the parts from resource ids and reach the button to attach a click handler.
 */
package com.ixmerex.mbstore.view.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixmerex.mbstore.R;

/**
 * Empty-list view: image, text and a button, centred. A resource of 0 hides its part.
 */
public class BlankView extends LinearLayout {

    private ImageView ivImg;
    private TextView tvText;
    private Button button;

    public BlankView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        LayoutInflater.from(context).inflate(R.layout.layout_blank_view, this, true);
        ivImg = (ImageView) findViewById(R.id.iv_blank_img);
        tvText = (TextView) findViewById(R.id.tv_blank_text);
        button = (Button) findViewById(R.id.btn_blank);
    }

    /**
     * A zero id hides the text or image part. A non-zero id sets the part and makes it visible
     * again, so one view can switch between empty states.
     */
    public void setRes(int textRes, int imgRes, int buttonTextRes) {
        if (textRes != 0) {
            tvText.setText(textRes);
            tvText.setVisibility(VISIBLE);
        } else {
            tvText.setVisibility(GONE);
        }
        if (imgRes != 0) {
            ivImg.setImageResource(imgRes);
            ivImg.setVisibility(VISIBLE);
        } else {
            ivImg.setVisibility(GONE);
        }
        // A zero button id leaves the button's current text and visibility as they were, unlike
        // the text and image parts.
        if (buttonTextRes != 0) {
            button.setText(buttonTextRes);
        }
    }

    public Button getButton() {
        return button;
    }
}
