/*
 * Favourite product rows with image, name and price; edit mode adds a check box to each row. One
 * shared change listener finds the row's bean through the box's tag, stores the box state as the
 * bean's delete flag and then notifies the DataChangeListener, so the host can react to every
 * change in selection.
 */
package com.ixmerex.mbstore.ui.commodity.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixmerex.mbstore.R;
import com.mbstore.ixmerex.baselib.net.image.ImageLoader;
import com.mbstore.ixmerex.baselib.utils.EmptyUtil;
import com.mbstore.ixmerex.baselib.utils.MathUtil;
import com.ixmerex.mbstore.bean.CollectListBean;

import java.util.List;

/**
 * Favourites; in edit mode each row shows a check box that marks the bean for deletion.
 */
public class CollectAdapter extends BaseQuickAdapter<CollectListBean, BaseViewHolder> {
    private boolean isEdit;
    private DataChangeListener dataChangeListener;

    public CollectAdapter(List<CollectListBean> data, boolean edit) {
        super(R.layout.item_collect, data);
        // The initial edit flag decides whether the check boxes are visible on the first bind.
        isEdit = edit;
    }

    @Override
    protected void convert(BaseViewHolder helper, CollectListBean item) {
        ImageLoader.load((ImageView) helper.getView(R.id.iv_collect), EmptyUtil.checkString(item.getImagePath()));
        helper.setText(R.id.tv_collect_name, EmptyUtil.checkString(item.getProductName()))
                .setText(R.id.tv_collect_price, "￥" + MathUtil.twoDecimalPlacesToString(item.getMinSalePrice()));
        CheckBox checkBox = helper.getView(R.id.cb_collect);
        // Detaching the listener before setChecked keeps binding a recycled box from writing a
        // delete flag or notifying the host.
        checkBox.setOnCheckedChangeListener(null);
        checkBox.setVisibility(isEdit ? View.VISIBLE : View.GONE);
        checkBox.setChecked(item.isDelete());
        // The tag ties the box to the bean currently shown; it is set before the listener is
        // reattached, so the listener always reads the right bean.
        checkBox.setTag(item);
        checkBox.setOnCheckedChangeListener(checkedChangeListener);
    }

    public void setEdit(boolean isEdit) {
        this.isEdit = isEdit;
        // Rebinds all rows so every check box shows or hides together.
        notifyDataSetChanged();
    }

    /**
     * One instance serves all rows; it relies on the tag rather than on a captured bean.
     */
    private CompoundButton.OnCheckedChangeListener checkedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            ((CollectListBean) buttonView.getTag()).setDelete(isChecked);
            // The host listener is optional; without it only the bean's flag changes.
            if (dataChangeListener != null)
                dataChangeListener.onDataChangeListener();
        }
    };

    public DataChangeListener getDataChangeListener() {
        return dataChangeListener;
    }

    public void setDataChangeListener(DataChangeListener dataChangeListener) {
        this.dataChangeListener = dataChangeListener;
    }

    public interface DataChangeListener {
        void onDataChangeListener();
    }
}
