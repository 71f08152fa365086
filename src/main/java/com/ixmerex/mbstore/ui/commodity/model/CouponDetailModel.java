/*
 * Answers the coupon detail screen's getData by submitting a coupon order for the given coupon id.
 */
package com.ixmerex.mbstore.ui.commodity.model;

import com.ixmerex.mbstore.bean.CommonBean;
import com.ixmerex.mbstore.common.ApiConstant;
import com.ixmerex.mbstore.ui.commodity.contract.CouponDetailContract;

import rx.Observable;

public class CouponDetailModel extends CouponDetailContract.Model {
    @Override
    public Observable<CommonBean> getData(String couponId) {
        // 提交优惠券订单
        return apiService.buyCoupon(ApiConstant.ACTION_COMMIT_ORDER, couponId);
    }
}
