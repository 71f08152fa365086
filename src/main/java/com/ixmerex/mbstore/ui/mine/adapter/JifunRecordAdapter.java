/*
 * Binds each points record to a row showing its remark, its creation time to the minute, and its
 * signed points change.
 */
package com.ixmerex.mbstore.ui.mine.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mbstore.ixmerex.baselib.utils.EmptyUtil;
import com.mbstore.ixmerex.baselib.utils.TimeUtils;
import com.ixmerex.mbstore.R;
import com.ixmerex.mbstore.bean.JifunRecordBean;

/**
 * 积分记录：来源、时间和积分变化（+获得 / -支出）
 */
public class JifunRecordAdapter extends BaseQuickAdapter<JifunRecordBean, BaseViewHolder> {

    public JifunRecordAdapter() {
        super(R.layout.item_jifun_record);
    }

    @Override
    protected void convert(BaseViewHolder helper, JifunRecordBean item) {
        // Positive amounts get a leading plus, negatives keep their own minus, and zero gets no
        // sign: 5 shows as "+5", -3 as "-3" and 0 as "0".
        helper.setText(R.id.tv_title, EmptyUtil.checkString(item.getRemark()))
                .setText(R.id.tv_time, TimeUtils.getFormatTime(item.getCreateTime(), TimeUtils.YYYY_MM_DD_HH_MM))
                .setText(R.id.tv_jifun, (item.getJifun() > 0 ? "+" : "") + item.getJifun());
    }
}
