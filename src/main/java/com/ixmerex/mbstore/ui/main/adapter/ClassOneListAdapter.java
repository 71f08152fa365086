/*
 * Top-level category list with one highlighted row. selected holds that row's index, and each bind
 * marks the name view selected when its position matches. A tap moves the index, redraws every row
 * and reports the category id through the optional SelectItem callback. setNewData resets the
 * highlight to the first row.
 */
package com.ixmerex.mbstore.ui.main.adapter;

import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mbstore.ixmerex.baselib.utils.EmptyUtil;
import com.ixmerex.mbstore.R;
import com.ixmerex.mbstore.bean.ClassBean;

import java.util.List;

/**
 * 一级分类列表：点击后高亮当前项并请求其二级分类
 */
public class ClassOneListAdapter extends BaseQuickAdapter<ClassBean, BaseViewHolder> {
    private int selected;
    private SelectItem selectItem;

    public ClassOneListAdapter(@Nullable List<ClassBean> data) {
        super(R.layout.item_class_one, data);
    }

    public void setSelectItem(SelectItem selectItem) {
        this.selectItem = selectItem;
    }

    @Override
    public void setNewData(@Nullable List<ClassBean> data) {
        selected = 0;
        super.setNewData(data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final ClassBean item) {
        // The position comes from indexOf, so two equal items would both get the index of the
        // first.
        final int position = getData().indexOf(item);
        helper.setText(R.id.tv_class_name, EmptyUtil.checkString(item.getCategoryName()));
        helper.getView(R.id.tv_class_name).setSelected(position == selected);
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selected = position;
                // The whole list is redrawn so the previously highlighted row also loses its
                // selected state.
                notifyDataSetChanged();
                if (selectItem != null) selectItem.requestData(EmptyUtil.checkString(item.getId()));
            }
        });
    }

    public interface SelectItem {
        void requestData(String id);
    }
}
