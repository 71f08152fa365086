/*
 * Shows the payment-success screen and lets the user leave it either for a follow-up list or for
 * the main screen. Whether a "coupon" string extra is present decides two things: the label of the
 * examine button in initView, and whether a click on it opens CouponActivity or MyOrderActivity.
 * Both exits finish this screen.
 */
package com.ixmerex.mbstore.ui.commodity.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.mbstore.ixmerex.baselib.utils.EmptyUtil;
import com.ixmerex.mbstore.R;
import com.ixmerex.mbstore.base.BaseActivity;
import com.ixmerex.mbstore.ui.main.activity.MainActivity;
import com.ixmerex.mbstore.ui.mine.activity.MyOrderActivity;

public class PayResultActivity extends BaseActivity {

    @BindView(R.id.btn_examine_order)
    Button button;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_result);
    }

    @Override
    public void initView() {
        setTitle(getString(R.string.pay_succeed));
        String couponTitle = getIntent().getStringExtra("coupon");
        // An empty or missing coupon extra leaves the layout's own label in place.
        if (!EmptyUtil.isEmpty(couponTitle)) {
            button.setText("查看优惠券");
        }
    }

    @OnClick({R.id.btn_back_main, R.id.btn_examine_order})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_examine_order:
                // The extra is read again here instead of being stored, so the choice matches the
                // label decided in initView.
                String couponTitle = getIntent().getStringExtra("coupon");
                if (EmptyUtil.isEmpty(couponTitle)) {
                    startActivity(new Intent(activity, MyOrderActivity.class));
                } else {
                    startActivity(new Intent(activity, CouponActivity.class));
                }
                finish();
                break;
            case R.id.btn_back_main:
                Intent intent = new Intent(activity, MainActivity.class);
                // CLEAR_TOP removes any activities stacked above an existing MainActivity in the
                // task.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
                break;
        }
    }
}
