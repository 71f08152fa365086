package com.ixmerex.mbstore.ui.commodity.activity;

import android.os.Bundle;

import com.ixmerex.mbstore.R;
import com.ixmerex.mbstore.base.BaseActivity;

/**
 * Own-store product list (extra "pid").
 */
public class NativeCommodityListActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.commodity_activity_placeholder);
    }

    @Override
    public void initView() {
        setTitle("商品列表");
        setBack().setOnClickListener(v -> finish());
        // PLACEHOLDER(product): the screen's body is not written yet.
    }
}
