/*
 * Shows second-level categories in a grid, where each ClassBean fills one item_class_two cell with
 * its name and logo.
 */
package com.ixmerex.mbstore.ui.main.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mbstore.ixmerex.baselib.net.image.ImageLoader;
import com.mbstore.ixmerex.baselib.utils.EmptyUtil;
import com.ixmerex.mbstore.R;
import com.ixmerex.mbstore.bean.ClassBean;

import java.util.List;

/**
 * 二级分类网格
 */
public class ClassTwoListAdapter extends BaseQuickAdapter<ClassBean, BaseViewHolder> {

    public ClassTwoListAdapter(@Nullable List<ClassBean> data) {
        super(R.layout.item_class_two, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ClassBean item) {
        // The adapter library calls convert once per bound cell. The name goes through
        // EmptyUtil.checkString, and the logo URL is handed to ImageLoader for that cell's own
        // image view.
        helper.setText(R.id.tv_class_name, EmptyUtil.checkString(item.getCategoryName()));
        ImageLoader.load((ImageView) helper.getView(R.id.iv_class_img), item.getLogoImg());
    }
}
