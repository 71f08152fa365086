/*
 * Shows one row per tracking record, with its text and its time.
 */
package com.ixmerex.mbstore.ui.mine.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixmerex.mbstore.R;
import com.ixmerex.mbstore.bean.KdMsgBean;

/**
 * 物流跟踪：每条记录一行，时间和内容
 */
public class LogisticsAdapter extends BaseQuickAdapter<KdMsgBean, BaseViewHolder> {

    public LogisticsAdapter() {
        // Starts with no data; rows arrive later through the adapter's data setters.
        super(R.layout.item_logistics, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, KdMsgBean item) {
        helper.setText(R.id.tv_context, item.getContext())
                .setText(R.id.tv_time, item.getTime());
    }
}
