/*
 * Runs the own-store cart screen. Every row, shop and select-all action goes to the presenter, and
 * each answer comes back through showCart, which replaces the adapter data and recomputes the
 * total from the checked rows. The bottom button collects the checked row ids; in edit mode it
 * deletes them, otherwise it opens the order screen. setEdit may be called before the views are
 * bound, so the mode lives in isEdit and initView applies it again.
 */
package com.ixmerex.mbstore.ui.commodity.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mbstore.ixmerex.baselib.utils.MathUtil;
import com.mbstore.ixmerex.baselib.utils.ToastUtil;
import com.ixmerex.mbstore.R;
import com.ixmerex.mbstore.base.BaseFragment;
import com.ixmerex.mbstore.bean.ShoppingCartBean;
import com.ixmerex.mbstore.ui.commodity.activity.OrderActivity;
import com.ixmerex.mbstore.ui.commodity.adapter.ShoppingCartAdapter;
import com.ixmerex.mbstore.ui.commodity.contract.ShoppingCartContract;
import com.ixmerex.mbstore.ui.commodity.model.ShoppingCartModel;
import com.ixmerex.mbstore.ui.commodity.presenter.ShoppingCartPresenter;
import com.ixmerex.mbstore.view.widget.BlankView;

import java.util.List;

/**
 * The own-store shopping cart: check rows, shops or all, change counts, and settle the checked
 * rows (OrderActivity, "order_type" order_cart, "product_bean" the cart row ids) or, in edit
 * mode, delete them.
 */
public class ShoppingCartFragment extends BaseFragment<ShoppingCartModel, ShoppingCartPresenter> implements ShoppingCartContract.View {

    @BindView(R.id.rv_cart)
    RecyclerView recyclerView;
    @BindView(R.id.cb_cart_all)
    CheckBox cbAll;
    @BindView(R.id.tv_cart_total)
    TextView tvTotal;
    @BindView(R.id.tv_cart_commit)
    TextView tvCommit;

    /**
     * Holds the cart rows; its data is the only source of check state and totals on this screen.
     */
    private ShoppingCartAdapter adapter;
    /**
     * Kept apart from the button text because setEdit can run while tvCommit is still null.
     */
    private boolean isEdit;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_shopping_cart, container, false);
    }

    @Override
    public void initView() {
        // Must come before getCartList below so the answer has a view to reach.
        presenter.attachView(model, this);
        adapter = new ShoppingCartAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(adapter);
        BlankView blankView = new BlankView(activity);
        blankView.setRes(R.string.blank_cart, R.mipmap.ic_no_data, 0);
        blankView.getButton().setVisibility(View.GONE);
        // Shown by the adapter whenever the list is empty; its button is hidden.
        adapter.setEmptyView(blankView);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter a, View view, int position) {
                // position comes from the adapter, so bean is the row whose child was clicked.
                ShoppingCartBean bean = adapter.getItem(position);
                switch (view.getId()) {
                    case R.id.cb_cart_shop:
                        // Sends the opposite of the shop's current state: when every row of the
                        // shop is checked it sends false, otherwise true, so a partly checked shop
                        // becomes fully checked.
                        presenter.check(bean.getShopId(), !adapter.isShopChecked(bean.getShopId()));
                        break;
                    case R.id.cb_cart:
                        // Only the check changes; count null leaves the quantity as it is.
                        presenter.edit(bean.getId(), null, !bean.isCheck());
                        break;
                    case R.id.tv_cart_minus:
                        // Only the count changes, sent as a string; the cart refreshes when
                        // showCart gets the answer.
                        presenter.edit(bean.getId(), String.valueOf(bean.getCount() - 1), null);
                        break;
                    case R.id.tv_cart_add:
                        presenter.edit(bean.getId(), String.valueOf(bean.getCount() + 1), null);
                        break;
                }
            }
        });
        // Reapplies a mode set before the views existed, when setEdit only stored it.
        setEdit(isEdit);
        presenter.getCartList();
    }

    /** Edit mode: the bottom button deletes the checked rows instead of settling them. */
    public void setEdit(boolean edit) {
        isEdit = edit;
        // tvCommit is null until the views are bound, so the label is set later by initView.
        if (tvCommit != null) tvCommit.setText(edit ? "删除" : "结算");
    }

    @OnClick({R.id.cb_cart_all, R.id.tv_cart_commit})
    public void onClick(View v) {
        if (v.getId() == R.id.cb_cart_all) {
            // A null shop id stands for the whole cart; sends false only when every row is already
            // checked.
            presenter.check(null, !adapter.isShopChecked(null));
            return;
        }
        StringBuilder ids = new StringBuilder();
        for (ShoppingCartBean bean : adapter.getData()) {
            // Joins the checked row ids with commas, with none before the first; rows 11 checked,
            // 12 unchecked and 13 checked give "11,13".
            if (bean.isCheck()) ids.append(ids.length() > 0 ? "," : "").append(bean.getId());
        }
        if (ids.length() == 0) {
            // With nothing checked the user gets a toast asking them to choose goods and no
            // request is made.
            ToastUtil.showCenterSingleMsg("请选择商品");
        } else if (isEdit) {
            presenter.delete(ids.toString());
        } else {
            Intent intent = new Intent(activity, OrderActivity.class);
            // OrderActivity reads the order type and the comma-joined row ids from these extras.
            intent.putExtra("order_type", "order_cart");
            intent.putExtra("product_bean", ids.toString());
            startActivity(intent);
        }
    }

    @Override
    public void showCart(List<ShoppingCartBean> list) {
        // The totals below read adapter.getData(), so the new list must be set first.
        adapter.setNewData(list);
        double money = 0;
        int jifun = 0;
        for (ShoppingCartBean bean : adapter.getData()) {
            if (bean.isCheck()) {
                // Sums price times count over checked rows only: 12.5 × 2 plus 3 × 1 gives 28,
                // shown as 28.00.
                money += bean.getPrice() * bean.getCount();
                // Points add up the same way: 10 points × 2 plus 5 × 1 gives 25.
                jifun += bean.getJifun() * bean.getCount();
            }
        }
        // isShopChecked(null) is true on an empty list, so without the emptiness test the
        // select-all box would be checked on an empty cart.
        cbAll.setChecked(!adapter.getData().isEmpty() && adapter.isShopChecked(null));
        // The points part, for example " + 25积分", appears only when the checked rows carry points.
        tvTotal.setText("合计：￥" + MathUtil.twoDecimalPlacesToString(money) + (jifun > 0 ? " + " + jifun + "积分" : ""));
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
