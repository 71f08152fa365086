/*
 * Shows the products of an order detail screen, with image, name, spec, unit price and quantity
 * for each row.
 */
package com.ixmerex.mbstore.ui.mine.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mbstore.ixmerex.baselib.net.image.ImageLoader;
import com.ixmerex.mbstore.R;
import com.ixmerex.mbstore.bean.OrderDetailBean;

import java.util.List;

public class OrderDetailAdapter extends BaseQuickAdapter<OrderDetailBean.ItemsBean, BaseViewHolder> {

    public OrderDetailAdapter(@Nullable List<OrderDetailBean.ItemsBean> data) {
        super(R.layout.item_order_detail, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderDetailBean.ItemsBean item) {
        ImageLoader.load((ImageView) helper.getView(R.id.order_detail_iv), item.getProductImg());
        helper.setText(R.id.order_detail_name, item.getProductName())
                .setText(R.id.order_detail_spec, item.getSpecsName())
                .setText(R.id.order_detail_single_price, mContext.getString(R.string.commodity_price_format, String.valueOf(item.getLastMoney())))
                .setText(R.id.order_detail_count, mContext.getString(R.string.x_count, item.getBuyNum()));
    }
}
