/*
 * Shows the user's own bargain list in a paged RecyclerView, driven by BarginPresenter through the
 * BarginContract.View callbacks. initView attaches the presenter, wires the title bar, and binds
 * pull-to-refresh and load-more to getMyBarginList(true) and getMyBarginList(false). It then
 * requests the first page. The presenter answers with newData or addData, the three load-more
 * state calls, and noData. Tapping a row or its continue button opens RandomBargainActivity
 * through LoginUtil.checkLogin, while the buy-now button goes straight to OrderActivity.
 */
package com.ixmerex.mbstore.ui.commodity.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixmerex.mbstore.R;
import com.ixmerex.mbstore.base.BaseActivity;
import com.ixmerex.mbstore.bean.BarginBean;
import com.ixmerex.mbstore.bean.IntentBean;
import com.ixmerex.mbstore.ui.commodity.adapter.BarginAdapter;
import com.ixmerex.mbstore.ui.commodity.contract.BarginContract;
import com.ixmerex.mbstore.ui.commodity.model.BarginModel;
import com.ixmerex.mbstore.ui.commodity.presenter.BarginPresenter;
import com.ixmerex.mbstore.util.IntentUtil;
import com.ixmerex.mbstore.util.LoginUtil;
import com.ixmerex.mbstore.view.widget.BlankView;
import com.ixmerex.mbstore.view.widget.RecyclerViewDivider;

import java.util.List;

public class BarginActivity extends BaseActivity<BarginModel, BarginPresenter> implements BarginContract.View {
    @BindView(R.id.rl_title_back)
    RelativeLayout rlTitleBack;
    @BindView(R.id.iv_title_back)
    ImageView ivTitleBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.recycler_view)
    RecyclerView rvContent;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Created in initView with a null list; the click handlers read each BarginBean from it by
     * position.
     */
    BarginAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.commodity_activity_bargin);
    }

    @Override
    public void initView() {
        // Attached before anything else so that the getMyBarginList calls made later in this
        // method go through an attached presenter.
        presenter.attachView(model, this);

        tvTitle.setVisibility(View.VISIBLE);
        rlTitleBack.setVisibility(View.VISIBLE);
        rlTitleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        tvTitleRight.setVisibility(View.VISIBLE);
        tvTitle.setText("我的砍价");
        tvTitleRight.setText("帮砍列表");
        tvTitleRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The right title text opens HelpBarginListActivity.
                activity.startActivity(new Intent(activity, HelpBarginListActivity.class));
            }
        });

        rvContent.setLayoutManager(new LinearLayoutManager(this));
        rvContent.addItemDecoration(new RecyclerViewDivider(this, LinearLayoutManager.VERTICAL));
        // The adapter starts empty; rows arrive through newData after the request near the end of
        // this method.
        rvContent.setAdapter(mAdapter = new BarginAdapter(null));
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // true asks for the first page again; the load-more listener passes false to ask
                // for the next page.
                presenter.getMyBarginList(true);
            }
        });

        // Load more is tied to rvContent so the adapter can fire it when the list is scrolled to
        // its end.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                presenter.getMyBarginList(false);
            }
        }, rvContent);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                BarginBean barginBean = (BarginBean) adapter.getItem(position);
                Intent intent = new Intent(activity, RandomBargainActivity.class);
                // The bargain's own id with hasContinue true opens it as an existing bargain; the
                // intent is handed to LoginUtil.checkLogin instead of being started here.
                intent.putExtra("id", barginBean.getId());
                intent.putExtra("hasContinue", true);
                LoginUtil.checkLogin(activity, intent);
            }
        });
        // Requests the first page once the list, refresh and row listeners are in place.
        presenter.getMyBarginList(true);

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                BarginBean barginBean = (BarginBean) adapter.getItem(position);
                Intent intent;
                // Only the two child ids below react; any other child click is ignored.
                switch (view.getId()) {
                    case R.id.tv_connect_bargin://继续砍价
                        intent = new Intent(activity, RandomBargainActivity.class);
                        intent.putExtra("id", barginBean.getId());
                        intent.putExtra("hasContinue", true);
                        LoginUtil.checkLogin(activity, intent);
                        break;
                    case R.id.tv_noew_buy_price://现价购买
                        intent = new Intent(activity, OrderActivity.class);
                        intent.putExtra("order_type", "order_now");
                        intent.putExtra("isBargain", true);
                        // Buy-now sends the product id under product_bean and the bargain id under
                        // cid, and starts OrderActivity without the login check used by the
                        // continue path.
                        intent.putExtra("product_bean", barginBean.getProduct().getId());
                        intent.putExtra("cid", barginBean.getId());
                        startActivity(intent);
                        break;
                }
            }
        });
    }

    /**
     * Only iv_title_back is acted on; clicks on tv_title and tv_title_right reach this method but
     * match no case.
     */
    @OnClick({R.id.iv_title_back, R.id.tv_title, R.id.tv_title_right})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                finish();
                break;
        }
    }

    @Override
    public void newData(List<BarginBean> data) {
        // Replaces the whole list, as for a refresh or the first page.
        mAdapter.setNewData(data);
    }

    @Override
    public void addData(List<BarginBean> data) {
        // Appends a later page after the current rows.
        mAdapter.addData(data);
    }

    @Override
    public void showLoading(@Nullable String msg) {
        // Loading is shown with the pull-to-refresh spinner; msg is not used.
        swipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void dismissLoading() {
        swipeRefreshLayout.setRefreshing(false);
    }

    /**
     * This and the next two methods pass the load-more outcome to the adapter footer: page loaded,
     * failed with retry, or no more pages.
     */
    @Override
    public void loadMoreComplete() {
        mAdapter.loadMoreComplete();
    }

    @Override
    public void loadMoreFail() {
        mAdapter.loadMoreFail();
    }

    @Override
    public void loadMoreEnd() {
        mAdapter.loadMoreEnd();
    }

    /**
     * refresh is not read; each call builds a new BlankView and sets it as the adapter's empty
     * view, which the adapter shows while it has no rows.
     */
    @Override
    public void noData(boolean refresh) {
        BlankView blankView = new BlankView(activity);
        blankView.setRes(0, R.mipmap.no_bargin, 0);
        blankView.getButton().setVisibility(View.VISIBLE);
        blankView.getButton().setBackgroundResource(R.drawable.bg_pink_red_round);
        blankView.getButton().setText("去砍价");
        blankView.getButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The empty-state button jumps to the native:faxian page and closes this screen.
                IntentUtil.intentToPage(activity, new IntentBean.Builder("native:faxian").build());
                finish();
            }
        });
        mAdapter.setEmptyView(blankView);
    }
}
