/*
 * Shows a static screen from its layout with a title and a back button that finishes the activity;
 * it attaches no presenter and requests no data.
 */
package com.ixmerex.mbstore.ui.mine.activity;

import android.os.Bundle;
import android.view.View;

import com.ixmerex.mbstore.R;
import com.ixmerex.mbstore.base.BaseActivity;

/**
 * 客服
 */
public class CustomerActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer);
    }

    @Override
    public void initView() {
        setTitle(getString(R.string.customer_service));
        // setBack returns the back view, so the listener is attached to it directly.
        setBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
