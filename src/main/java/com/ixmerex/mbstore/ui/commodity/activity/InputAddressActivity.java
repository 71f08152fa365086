package com.ixmerex.mbstore.ui.commodity.activity;

import android.os.Bundle;

import com.ixmerex.mbstore.R;
import com.ixmerex.mbstore.base.BaseActivity;

/**
 * Adds or edits an address (extras "address", "editChoose").
 */
public class InputAddressActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.commodity_activity_placeholder);
    }

    @Override
    public void initView() {
        setTitle("收货地址");
        setBack().setOnClickListener(v -> finish());
        // PLACEHOLDER(order): the screen's body is not written yet.
    }
}
