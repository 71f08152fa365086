package com.ixmerex.mbstore.ui.commodity.activity;

import android.os.Bundle;

import com.ixmerex.mbstore.R;
import com.ixmerex.mbstore.base.BaseActivity;

/**
 * Coupons for sale; a row opens CouponDetailActivity with "bean".
 */
public class CouponListActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.commodity_activity_placeholder);
    }

    @Override
    public void initView() {
        setTitle("优惠券");
        setBack().setOnClickListener(v -> finish());
        // PLACEHOLDER(order): the screen's body is not written yet.
    }
}
