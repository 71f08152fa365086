/*
 * Lists coupons fetched by the presenter in a vertical RecyclerView and shows or hides an
 * empty-state label. initView passes a screen title and a list action to init, which attaches the
 * presenter, wires the list and then requests the coupons. The presenter answers through
 * showCoupons and the loading callbacks. The adapter is protected and is filled only in
 * showCoupons, so a subclass can add row handlers before it calls init with its own title and
 * action.
 */
package com.ixmerex.mbstore.ui.commodity.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ixmerex.mbstore.R;
import com.ixmerex.mbstore.base.BaseActivity;
import com.ixmerex.mbstore.bean.CouponListBean;
import com.ixmerex.mbstore.common.ApiConstant;
import com.ixmerex.mbstore.ui.commodity.adapter.CouponAdapter;
import com.ixmerex.mbstore.ui.commodity.contract.CouponContract;
import com.ixmerex.mbstore.ui.commodity.model.CouponModel;
import com.ixmerex.mbstore.ui.commodity.presenter.CouponPresenter;

import java.util.List;

/**
 * The user's bought coupons.
 */
public class CouponActivity extends BaseActivity<CouponModel, CouponPresenter> implements CouponContract.View {

    protected CouponAdapter mAdapter = new CouponAdapter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon);
    }

    @Override
    public void initView() {
        init("我的优惠券", ApiConstant.ACTION_REST_COUPON_BUY_MYLIST);
    }

    // CouponListActivity shows the coupons for sale the same way
    protected void init(String title, String action) {
        // attachView runs before getCoupons, so the presenter already holds the model and this
        // view when the request starts.
        presenter.attachView(model, this);
        setTitle(title);
        setBack().setOnClickListener(v -> finish());
        // The adapter is set here, before any data arrives; showCoupons later swaps in the rows.
        RecyclerView rv = (RecyclerView) findViewById(R.id.rv_coupon);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(mAdapter);
        presenter.getCoupons(action);
    }

    @Override
    public void showCoupons(List<CouponListBean> list) {
        mAdapter.setNewData(list);
        // The empty label is visible only when the returned list has zero rows, so a later result
        // with data hides it again.
        findViewById(R.id.tv_coupon_empty).setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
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
