/*
 * Binds each of the user's own bargain entries to a list row: product image and name, the
 * product's value, the amount already cut, the current price and a live countdown to the end time.
 * The running countdown is stored as the end-time view's tag, so a recycled row can cancel its old
 * timer before it starts a new one. The remaining time and the entry state decide which of the two
 * action buttons is enabled. Clicks on both buttons go to the adapter's child-click listener.
 */
package com.ixmerex.mbstore.ui.commodity.adapter;

import android.support.annotation.Nullable;
import android.text.Html;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mbstore.ixmerex.baselib.net.image.ImageLoader;
import com.mbstore.ixmerex.baselib.utils.EmptyUtil;
import com.mbstore.ixmerex.baselib.utils.TimeUtils;
import com.ixmerex.mbstore.R;
import com.ixmerex.mbstore.bean.BarginBean;
import com.ixmerex.mbstore.util.CountDownUtil;

import java.util.List;

/**
 * 我的砍价界面适配器
 */
public class BarginAdapter extends BaseQuickAdapter<BarginBean, BaseViewHolder> {


    public BarginAdapter(@Nullable List<BarginBean> data) {
        super(R.layout.commodity_mybargin_rv_item_layout, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, BarginBean item) {
        // Red HTML font tags wrap the amounts, and Html.fromHtml below turns them into styled
        // text; for example, a cut price of 12.5 shows as 已砍12.5元 with 12.5 in red.
        final String bargined = "已砍<font color='#FF0000'>" + item.getCutprice() + "</font>元";
        final String nowPrice = "现价<font color='#FF0000'>" + item.getNowprice() + "</font>元";
        ImageView bigImgIv = helper.getView(R.id.iv_big_img);
        String productName = null, imgs = null;
        // When the entry has no product, the name and image stay null and are passed through
        // EmptyUtil.checkString before use.
        BarginBean.ProductBean productBean = item.getProduct();
        if (productBean != null) {
            productName = productBean.getProductName();
            imgs = productBean.getImgs();
        }
        ImageLoader.load(bigImgIv, EmptyUtil.checkString(imgs), ImageLoader.defaultConfig);
        helper.setText(R.id.tv_title, EmptyUtil.checkString(productName))
                .setText(R.id.tv_price, EmptyUtil.checkString("价值:￥" + item.getMinSalePrice()))
                .setText(R.id.tv_bargined, Html.fromHtml(bargined))
                .setText(R.id.tv_now_price, Html.fromHtml(nowPrice))
                .setText(R.id.tv_end_time, TimeUtils.getFormatTime(item.getEndTime(), TimeUtils.HH_MM_SS) + "后结束");
        //倒计时
        TextView tvEndTime = helper.getView(R.id.tv_end_time);
        // Remaining time in milliseconds. An end time 90000 ms ahead gives 90000 and starts a
        // countdown. An end time now or in the past gives zero or less, and the row then shows the
        // expired message in place of the formatted end time set above.
        final long milLis = item.getEndTime() - System.currentTimeMillis();
        if (milLis <= 0) {
            if (tvEndTime.getTag() != null) ((CountDownUtil) tvEndTime.getTag()).cancel();
            tvEndTime.setText("砍价已过期");
        } else {
            // Rows are recycled, so a timer left over from an earlier item must be cancelled
            // first; otherwise both timers would write to the same view.
            if (tvEndTime.getTag() != null) {
                CountDownUtil countDownUtil = (CountDownUtil) tvEndTime.getTag();
                countDownUtil.cancel();
            }
            CountDownUtil countDownUtil = new CountDownUtil(mContext, R.string.bargin_time, tvEndTime, milLis < 0 ? 0 : milLis);
            tvEndTime.setTag(countDownUtil);
            countDownUtil.start();
        }
        TextView rightTv = helper.getView(R.id.tv_connect_bargin);
        TextView leftTv = helper.getView(R.id.tv_noew_buy_price);
        // The right button needs both time left and state 0, while the left button needs only
        // state 0, so an expired entry in state 0 keeps only the left button active.
        rightTv.setEnabled(milLis > 0 && item.getState() == 0);//砍价已过期则不可用
        leftTv.setEnabled(item.getState() == 0);
        helper.addOnClickListener(R.id.tv_connect_bargin).addOnClickListener(R.id.tv_noew_buy_price);

    }
}
