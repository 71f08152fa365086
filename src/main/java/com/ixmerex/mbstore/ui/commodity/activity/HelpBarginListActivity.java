/*
 * Lists requests from other users to help cut a price, with pull-to-refresh and load-more paging,
 * and lets the user help, ignore or buy from each row. Every request goes to the presenter, which
 * answers through the View callbacks: new or appended pages, end of paging, the empty state, and
 * success or failure of a help or an ignore. Help and ignore both show the loading dialog first.
 * Every result of either reloads the first page, except an ignore failure, which does nothing. The
 * row last clicked is kept, and the failure dialog names its user.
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
import com.ixmerex.mbstore.bean.BarginHelperListBean;
import com.ixmerex.mbstore.ui.commodity.adapter.BarginHelperAdapter;
import com.ixmerex.mbstore.ui.commodity.contract.BarginHelperContract;
import com.ixmerex.mbstore.ui.commodity.model.BarginHelperModel;
import com.ixmerex.mbstore.ui.commodity.presenter.BarginHelperPresenter;
import com.ixmerex.mbstore.view.dialog.BargainLastDialog;
import com.ixmerex.mbstore.view.dialog.BargainSucceedDialog;
import com.ixmerex.mbstore.view.widget.BlankView;
import com.ixmerex.mbstore.view.widget.RecyclerViewDivider;

import java.util.List;

/*

 **帮忙砍价列表界面；
 */

public class HelpBarginListActivity extends BaseActivity<BarginHelperModel, BarginHelperPresenter> implements BarginHelperContract.View {

    @BindView(R.id.iv_title_back)
    ImageView ivTitleBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_title_back)
    RelativeLayout rlTitleBack;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView rvContent;

    private BarginHelperAdapter mAdapter;

    /**
     * Both dialogs are created on first use and afterwards reused, with new text set through
     * setWord.
     */
    private BargainSucceedDialog bargainSucceedDialog;
    private BargainLastDialog bargainLastDialog;
    /**
     * Row whose child view was clicked last. showFailureDialog reads the nickname from it, so it
     * must be set before helpBarginFailure arrives.
     */
    private BarginHelperListBean barginHelperListBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.commodity_activity_help_bargin_list);
    }

    @Override
    public void initView() {
        // Attached first because the refresh listener, the load-more listener and the first fetch
        // below all call the presenter.
        presenter.attachView(model, this);

        rlTitleBack.setVisibility(View.VISIBLE);
        rlTitleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvTitle.setVisibility(View.VISIBLE);
        tvTitle.setText("帮砍列表");

        rvContent.setLayoutManager(new LinearLayoutManager(this));
        rvContent.addItemDecoration(new RecyclerViewDivider(this, LinearLayoutManager.VERTICAL));
        // Starts with no data. The first page arrives through showBarginHelpNewData.
        rvContent.setAdapter(mAdapter = new BarginHelperAdapter(null));

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                presenter.getBarginHelperData(true);
            }
        });

        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                presenter.getBarginHelperData(false);
            }
        }, rvContent);

        presenter.getBarginHelperData(true);

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Stored before the switch so that a later failure dialog can name this row's
                // user.
                barginHelperListBean = (BarginHelperListBean) adapter.getItem(position);
                switch (view.getId()) {
                    case R.id.tv_help_bargin:
                        showLoadingDialog();
                        presenter.helpBargin(barginHelperListBean.getActivityCutpriceTopicId());
                        break;
                    case R.id.tv_ignore:
                        showLoadingDialog();
                        presenter.noBargin(barginHelperListBean.getActivityCutpriceTopicId());
                        break;
                    case R.id.tv_buy: {
                        Intent intent = new Intent(activity, OrderActivity.class);
                        intent.putExtra("order_type", "order_now");
                        intent.putExtra("isBargain", true);
                        // Both extras carry the topic id. OrderActivity is opened in order_now
                        // mode with isBargain set.
                        intent.putExtra("product_bean", barginHelperListBean.getActivityCutpriceTopicId());
                        intent.putExtra("cid", barginHelperListBean.getActivityCutpriceTopicId());
                        activity.startActivity(intent);
                    }
                    break;
                        default:
                }
            }
        });
    }

    @OnClick({R.id.iv_title_back, R.id.tv_title, R.id.tv_title_right})
    public void OnClick(View view) {
        // Only the back icon does anything here. The title and right text are wired to this method
        // but fall through to default.
        switch (view.getId()) {
            case R.id.iv_title_back: {
                finish();
            }
            break;
             default:
        }
    }

    @Override
    public void showBarginHelpNewData(List<BarginHelperListBean> barginHelperNewBeans) {
        mAdapter.setNewData(barginHelperNewBeans);
    }

    @Override
    public void showBarginHelpAddData(List<BarginHelperListBean> barginHelperAddBeans) {
        mAdapter.addData(barginHelperAddBeans);

    }

    @Override
    public void noBarginSuccess() {
        presenter.getBarginHelperData(true);
    }

    @Override
    public void noBarginFailure() {

    }

    private void showSucceedDialog(BarginHelperListBean bean) {
        if (bargainSucceedDialog == null) {
            // getHasCutPrice is joined with an empty string so that it reaches the dialog as text.
            bargainSucceedDialog = new BargainSucceedDialog(activity, bean.getUserNick(), bean.getHasCutPrice() + "");
        } else {
            bargainSucceedDialog.setWord(bean.getUserNick(), bean.getHasCutPrice() + "");
        }
        bargainSucceedDialog.show();
    }

    @Override
    public void helpBarginSuccess(BarginHelperListBean bean) {
        showSucceedDialog(bean);
        // The success dialog is shown first, and then the list is reloaded from the first page.
        presenter.getBarginHelperData(true);
    }

    private void showFailureDialog() {
        if (bargainLastDialog == null) {
            bargainLastDialog = new BargainLastDialog(activity, barginHelperListBean.getUserNick());
        } else {
            bargainLastDialog.setWord(barginHelperListBean.getUserNick());
        }
        bargainLastDialog.show();
    }

    @Override
    public void helpBarginFailure() {
        showFailureDialog();
        presenter.getBarginHelperData(true);
    }

    @Override
    public void showLoading(@Nullable String msg) {
        // Loading appears as the swipe spinner rather than a dialog, so the first load and every
        // refresh both show the pull indicator.
        swipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void dismissLoading() {
        // dismissLoadingDialog is called only here in this class, so this is also what closes the
        // dialog opened before a help or an ignore.
        if (swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
        dismissLoadingDialog();
    }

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

    @Override
    public void noData(boolean add) {
        // Clears the list and shows a blank image, with its button hidden, in place of the rows.
        BlankView blankView = new BlankView(activity);
        blankView.setRes(0, R.mipmap.bg_def_blank, 0);
        blankView.getButton().setVisibility(View.GONE);
        mAdapter.setNewData(null);
        mAdapter.setEmptyView(blankView);
    }

}
