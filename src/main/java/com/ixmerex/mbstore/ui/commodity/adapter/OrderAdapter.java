/*
 * Lists order codes as plain text rows, one row per string, each prefixed with an order-number
 * label.
 */
package com.ixmerex.mbstore.ui.commodity.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixmerex.mbstore.R;

import java.util.List;

/**
 * One row per order code of the order being paid.
 */
public class OrderAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public OrderAdapter(List<String> orderCodes) {
        super(R.layout.item_order_code, orderCodes);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // The code string is shown as given after the label.
        helper.setText(R.id.tv_order_code, "订单编号：" + item);
    }
}
