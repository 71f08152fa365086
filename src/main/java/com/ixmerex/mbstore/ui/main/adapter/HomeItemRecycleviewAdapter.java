/*
 * Lists a home category's goods: each HomeItemFragmentBean fills one item_home_item row with
 * title, price, coupon text and picture.
 */
package com.ixmerex.mbstore.ui.main.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mbstore.ixmerex.baselib.net.image.ImageLoader;
import com.mbstore.ixmerex.baselib.utils.EmptyUtil;
import com.ixmerex.mbstore.R;
import com.ixmerex.mbstore.bean.HomeItemFragmentBean;

import java.util.List;

/**
 * 首页分类下的商品列表
 */
public class HomeItemRecycleviewAdapter extends BaseQuickAdapter<HomeItemFragmentBean, BaseViewHolder> {

    public HomeItemRecycleviewAdapter(@Nullable List<HomeItemFragmentBean> data) {
        super(R.layout.item_home_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeItemFragmentBean item) {
        helper.setText(R.id.tv_item_title, EmptyUtil.checkString(item.getTitle()));
        // The final price is formatted into the main_price string resource through mContext, the
        // context the adapter library holds. The surrounding text therefore comes from resources,
        // and the bean supplies only the number. A null price still reaches the format through
        // EmptyUtil.checkString.
        helper.setText(R.id.tv_item_price, mContext.getString(R.string.main_price, EmptyUtil.checkString(item.getZk_final_price())));
        helper.setText(R.id.tv_item_coupon, EmptyUtil.checkString(item.getCoupon_info()));
        ImageLoader.load((ImageView) helper.getView(R.id.iv_item_img), item.getPict_url());
    }
}
