/*
 * Binds products open to bargaining: image, name, price, sale count, and a button whose label and
 * background depend on whether the user already has a bargain under way. The buyType value sets a
 * status tag and the day counts. Zero means ended, a positive value means running with that many
 * days left, and a negative value means not yet started. An optional DataChangeListener is held
 * and is called by a check-change listener after that listener updates the item stored in the
 * button's tag.
 */
package com.ixmerex.mbstore.ui.commodity.adapter;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mbstore.ixmerex.baselib.net.image.ImageLoader;
import com.mbstore.ixmerex.baselib.utils.EmptyUtil;
import com.ixmerex.mbstore.R;
import com.ixmerex.mbstore.bean.CollectListBean;
import com.ixmerex.mbstore.bean.RandomBargainListBean;

import java.util.List;

public class RandomBargainAdapter extends BaseQuickAdapter<RandomBargainListBean, BaseViewHolder> {

    /**
     * Optional callback; while it is null, selection changes are not reported.
     */
    private DataChangeListener dataChangeListener;

    public RandomBargainAdapter(List<RandomBargainListBean> data) {
        super(R.layout.item_random_bargain_commodity, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, RandomBargainListBean item) {
        ImageLoader.load((ImageView) helper.getView(R.id.home_list_iv), EmptyUtil.checkString(item.getPicImgs()));
        helper.setText(R.id.introduce, item.getSaleCounts() + "人已砍");
        helper.setText(R.id.tv_shopping_name, "￥" + item.getMinSalePrice());
        helper.setText(R.id.home_list_description, item.getProductName());
        helper.setText(R.id.home_list_description, item.getProductName());
        helper.addOnClickListener(R.id.tv_add_shopping_cat);//砍价按钮点击事件
        final TextView tv_add_shopping_cat = helper.getView(R.id.tv_add_shopping_cat);
        tv_add_shopping_cat.setTextColor(mContext.getResources().getColor(R.color.white));
        // An empty ctid means no bargain is running for this product, so the button starts one;
        // otherwise the button continues the existing bargain.
        if (EmptyUtil.isEmpty(item.getCtid())) {//没有砍价活动
            tv_add_shopping_cat.setBackgroundResource(R.drawable.bg_coloraccent_selector);
            tv_add_shopping_cat.setText("立即砍价");
        } else {//已经在砍价活动中
            tv_add_shopping_cat.setBackgroundResource(R.drawable.bg_purple_selector);
            tv_add_shopping_cat.setText("继续砍价");
        }

        TextView tv_tag = helper.getView(R.id.tv_tag);
        TextView tv_right = helper.getView(R.id.tv_right);
        TextView tv_lift = helper.getView(R.id.tv_lift);
        View v_time_out = helper.getView(R.id.v_time_out);
        // For example, buyType 4 gives 进行中 and 还有4天. A value of -2 gives 未开始 and 还有2天, with the
        // left text cleared. A value of 0 gives 已结束 with the time-out overlay shown.
        int buyType = item.getBuyType();
        if (buyType == 0) {
            tv_tag.setText("已结束");
            tv_tag.setBackgroundResource(R.drawable.bg_pink_b_l_shape);
            v_time_out.setVisibility(View.VISIBLE);
            tv_right.setText(item.getSaleCounts() + "件已售 | 还有" + buyType + "天");
            tv_lift.setText("已有" + item.getVistiCounts() + "人砍价");
        } else if (buyType > 0) {
            tv_tag.setText("进行中");
            tv_tag.setBackgroundResource(R.drawable.bg_pink_b_l_shape);
            v_time_out.setVisibility(View.GONE);
            tv_right.setText(item.getSaleCounts() + "件已售 | 还有" + buyType + "天");
            tv_lift.setText("已有" + item.getVistiCounts() + "人砍价");
        } else {
            tv_tag.setText("未开始");
            tv_tag.setBackgroundResource(R.drawable.bg_cyan_b_l_shape);
            v_time_out.setVisibility(View.GONE);
            tv_right.setText("还有" + Math.abs(buyType) + "天");
            tv_lift.setText("");
        }

    }

    public void setEdit(boolean isEdit) {
    }


    /**
     * Copies the new checked state onto the CollectListBean stored as the button's tag, then
     * notifies the data change listener if one is set.
     */
    private CompoundButton.OnCheckedChangeListener checkedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            ((CollectListBean) buttonView.getTag()).setDelete(isChecked);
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

    /**
     * Callback for callers that must react when an item's delete flag changes.
     */
    public interface DataChangeListener {
        void onDataChangeListener();
    }
}
