/*
 * Shows a pull-to-refresh, paged item list using HomeItemPresenter, with RankModel as its source.
 * onCreate sets up the toolbar, binds the presenter, and wires swipe, load-more and item clicks
 * before it starts the first refresh. The presenter answers through the HomeItemContract.View
 * methods below, which replace, append or end the list. Tapping an item opens AliH5Activity with
 * its link.
 */
package com.ixmerex.mbstore.ui.rank.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.mbstore.ixmerex.baselib.utils.EmptyUtil;
import com.ixmerex.mbstore.R;
import com.ixmerex.mbstore.base.BaseActivity;
import com.ixmerex.mbstore.bean.HomeItemFragmentBean;
import com.ixmerex.mbstore.ui.common.activity.AliH5Activity;
import com.ixmerex.mbstore.ui.main.adapter.HomeItemRecycleviewAdapter;
import com.ixmerex.mbstore.ui.main.contract.HomeItemContract;
import com.ixmerex.mbstore.ui.main.presenter.HomeItemPresenter;
import com.ixmerex.mbstore.ui.rank.model.RankModel;
import com.ixmerex.mbstore.view.widget.BlankView;

import java.util.List;

/**
 * 优惠券排行榜：按销量排序，分页加载，点击打开商品的优惠券链接
 */
public class RankActivity extends BaseActivity<RankModel, HomeItemPresenter> implements HomeItemContract.View {
    private SwipeRefreshLayout swipeRefreshLayout;
    private HomeItemRecycleviewAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rank);
        setTitle(getString(R.string.main_coupon_rank));
        setBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Bound before the listeners and the first request, so every callback finds the view
        // attached.
        presenter.attachView(model, this);
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter = new HomeItemRecycleviewAdapter(null));
        // q and cat are empty because RankModel sends only the page values.
        adapter.setOnLoadMoreListener(() -> presenter.getItemData(false, "", ""), recyclerView);
        swipeRefreshLayout.setOnRefreshListener(() -> presenter.getItemData(true, "", ""));
        adapter.setOnItemClickListener((a, view, position) -> {
            HomeItemFragmentBean bean = adapter.getItem(position);
            // The url extra gets coupon_click_url, with item_url passed through
            // EmptyUtil.checkString as the fallback argument.
            startActivity(new Intent(activity, AliH5Activity.class).putExtra("itemID", bean.getNum_iid())
                    .putExtra("title", bean.getTitle())
                    .putExtra("url", EmptyUtil.checkString(bean.getCoupon_click_url(), EmptyUtil.checkString(bean.getItem_url()))));
        });
        // The initial load uses the refresh flag, the same as a swipe.
        presenter.getItemData(true, "", "");
    }

    @Override
    public void loadNewData(List<HomeItemFragmentBean> data) {
        adapter.setNewData(data);
    }

    @Override
    public void loadData(List<HomeItemFragmentBean> data) {
        adapter.addData(data);
    }

    @Override
    public void noData(boolean isFirstPage) {
        // isFirstPage is ignored; the list is cleared and a blank view with its button hidden
        // takes its place.
        BlankView blankView = new BlankView(this);
        blankView.setRes(0, R.mipmap.bg_def_blank, 0);
        blankView.getButton().setVisibility(View.GONE);
        adapter.setNewData(null);
        adapter.setEmptyView(blankView);
    }

    @Override
    public void showLoading(String msg) {
        // msg is ignored; the swipe spinner is the only indicator.
        swipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void dismissLoading() {
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void loadMoreComplete() {
        // These three pass the presenter's paging state on to the adapter's load-more footer.
        adapter.loadMoreComplete();
    }

    @Override
    public void loadMoreFail() {
        adapter.loadMoreFail();
    }

    @Override
    public void loadMoreEnd() {
        adapter.loadMoreEnd();
    }
}
