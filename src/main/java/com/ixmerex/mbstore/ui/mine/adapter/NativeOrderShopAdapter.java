/*
 * Shows one card per order: shop name, total quantity and money, points paid, and a nested list of
 * the order's items. switchState picks the status label and action buttons from the order status.
 * Cancel, pay, logistics and confirm-receive clicks are passed to an AllInOneListener set by the
 * host. The evaluate button instead goes through the base adapter's item-child click mechanism.
 * Each bind builds a fresh inner NativeOrderCommodityAdapter over the same item list the order
 * holds.
 */
package com.ixmerex.mbstore.ui.mine.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixmerex.mbstore.R;
import com.ixmerex.mbstore.bean.NativeOrderBean;

import java.util.List;

public class NativeOrderShopAdapter extends BaseQuickAdapter<NativeOrderBean, BaseViewHolder> {

    /**
     * May be null; the button click handlers check it, so clicks before setAllInOneListener do
     * nothing.
     */
    private AllInOneListener allInOneListener;

    public NativeOrderShopAdapter(@Nullable List<NativeOrderBean> data) {
        super(R.layout.item_native_order_shop, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final NativeOrderBean item) {
        // Sums buy counts across all items, so items bought 2 and 3 times give 5. This differs
        // from the number of item rows.
        int sumCommodity = 0; //商品数量
        List<NativeOrderBean.ItemsBean> items = item.getItems();
        for (NativeOrderBean.ItemsBean bean : items) {
            sumCommodity += bean.getBuyNum();
        }
        helper.setText(R.id.native_order_shop, item.getShopName())
                .setText(R.id.native_order_count_and_price, mContext.getString(R.string.sum_commodity_and_sum_price, String.valueOf(sumCommodity), String.valueOf(item.getOrderMoney())))
                .setText(R.id.native_order_jifun,mContext.getString(R.string.sum_jifun, String.valueOf(item.getJifunpayMoney())))
        ;

        // A new layout manager and adapter are attached on every bind, so a recycled card never
        // shows the previous order's items.
        RecyclerView recyclerView = helper.getView(R.id.native_order_rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(new NativeOrderCommodityAdapter(item.getItems()));
        // Freezing the nested list stops it from scrolling and drops its touch events, leaving the
        // outer list to handle gestures.
        recyclerView.setLayoutFrozen(true);

        // Runs after the text and nested list are set. It resets the evaluate button before any
        // status makes it visible.
        switchState(helper, item);
        // Clicks on the evaluate button reach the base adapter's item-child click listener with
        // this row's position, not the AllInOneListener.
        helper.addOnClickListener(R.id.native_order_left_evaluate_btn);
    }

    /**
     * Maps the order status to the label text and to which of the left, right and evaluate buttons
     * are visible. Each status that shows buttons also sets their text and click handlers.
     */
    private void switchState(BaseViewHolder helper, final NativeOrderBean item) {
        TextView stateTextView = helper.getView(R.id.native_order_state);
        TextView leftBtn = helper.getView(R.id.native_order_left_btn);
        TextView rightBtn = helper.getView(R.id.native_order_right_btn);
        TextView evaluateBtn = helper.getView(R.id.native_order_left_evaluate_btn);
        // recycled holders may still show the evaluate button
        evaluateBtn.setVisibility(View.GONE);
        // Statuses 1 and 3 show both buttons with new listeners. Statuses 2, 4 and 6 show only the
        // label. Status 5 shows the label and the evaluate button.
        switch (item.getOrderStatus()) {
            case 1: { //待付款
                stateTextView.setVisibility(View.GONE);
                leftBtn.setVisibility(View.VISIBLE);
                rightBtn.setVisibility(View.VISIBLE);
                leftBtn.setText(R.string.cancel_order);
                rightBtn.setText(R.string.go_to_pay);
                // The listener captures the final item, so a click reports the order bound at that
                // time. Rebinding replaces the listener with one for the new order.
                leftBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (null != allInOneListener) allInOneListener.cancelOrder(item);
                    }
                });
                rightBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (null != allInOneListener) allInOneListener.goToPay(item);
                    }
                });
            }
            break;
            case 2: { // 待发货
                stateTextView.setVisibility(View.VISIBLE);
                stateTextView.setText(R.string.wait_post);
                leftBtn.setVisibility(View.GONE);
                rightBtn.setVisibility(View.GONE);
            }
            break;
            case 3: { //待收货
                stateTextView.setVisibility(View.VISIBLE);
                stateTextView.setText(R.string.already_post);
                leftBtn.setVisibility(View.VISIBLE);
                rightBtn.setVisibility(View.VISIBLE);
                leftBtn.setText(R.string.check_Logistical);
                rightBtn.setText(R.string.confirm_receive);
                leftBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (null != allInOneListener) allInOneListener.checkLogistics(item);
                    }
                });
                rightBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (null != allInOneListener) allInOneListener.confirmReceive(item);
                    }
                });
            }
            break;
            case 4: {  //已关闭
                stateTextView.setVisibility(View.VISIBLE);
                stateTextView.setText(R.string.already_close);
                leftBtn.setVisibility(View.GONE);
                rightBtn.setVisibility(View.GONE);
            }
            break;
            case 5: { //已完成,待评论
                stateTextView.setVisibility(View.VISIBLE);
                stateTextView.setText(R.string.evaluate_order);
                leftBtn.setVisibility(View.GONE);
                evaluateBtn.setVisibility(View.VISIBLE);
                rightBtn.setVisibility(View.GONE);
            }
            break;
            case 6: { //已完成,已评论
                stateTextView.setVisibility(View.VISIBLE);
                stateTextView.setText(R.string.already_finish);
                leftBtn.setVisibility(View.GONE);
                rightBtn.setVisibility(View.GONE);
            }
            break;
        }
    }

    public void setAllInOneListener(AllInOneListener allInOneListener) {
        this.allInOneListener = allInOneListener;
    }

    /**
     * Callbacks for the left and right buttons. Each receives the whole order bean of the card
     * that was tapped.
     */
    public interface AllInOneListener {
        void cancelOrder(NativeOrderBean nativeOrderBean);

        void goToPay(NativeOrderBean nativeOrderBean);

        void checkLogistics(NativeOrderBean nativeOrderBean);

        void confirmReceive(NativeOrderBean nativeOrderBean);
    }
}
