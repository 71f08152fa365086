package com.ixmerex.mbstore.ui.commodity.activity;

import android.content.Intent;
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
 * Coupons for sale; a row opens CouponDetailActivity with "bean".
 */
public class CouponListActivity extends BaseActivity<CouponModel, CouponPresenter> implements CouponContract.View {

    private CouponAdapter mAdapter = new CouponAdapter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon);
    }

    @Override
    public void initView() {
        presenter.attachView(model, this);
        setTitle("优惠券");
        setBack().setOnClickListener(v -> finish());
        RecyclerView rv = (RecyclerView) findViewById(R.id.rv_coupon);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((adapter, view, position) ->
                startActivity(new Intent(this, CouponDetailActivity.class).putExtra("bean", mAdapter.getItem(position))));
        presenter.getCoupons(ApiConstant.ACTION_GET_COUPON_BUY_LIST);
    }

    @Override
    public void showCoupons(List<CouponListBean> list) {
        mAdapter.setNewData(list);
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
