/*
 * Reuses CouponActivity's screen and flow for coupons on sale, adding a row click that opens
 * CouponDetailActivity with the tapped bean under "bean".
 */
package com.ixmerex.mbstore.ui.commodity.activity;

import android.content.Intent;

import com.ixmerex.mbstore.common.ApiConstant;

/**
 * Coupons for sale; a row opens CouponDetailActivity with "bean".
 */
public class CouponListActivity extends CouponActivity {

    @Override
    public void initView() {
        // The listener is set before init runs, so it is already on the adapter when the first
        // rows arrive.
        mAdapter.setOnItemClickListener((adapter, view, position) ->
                startActivity(new Intent(this, CouponDetailActivity.class).putExtra("bean", mAdapter.getItem(position))));
        init("优惠券", ApiConstant.ACTION_GET_COUPON_BUY_LIST);
    }
}
