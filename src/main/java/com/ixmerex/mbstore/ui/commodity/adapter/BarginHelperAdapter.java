/*
 * Fills rows of bargain-help entries: the other user's avatar, nickname and note, plus the
 * product's image, name and price, the amount cut, the current price and a countdown to the end
 * time. A tag label appears once the current price has reached the lowest price. The entry state
 * picks one of three button layouts: still open, fully cut, or any other value treated as bought.
 * Only the buttons a layout makes active are registered for child clicks. As in the user's own
 * bargain list, the end-time view carries its running countdown as a tag, so a recycled row
 * cancels the old timer first.
 */
package com.ixmerex.mbstore.ui.commodity.adapter;

import android.support.annotation.Nullable;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mbstore.ixmerex.baselib.net.image.ImageLoader;
import com.mbstore.ixmerex.baselib.utils.EmptyUtil;
import com.mbstore.ixmerex.baselib.utils.TimeUtils;
import com.ixmerex.mbstore.R;
import com.ixmerex.mbstore.bean.BarginHelperListBean;
import com.ixmerex.mbstore.util.CountDownUtil;

import java.util.List;

public class BarginHelperAdapter extends BaseQuickAdapter<BarginHelperListBean,BaseViewHolder> {


    public BarginHelperAdapter(@Nullable List<BarginHelperListBean> data) {
        super(R.layout.commodity_activity_layout_bargin_helper, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, BarginHelperListBean item) {

        // Uses the same HTML pattern as the user's own bargain list, but with a different shade
        // for the amounts.
        final String bargined = "已砍<font color='#fe3b64'>" + item.getCutprice() + "</font>元";
        final String nowPrice = "现价<font color='#fe3b64'>" + item.getNowprice() + "</font>元";
        ImageLoader.load((ImageView) helper.getView(R.id.iv_head_img), EmptyUtil.checkString(item.getUserLogo()), ImageLoader.circleConfig);
        ImageLoader.load((ImageView) helper.getView(R.id.iv_commodity_img), EmptyUtil.checkString(item.getImgs()), ImageLoader.defaultConfig);
        helper.setText(R.id.tv_name, EmptyUtil.checkString(item.getUserNick()))
                .setText(R.id.tv_dec, EmptyUtil.checkString(item.getCutNote()))
                .setText(R.id.tv_commodity_name, EmptyUtil.checkString(item.getProductName()))
                .setText(R.id.tv_price, item.getMinSalePrice() + "元")
                .setText(R.id.tv_bargined, Html.fromHtml(bargined))
                .setText(R.id.tv_now_price, Html.fromHtml(nowPrice))
                .setText(R.id.tv_time, TimeUtils.getFormatTime(item.getEndTime(), TimeUtils.HH_MM_SS) + "后结束");

        final TextView tvTag = helper.getView(R.id.tv_tag);
        // The label also shows when the prices are equal; for example, a current price of 30
        // against a lowest price of 30 makes it visible.
        if (item.getNowprice() <= item.getCutDownPrice()) {//现价小于等于最低价时显示标签
            tvTag.setVisibility(View.VISIBLE);
        } else {
            tvTag.setVisibility(View.GONE);
        }
        //倒计时
        TextView tvEndTime = helper.getView(R.id.tv_time);
        // When the remaining time is zero or negative, the expired message replaces the end-time
        // text set above. When it is positive, a fresh countdown starts with that many
        // milliseconds.
        final long milLis = item.getEndTime() - System.currentTimeMillis();
        if (milLis <= 0) {
            if (tvEndTime.getTag() != null) ((CountDownUtil) tvEndTime.getTag()).cancel();
            tvEndTime.setText("砍价已过期");
        } else {
            // Cancels any timer a recycled row still holds, so only one countdown writes to this
            // view.
            if (tvEndTime.getTag() != null) {
                CountDownUtil countDownUtil = (CountDownUtil) tvEndTime.getTag();
                countDownUtil.cancel();
            }
            CountDownUtil countDownUtil = new CountDownUtil(mContext, R.string.bargin_time, tvEndTime, milLis < 0 ? 0 : milLis);
            tvEndTime.setTag(countDownUtil);
            countDownUtil.start();
        }
        LinearLayout ll_bottom = helper.getView(R.id.ll_bottom);
        TextView tv_ignore = helper.getView(R.id.tv_ignore);//暂不砍价
        TextView tv_help_bargin = helper.getView(R.id.tv_help_bargin);//帮他砍价
        TextView tv_buy = helper.getView(R.id.tv_buy);//立即购买

        // State 2 means fully cut. Both bottom actions are greyed, made unclickable and hidden
        // along with their container, and the finished badge shows. The buy button appears only
        // when getBangIsbuy returns 1.
        if (item.getState() == 2) {//已砍完状态
            tv_ignore.setBackgroundColor(mContext.getResources().getColor(R.color.background));
            tv_help_bargin.setBackgroundColor(mContext.getResources().getColor(R.color.background));
            tv_help_bargin.setTextColor(mContext.getResources().getColor(R.color.light_gray));
            helper.getView(R.id.iv_bargined).setVisibility(View.VISIBLE);//砍完标识
            tv_ignore.setClickable(false);
            ll_bottom.setVisibility(View.GONE);
            tv_help_bargin.setClickable(false);//已砍完不可帮砍价
            // Only in this case is the buy button registered for child clicks, so its taps reach
            // the list's click handler.
            if (item.getBangIsbuy() == 1) {
                helper.addOnClickListener(R.id.tv_buy);
                tv_buy.setTextColor(mContext.getResources().getColor(R.color.white));
                tv_buy.setBackgroundResource(R.drawable.bg_pink_red_bt_select);
                tv_buy.setVisibility(View.VISIBLE);
                tv_buy.setText("一起现价购买");
                tv_buy.setClickable(true);
            } else {
                tv_buy.setVisibility(View.GONE);
            }
        } else if (item.getState() == 1) {//没砍完
            // State 1 means cutting is still open. The finished badge is hidden, both bottom
            // buttons are styled, registered for child clicks and made clickable, the bottom bar
            // shows and the buy button is hidden.
            helper.getView(R.id.iv_bargined).setVisibility(View.GONE);
            tv_help_bargin.setTextColor(mContext.getResources().getColor(R.color.white));
            tv_ignore.setBackgroundResource(R.drawable.btn_gray_selector);
            tv_help_bargin.setBackgroundResource(R.drawable.bg_pink_red_bt_select);
            helper.addOnClickListener(R.id.tv_ignore);
            helper.addOnClickListener(R.id.tv_help_bargin);//帮他砍价可以点击
            tv_ignore.setClickable(true);
            tv_help_bargin.setClickable(true);
            ll_bottom.setVisibility(View.VISIBLE);
            tv_buy.setVisibility(View.GONE);
        } else {//已经购买(都点击不了)
            // Any other state value is treated as already bought. The badge shows, the bottom bar
            // hides, and the buy button becomes a grey 已购买 label that cannot be clicked.
            helper.getView(R.id.iv_bargined).setVisibility(View.VISIBLE);
            ll_bottom.setVisibility(View.GONE);

            tv_buy.setClickable(false);
            tv_buy.setText("已购买");
            tv_buy.setBackgroundResource(R.drawable.bg_gray_shape);
            tv_buy.setTextColor(mContext.getResources().getColor(R.color.body_text2));
            tv_buy.setVisibility(View.VISIBLE);
        }

    }
}
