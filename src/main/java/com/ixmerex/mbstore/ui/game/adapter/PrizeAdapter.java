/*
 * Binds each prize to one item_prize row. It shows the name and, when a creation time is set, that
 * time in the YYYY_MM_DD_HH_MM pattern; a zero time leaves the time text empty.
 */
package com.ixmerex.mbstore.ui.game.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mbstore.ixmerex.baselib.utils.EmptyUtil;
import com.mbstore.ixmerex.baselib.utils.TimeUtils;
import com.ixmerex.mbstore.R;
import com.ixmerex.mbstore.bean.PrizeBean;

/**
 * 奖品：名称；中奖记录另有中奖时间
 */
public class PrizeAdapter extends BaseQuickAdapter<PrizeBean, BaseViewHolder> {

    public PrizeAdapter() {
        super(R.layout.item_prize);
    }

    @Override
    protected void convert(BaseViewHolder helper, PrizeBean item) {
        helper.setText(R.id.tv_name, EmptyUtil.checkString(item.getName()))
                .setText(R.id.tv_time, item.getCreateTime() == 0 ? "" : TimeUtils.getFormatTime(item.getCreateTime(), TimeUtils.YYYY_MM_DD_HH_MM));
    }
}
