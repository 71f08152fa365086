/*
 * Shows recommended products with image, name and market price. The adapter starts with no list,
 * and its data is supplied later through the base adapter.
 */
package com.ixmerex.mbstore.ui.commodity.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mbstore.ixmerex.baselib.net.image.ImageLoader;
import com.ixmerex.mbstore.MBStoreApp;
import com.ixmerex.mbstore.R;
import com.ixmerex.mbstore.bean.RecommendBean;

public class RecommendAdapter extends BaseQuickAdapter<RecommendBean, BaseViewHolder> {

    public RecommendAdapter() {
        super(R.layout.item_recommend, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, RecommendBean item) {
        // The price text comes from the price_with_unit string resource, read through the app-wide
        // context, with the market price passed in as text.
        ImageLoader.load((ImageView) helper.getView(R.id.onsale_iv), item.getImagePath());
        helper.setText(R.id.onsale_name, item.getProductName())
                .setText(R.id.onsale_price, MBStoreApp.appContext.getString(R.string.price_with_unit, "" + item.getMarketPrice()));
    }
}
