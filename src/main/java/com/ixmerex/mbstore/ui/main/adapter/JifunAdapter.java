/*
 * Lists products redeemable with points: each JifunListBean fills one item_jifun row with its
 * name, points cost and image.
 */
package com.ixmerex.mbstore.ui.main.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mbstore.ixmerex.baselib.net.image.ImageLoader;
import com.mbstore.ixmerex.baselib.utils.EmptyUtil;
import com.ixmerex.mbstore.R;
import com.ixmerex.mbstore.bean.JifunListBean;

import java.util.List;

/**
 * 积分商品列表
 */
public class JifunAdapter extends BaseQuickAdapter<JifunListBean, BaseViewHolder> {

    public JifunAdapter(@Nullable List<JifunListBean> data) {
        super(R.layout.item_jifun, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, JifunListBean item) {
        helper.setText(R.id.tv_jifun_name, EmptyUtil.checkString(item.getProductName()));
        // getMinSaleJifun is passed unchanged as the format argument of main_jifun_points. Its
        // type must match that resource's placeholder, or getString throws at runtime.
        helper.setText(R.id.tv_jifun_points, mContext.getString(R.string.main_jifun_points, item.getMinSaleJifun()));
        ImageLoader.load((ImageView) helper.getView(R.id.iv_jifun_img), item.getImagePath());
    }
}
