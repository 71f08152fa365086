/*
 * Shows the items of one order. initView wires the presenter to the model and this view, sets up
 * an item list, and asks for the order whose id came in the intent extra "id". The presenter
 * answers through loadOrderDetail, which fills the list and a total line of item count, order
 * money and points paid. showLoading and dismissLoading map the presenter's loading calls to the
 * base dialog.
 */
package com.ixmerex.mbstore.ui.mine.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ixmerex.mbstore.R;
import com.ixmerex.mbstore.base.BaseActivity;
import com.ixmerex.mbstore.bean.OrderDetailBean;
import com.ixmerex.mbstore.ui.mine.adapter.OrderDetailAdapter;
import com.ixmerex.mbstore.ui.mine.contract.OrderDetailContract;
import com.ixmerex.mbstore.ui.mine.model.OrderDetailModel;
import com.ixmerex.mbstore.ui.mine.presenter.OrderDetailPresenter;

/**
 * 订单详情：订单里的商品
 */
public class OrderDetailActivity extends BaseActivity<OrderDetailModel, OrderDetailPresenter> implements OrderDetailContract.View {

    /**
     * Held so that loadOrderDetail can replace the rows once the detail arrives.
     */
    private OrderDetailAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail);
    }

    @Override
    public void initView() {
        // Attached before getOrderDetail below, so the presenter has a model to call and a view to
        // answer.
        presenter.attachView(model, this);
        setTitle(getString(R.string.order_detail));
        setBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with no data; the rows appear only when loadOrderDetail runs.
        recyclerView.setAdapter(mAdapter = new OrderDetailAdapter(null));
        presenter.getOrderDetail(getIntent().getStringExtra("id"));
    }

    @Override
    public void loadOrderDetail(OrderDetailBean bean) {
        mAdapter.setNewData(bean.getItems());
        // The total counts units, not lines: two items with buyNum 2 and 3 give a count of 5.
        int count = 0;
        for (OrderDetailBean.ItemsBean item : bean.getItems()) {
            count += item.getBuyNum();
        }
        ((TextView) findViewById(R.id.tv_order_total)).setText(getString(R.string.sum_commodity_and_sum_price,
                String.valueOf(count), String.valueOf(bean.getOrderMoney())) + "  "
                + getString(R.string.sum_jifun, String.valueOf(bean.getJifunpayMoney())));
    }

    @Override
    public void showLoading(String msg) {
        showLoadingDialog();
    }

    @Override
    public void dismissLoading() {
        dismissLoadingDialog();
    }
}
