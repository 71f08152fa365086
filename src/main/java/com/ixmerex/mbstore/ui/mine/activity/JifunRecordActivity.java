/*
 * Shows a paged record list with pull-to-refresh and load more, acting as the view for
 * JifunRecordPresenter. initView attaches the presenter, wires the two triggers to
 * getRecords(true) and getRecords(false), and starts the first refresh. The presenter calls back
 * to replace or append data, toggle the spinner, set an empty view and report the load-more
 * outcome.
 */
package com.ixmerex.mbstore.ui.mine.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixmerex.mbstore.R;
import com.ixmerex.mbstore.base.BaseActivity;
import com.ixmerex.mbstore.bean.JifunRecordBean;
import com.ixmerex.mbstore.ui.mine.adapter.JifunRecordAdapter;
import com.ixmerex.mbstore.ui.mine.contract.JifunRecordContract;
import com.ixmerex.mbstore.ui.mine.model.JifunRecordModel;
import com.ixmerex.mbstore.ui.mine.presenter.JifunRecordPresenter;

import java.util.List;

/**
 * 积分记录
 */
public class JifunRecordActivity extends BaseActivity<JifunRecordModel, JifunRecordPresenter> implements JifunRecordContract.View {
    private SwipeRefreshLayout swipeRefreshLayout;
    private RecyclerView recyclerView;
    private JifunRecordAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jifun_record);
    }

    @Override
    public void initView() {
        setTitle(getString(R.string.jifun_record));
        setBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Attached before any request below, so the presenter's callbacks have a view to reach.
        presenter.attachView(model, this);
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout);
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter must exist before setOnLoadMoreListener is called on it below.
        recyclerView.setAdapter(mAdapter = new JifunRecordAdapter());
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                presenter.getRecords(true);
            }
        });
        // Passing recyclerView ties load more to this list's scrolling.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                presenter.getRecords(false);
            }
        }, recyclerView);
        // Loads the first page at once, without waiting for a pull from the user.
        presenter.getRecords(true);
    }

    @Override
    public void showNewData(List<JifunRecordBean> beans) {
        mAdapter.setNewData(beans);
    }

    @Override
    public void showAddData(List<JifunRecordBean> beans) {
        mAdapter.addData(beans);
    }

    @Override
    public void showLoading(String message) {
        // The message is ignored; the swipe spinner is the only loading indicator here.
        swipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void dismissLoading() {
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void noData(boolean isNoData) {
        // isNoData is not read; each call inflates a fresh empty view with the record text and
        // sets it on the adapter.
        View empty = LayoutInflater.from(this).inflate(R.layout.mine_empty_view, recyclerView, false);
        ((TextView) empty.findViewById(R.id.tv_empty)).setText(R.string.blank_jifun_record);
        mAdapter.setEmptyView(empty);
    }

    @Override
    public void loadMoreComplete() {
        // This method and the two after it forward to the adapter's load-more states.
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
