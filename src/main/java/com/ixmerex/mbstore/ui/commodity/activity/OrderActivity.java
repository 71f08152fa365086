/*
 * Order confirmation screen. initView picks a submit action and an id from the intent extras, then
 * asks the presenter for the goods preview and the default address, which arrive in showGoods and
 * showAddress. showAddress is also an EventBus subscriber on the main thread, so an address sent
 * by the choose or input screens replaces the current one. "Order now" sends the same action, id
 * and count plus the address id, and goToPay then opens PaymentActivity and closes this screen.
 */
package com.ixmerex.mbstore.ui.commodity.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mbstore.ixmerex.baselib.utils.EmptyUtil;
import com.mbstore.ixmerex.baselib.utils.MathUtil;
import com.mbstore.ixmerex.baselib.utils.ToastUtil;
import com.ixmerex.mbstore.R;
import com.ixmerex.mbstore.base.BaseActivity;
import com.ixmerex.mbstore.bean.AddressBean;
import com.ixmerex.mbstore.bean.NativeOrderBean;
import com.ixmerex.mbstore.bean.OrderToPayBean;
import com.ixmerex.mbstore.common.ApiConstant;
import com.ixmerex.mbstore.ui.commodity.contract.OrderContract;
import com.ixmerex.mbstore.ui.commodity.model.OrderModel;
import com.ixmerex.mbstore.ui.commodity.presenter.OrderPresenter;
import com.ixmerex.mbstore.ui.mine.adapter.NativeOrderCommodityAdapter;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Confirms an order (extras "order_type" ("order_now", or "order_cart" for cart rows),
 * "product_bean" (spec id, or the cart row ids), "product_count", "isBargain"/"cid", "isActivity"/"did"): address, goods,
 * amount, "order now".
 */
public class OrderActivity extends BaseActivity<OrderModel, OrderPresenter> implements OrderContract.OrderView {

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

    private AddressBean mAddress;
    private String mAction;//下单接口
    /**
     * Holds the bargain "cid", the activity "did" or the "product_bean" extra, matching whichever
     * branch in initView chose mAction.
     */
    private String mId;
    /**
     * Kept as the raw extra string and passed unchanged to both the goods request and the order
     * commit.
     */
    private String mCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order);
    }

    @Override
    public void initView() {
        presenter.attachView(model, this);
        setTitle("确认订单");
        setBack().setOnClickListener(v -> finish());
        Intent intent = getIntent();
        mCount = intent.getStringExtra("product_count");
        // The bargain flag is checked before the activity flag, so with both set the bargain
        // action wins; "order_type" matters only when neither flag is set.
        if (intent.getBooleanExtra("isBargain", false)) {
            mAction = ApiConstant.ACTION_GET_BARGIN_ORDER;
            mId = intent.getStringExtra("cid");
        } else if (intent.getBooleanExtra("isActivity", false)) {
            mAction = ApiConstant.ACTION_GET_ACTIVITY_ORDER;
            mId = intent.getStringExtra("did");
        } else {
            // Any "order_type" other than "order_cart", including a missing one, selects the
            // single-product action.
            mAction = "order_cart".equals(intent.getStringExtra("order_type")) ? ApiConstant.ACTION_COMMIT_CART_ORDER : ApiConstant.ACTION_COMMIT_ORDER;
            mId = intent.getStringExtra("product_bean");
        }
        rv.setLayoutManager(new LinearLayoutManager(this));
        presenter.getOrderGoods(mAction, mId, mCount);
        presenter.getDefaultAddress();
    }

    @Override
    public void showGoods(NativeOrderBean goods) {
        // A new adapter is built on each call, so a repeated result replaces the rows instead of
        // appending.
        rv.setAdapter(new NativeOrderCommodityAdapter(goods.getItems()));
        // The order money is formatted by MathUtil and placed into the price_with_unit string
        // after the "实付" label.
        tvActualPay.setText("实付：" + getString(R.string.price_with_unit, MathUtil.twoDecimalPlacesToString(goods.getOrderMoney())));
        // The points line is filled only when the points amount is above zero; zero or less leaves
        // it blank.
        tvActualJifun.setText(goods.getJifunpayMoney() > 0 ? getString(R.string.need_jifun_color_format, String.valueOf(goods.getJifunpayMoney())) : "");
    }

    /** 选中的收货地址（默认地址，或 ChooseAddressActivity / InputAddressActivity 发来的地址） */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void showAddress(AddressBean address) {
        // Storing the address here is what lets the "order now" branch in onClick submit instead
        // of showing a toast.
        mAddress = address;
        // Swaps the placeholder row for the filled address row; both rows lead to the same chooser
        // in onClick.
        rlInputAddress.setVisibility(View.GONE);
        rlAddress.setVisibility(View.VISIBLE);
        tvAddressName.setText(address.getName());
        tvAddressPhone.setText(address.getPhone());
        // Province, city, area and detail are joined with no separator.
        tvAddress.setText(EmptyUtil.checkString(address.getProvince()) + EmptyUtil.checkString(address.getCity())
                + EmptyUtil.checkString(address.getArea()) + EmptyUtil.checkString(address.getAddress()));
    }

    @Override
    public void goToPay(OrderToPayBean orderToPayBean, int jifen) {
        Intent intent = new Intent(this, PaymentActivity.class);
        intent.putExtra("orderToPayBean", orderToPayBean);
        intent.putExtra("jifen", jifen);
        startActivity(intent);
        // Finishing after starting payment removes this screen, so going back from the payment
        // screen does not return to it.
        finish();
    }

    @Override
    public void showLoading(String msg) {
        showLoadingDialog();
    }

    @Override
    public void dismissLoading() {
        dismissLoadingDialog();
    }

    @OnClick({R.id.order_input_address_rl, R.id.order_address_rl, R.id.order_commodity_order_now})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.order_input_address_rl:
            case R.id.order_address_rl:
                Intent intent = new Intent(this, ChooseAddressActivity.class);
                // Passes the current address id, or null when none has been chosen yet.
                intent.putExtra("addressId", mAddress == null ? null : mAddress.getId());
                startActivity(intent);
                break;
            case R.id.order_commodity_order_now:
                // Without an address nothing is sent; only a toast asks the user to choose one.
                if (mAddress == null) {
                    ToastUtil.showCenterSingleMsg("请选择收货地址");
                } else {
                    presenter.commitOrder(mAction, mId, mCount, mAddress.getId());
                }
                break;
        }
    }
}
