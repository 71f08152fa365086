/*
 * Coupon rows showing the title, the face value followed by its rule text, and a purchase price.
 */
package com.ixmerex.mbstore.ui.commodity.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mbstore.ixmerex.baselib.utils.EmptyUtil;
import com.mbstore.ixmerex.baselib.utils.MathUtil;
import com.ixmerex.mbstore.R;
import com.ixmerex.mbstore.bean.CouponListBean;

/**
 * Coupon rows: title, face value and use rule, price in money or points.
 */
public class CouponAdapter extends BaseQuickAdapter<CouponListBean, BaseViewHolder> {

    public CouponAdapter() {
        super(R.layout.item_coupon);
    }

    @Override
    protected void convert(BaseViewHolder helper, CouponListBean item) {
        helper.setText(R.id.tv_coupon_title, EmptyUtil.checkString(item.getTitles()))
                .setText(R.id.tv_coupon_money, "￥" + MathUtil.twoDecimalPlacesToString(item.getMoneys()) + "  " + EmptyUtil.checkString(item.getContent()))
                .setText(R.id.tv_coupon_price, item.getBuyJifun() > 0 ? item.getBuyJifun() + "积分"
                        : item.getBuyMoney() > 0 ? "￥" + MathUtil.twoDecimalPlacesToString(item.getBuyMoney()) : "免费");
    }
}
