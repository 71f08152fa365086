/*
 * Rows for own-store products: an image loaded from its path, the name, the lowest sale price
 * behind a ￥ sign and a monthly sales count.
 */
package com.ixmerex.mbstore.ui.commodity.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ixmerex.mbstore.R;
import com.mbstore.ixmerex.baselib.net.image.ImageLoader;
import com.mbstore.ixmerex.baselib.utils.EmptyUtil;
import com.mbstore.ixmerex.baselib.utils.MathUtil;
import com.ixmerex.mbstore.bean.NativeCommodityListBean;

import java.util.List;

/**
 * Own-store product list rows.
 */
public class NativeCommodityAdapter extends BaseQuickAdapter<NativeCommodityListBean, BaseViewHolder> {

    public NativeCommodityAdapter(List<NativeCommodityListBean> data) {
        super(R.layout.item_native_commodity, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NativeCommodityListBean item) {
        // getView is cast because ImageLoader.load takes an ImageView.
        ImageLoader.load((ImageView) helper.getView(R.id.iv_commodity), EmptyUtil.checkString(item.getImagePath()));
        helper.setText(R.id.tv_commodity_name, EmptyUtil.checkString(item.getProductName()))
                .setText(R.id.tv_commodity_price, "￥" + MathUtil.twoDecimalPlacesToString(item.getMinSalePrice()))
                .setText(R.id.tv_commodity_sales, "月销" + item.getSaleCounts() + "笔");
    }
}
