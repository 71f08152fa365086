/*
 * Shows news cards for one sunflower category: each SunFlowerBean fills an item_sun_flower card
 * with its title and image.
 */
package com.ixmerex.mbstore.ui.main.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mbstore.ixmerex.baselib.net.image.ImageLoader;
import com.mbstore.ixmerex.baselib.utils.EmptyUtil;
import com.ixmerex.mbstore.R;
import com.ixmerex.mbstore.bean.SunFlowerBean;

import java.util.List;

/**
 * 向日葵资讯卡片（两列瀑布流）
 */
public class SunFlowerOneFragmentRvAdpter extends BaseQuickAdapter<SunFlowerBean, BaseViewHolder> {

    public SunFlowerOneFragmentRvAdpter(@Nullable List<SunFlowerBean> data) {
        super(R.layout.item_sun_flower, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SunFlowerBean item) {
        helper.setText(R.id.tv_sun_title, EmptyUtil.checkString(item.getTitle()));
        ImageLoader.load((ImageView) helper.getView(R.id.iv_sun_img), item.getImgUrl());
    }
}
