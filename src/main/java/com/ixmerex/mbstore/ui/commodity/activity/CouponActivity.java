package com.ixmerex.mbstore.ui.commodity.activity;

import android.os.Bundle;

import com.ixmerex.mbstore.R;
import com.ixmerex.mbstore.base.BaseActivity;

/**
 * The user's bought coupons.
 */
public class CouponActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.commodity_activity_placeholder);
    }

    @Override
    public void initView() {
        setTitle("我的优惠券");
        setBack().setOnClickListener(v -> finish());
        // PLACEHOLDER(order): the screen's body is not written yet.
    }
}
