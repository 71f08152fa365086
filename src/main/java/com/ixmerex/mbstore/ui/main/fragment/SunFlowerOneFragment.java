/*
 * One feed page of news cards in a two-column staggered grid, where each card opens its URL in
 * H5Activity. The showIndex and newsClass filters come from the arguments set by newInstance and
 * go with every requestSunFlower call: true for the first load and pull-to-refresh, false for
 * load-more. The presenter replies through showNewData to replace the rows, showData to append to
 * them, noData for an empty feed, and the loading and load-more callbacks.
 */
package com.ixmerex.mbstore.ui.main.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mbstore.ixmerex.baselib.net.image.ImageLoader;
import com.ixmerex.mbstore.R;
import com.ixmerex.mbstore.base.BaseFragment;
import com.ixmerex.mbstore.bean.SunFlowerBean;
import com.ixmerex.mbstore.ui.common.activity.H5Activity;
import com.ixmerex.mbstore.ui.main.adapter.SunFlowerOneFragmentRvAdpter;
import com.ixmerex.mbstore.ui.main.contract.SunFlowerContract;
import com.ixmerex.mbstore.ui.main.model.SunFlowerModel;
import com.ixmerex.mbstore.ui.main.presenter.SunFlowerPresenter;
import com.ixmerex.mbstore.view.widget.BlankView;

import java.util.List;

public class SunFlowerOneFragment extends BaseFragment<SunFlowerModel, SunFlowerPresenter> implements SunFlowerContract.View {
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    private SunFlowerOneFragmentRvAdpter mAdapter;
    /**
     * initView overwrites these defaults with the argument values, which are null if a key is
     * missing from the bundle.
     */
    String showIndex = "", newsClass = "";

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_recycler_view, container, false);
    }

    /**
     * This is the only path that sets the arguments. initView reads getArguments(), which is null
     * for an instance built with the plain constructor.
     */
    public static SunFlowerOneFragment newInstance(String showIndex, String newsClass) {
        SunFlowerOneFragment sunFlowerOneFragment = new SunFlowerOneFragment();
        Bundle bundle = new Bundle();
        bundle.putString("showIndex", showIndex);
        bundle.putString("newsClass", newsClass);
        sunFlowerOneFragment.setArguments(bundle);
        return sunFlowerOneFragment;
    }

    @Override
    public void initView() {
        presenter.attachView(model, this);
        // Two columns stacked vertically; cards of different heights fill each column
        // independently.
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        mAdapter = new SunFlowerOneFragmentRvAdpter(null);
        recyclerView.setAdapter(mAdapter);
        recyclerView.addOnScrollListener(ImageLoader.onScrollListener);

        showIndex = getArguments().getString("showIndex");
        newsClass = getArguments().getString("newsClass");

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                presenter.requestSunFlower(true, showIndex, newsClass);
            }
        });
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                presenter.requestSunFlower(false, showIndex, newsClass);

            }
        }, recyclerView);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // The cast matches the adapter's rows, and the URL goes under "h5_url", the key
                // sent to H5Activity.
                SunFlowerBean sunFlowerBean = (SunFlowerBean) adapter.getData().get(position);
                Intent intent = new Intent(getContext(), H5Activity.class);
                intent.putExtra("h5_url", sunFlowerBean.getNewsUrl());
                startActivity(intent);
            }
        });
        presenter.requestSunFlower(true, showIndex, newsClass);

    }


    @Override
    public void showNewData(List<SunFlowerBean> arrayList) {
        mAdapter.setNewData(arrayList);
    }

    @Override
    public void showData(List<SunFlowerBean> arrayList) {

        mAdapter.addData(arrayList);
    }

    @Override
    public void noData(boolean isNoData) {
        // Builds a new blank view on each call; it shows only an image, with its button hidden.
        BlankView blankView = new BlankView(activity);
        blankView.setRes(0, R.mipmap.bg_def_blank, 0);
        blankView.getButton().setVisibility(View.GONE);
        // Clearing the data lets the empty view replace any old rows.
        mAdapter.setNewData(null);
        mAdapter.setEmptyView(blankView);
    }

    @Override
    public void showLoading(@Nullable String msg) {
        // Loading is shown as the pull-to-refresh spinner.
        swipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void dismissLoading() {
        swipeRefreshLayout.setRefreshing(false);
    }

    /**
     * Passes the load-more outcome to the adapter: complete allows the next request, fail marks it
     * failed, and loadMoreEnd below stops further requests.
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
}
