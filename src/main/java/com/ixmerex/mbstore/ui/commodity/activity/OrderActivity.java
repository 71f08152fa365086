package com.ixmerex.mbstore.ui.commodity.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixmerex.mbstore.R;
import com.ixmerex.mbstore.base.BaseActivity;

/**
 * Confirms an order (extras "order_type", "product_bean", "product_count", "isBargain"/"cid",
 * "isActivity"/"did"): address, goods, amount, "order now".
 */
public class OrderActivity extends BaseActivity {

    @BindView(R.id.order_input_address_rl)
    RelativeLayout rlInputAddress;
    @BindView(R.id.order_address_rl)
    RelativeLayout rlAddress;
    @BindView(R.id.order_address_name)
    TextView tvAddressName;
    @BindView(R.id.order_address_phone)
    TextView tvAddressPhone;
    @BindView(R.id.order_address_tv)
    TextView tvAddress;
    @BindView(R.id.order_commodity_actual_pay)
    TextView tvActualPay;
    @BindView(R.id.order_commodity_actual_jifun)
    TextView tvActualJifun;
    @BindView(R.id.rv)
    RecyclerView rv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order);
    }

    @Override
    public void initView() {
        setTitle("确认订单");
        setBack().setOnClickListener(v -> finish());
        // PLACEHOLDER(order): goods, default address, amounts and submitting the order are not written yet.
    }

    @OnClick({R.id.order_input_address_rl, R.id.order_address_rl, R.id.order_commodity_order_now})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.order_input_address_rl:
            case R.id.order_address_rl:
                startActivity(new Intent(this, ChooseAddressActivity.class));
                break;
            case R.id.order_commodity_order_now:
                // PLACEHOLDER(order): no order is created yet.
                break;
        }
    }
}
