/*
 * Shows product search results for the term in the "content" extra, reusing
 * CommodityListFragmentPresenter and its view contract. onCreate sets the title, binds the
 * presenter, and wires load-more, refresh and item clicks before it requests the first page.
 * Replies come back through loadCommodityList, addCommodityList, noData and the load-more
 * callbacks, while the banner and bargain callbacks do nothing here. Tapping a result opens
 * CommodityActivity with its id.
 */
package com.ixmerex.mbstore.ui.search.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.mbstore.ixmerex.baselib.utils.EmptyUtil;
import com.ixmerex.mbstore.R;
import com.ixmerex.mbstore.base.BaseActivity;
import com.ixmerex.mbstore.bean.MainBannerBean;
import com.ixmerex.mbstore.bean.NativeCommodityListBean;
import com.ixmerex.mbstore.bean.RandomBargainListBean;
import com.ixmerex.mbstore.ui.commodity.activity.CommodityActivity;
import com.ixmerex.mbstore.ui.commodity.adapter.NativeCommodityAdapter;
import com.ixmerex.mbstore.ui.main.contract.CommodityListFragmentContract;
import com.ixmerex.mbstore.ui.main.model.CommodityListFragmentModel;
import com.ixmerex.mbstore.ui.main.presenter.CommodityListFragmentPresenter;
import com.ixmerex.mbstore.view.widget.BlankView;

import java.util.List;

/**
 * 搜索结果页：extra "content" 为搜索词，按商品名/分类查自营商品，分页加载
 */
public class SearchActivity extends BaseActivity<CommodityListFragmentModel, CommodityListFragmentPresenter> implements CommodityListFragmentContract.View {
    private SwipeRefreshLayout swipeRefreshLayout;
    private NativeCommodityAdapter adapter;
    /**
     * Search term sent with every list request.
     */
    private String content;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        content = EmptyUtil.checkString(getIntent().getStringExtra("content"));
        // With no term, the title falls back to the generic search string.
        setTitle(EmptyUtil.isEmpty(content) ? getString(R.string.main_search) : content);
        setBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Bound before any listener or request can call back into the view.
        presenter.attachView(model, this);
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.srl);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.commodity_list_rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter = new NativeCommodityAdapter(null));
        // Only the third argument carries the term, and the first two stay empty in every call
        // here. The flag is true on refresh and on the first load, and false on load-more.
        adapter.setOnLoadMoreListener(() -> presenter.getCommodityList("", "", content, false), recyclerView);
        adapter.setOnItemClickListener((a, view, position) -> startActivity(new Intent(activity, CommodityActivity.class)
                .putExtra("id", adapter.getItem(position).getId())));
        swipeRefreshLayout.setOnRefreshListener(() -> presenter.getCommodityList("", "", content, true));
        // The spinner is started here directly because showLoading does nothing in this activity.
        swipeRefreshLayout.setRefreshing(true);
        presenter.getCommodityList("", "", content, true);
    }

    @Override
    public void loadCommodityList(List<NativeCommodityListBean> list) {
        adapter.setNewData(list);
    }

    @Override
    public void addCommodityList(List<NativeCommodityListBean> list) {
        adapter.addData(list);
    }

    @Override
    public void noData(boolean no) {
        // The flag is ignored; any call clears the list and shows a blank view with its button
        // hidden.
        BlankView blankView = new BlankView(this);
        blankView.setRes(0, R.mipmap.bg_def_blank, 0);
        blankView.getButton().setVisibility(View.GONE);
        adapter.setNewData(null);
        adapter.setEmptyView(blankView);
    }

    @Override
    public void dismissLoading() {
        // Hides the spinner started in onCreate or by a swipe.
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void loadMoreComplete() {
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

    @Override
    public void showLoading(String msg) {
    }

    /**
     * Banner and bargain data are not shown on this screen.
     */
    @Override
    public void showBanner(List<MainBannerBean.RedataBean> banners) {
    }

    @Override
    public void loadBargainList(List<RandomBargainListBean> list) {
    }
}
