/*
 * Lists messages with pull-to-refresh, load more and an edit mode for handling several at once.
 * The right-hand title text toggles edit mode, which shows a bottom bar to select or clear all,
 * delete, or mark the selected messages; outside edit mode, tapping an unread message marks that
 * one alone. Selection is kept in each MessageBean's chose flag and read back by getChoseIds. When
 * the presenter reports a delete or mark result, the list is reloaded from the first page.
 */
package com.ixmerex.mbstore.ui.mine.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mbstore.ixmerex.baselib.utils.ToastUtil;
import com.ixmerex.mbstore.R;
import com.ixmerex.mbstore.base.BaseActivity;
import com.ixmerex.mbstore.bean.MessageBean;
import com.ixmerex.mbstore.ui.mine.adapter.MessageAdapter;
import com.ixmerex.mbstore.ui.mine.contract.MessageContract;
import com.ixmerex.mbstore.ui.mine.model.MessageModel;
import com.ixmerex.mbstore.ui.mine.presenter.MessagePresenter;

import java.util.List;

/**
 * 消息列表：下拉刷新、加载更多；编辑模式下可全选、删除、标记已读
 */
public class MessageActivity extends BaseActivity<MessageModel, MessagePresenter> implements MessageContract.View {

    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.rv_content)
    RecyclerView recyclerView;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;

    private MessageAdapter mAdapter;
    private TextView tvEdit;
    /**
     * Written only in setEdit, so the label, the bottom bar and the adapter stay in step with it.
     */
    private boolean isEdit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message);
    }

    @Override
    public void initView() {
        presenter.attachView(model, this);
        setTitle(getString(R.string.message_title));
        setBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvEdit = (TextView) setRightText(getString(R.string.edit));
        tvEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setEdit(!isEdit);
            }
        });
        mAdapter = new MessageAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                presenter.getMessage(false);
            }
        }, recyclerView);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MessageBean bean = mAdapter.getItem(position);
                // getItem gives null for a position outside the data, and the tap is then ignored.
                if (bean == null) return;
                if (isEdit) {
                    // In edit mode a tap only flips the selection, and notifyDataSetChanged
                    // redraws the rows so the change shows.
                    bean.setChose(!bean.isChose());
                    mAdapter.notifyDataSetChanged();
                } else if (bean.getHasRead() != 1) {
                    // 点击未读消息时静默标记为已读
                    presenter.markMessage(String.valueOf(bean.getId()), true);
                }
            }
        });
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                presenter.getMessage(true);
            }
        });
        // Calling setRefreshing(true) from code does not fire onRefresh, so the spinner is turned
        // on here and the first load is requested directly below.
        swipeRefreshLayout.setRefreshing(true);
        presenter.getMessage(true);
    }

    private void setEdit(boolean edit) {
        isEdit = edit;
        tvEdit.setText(edit ? R.string.views_cancel : R.string.edit);
        llBottom.setVisibility(edit ? View.VISIBLE : View.GONE);
        mAdapter.setEdit(edit);
    }

    /**
     * 选中消息的id，用逗号连接，末尾多一个逗号
     */
    private String getChoseIds() {
        // With messages 5 and 9 selected the result is "5,9,"; with none it is an empty string.
        StringBuilder ids = new StringBuilder();
        for (MessageBean bean : mAdapter.getData()) {
            if (bean.isChose()) {
                ids.append(bean.getId()).append(",");
            }
        }
        return ids.toString();
    }

    /**
     * Handles the bottom bar buttons by view id; any other id is ignored.
     */
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_choose_all: {
                // allChose stays true only if every message is selected, or if the list is empty,
                // so the next loop clears all when all were selected and selects all otherwise.
                boolean allChose = true;
                for (MessageBean bean : mAdapter.getData()) {
                    allChose &= bean.isChose();
                }
                for (MessageBean bean : mAdapter.getData()) {
                    bean.setChose(!allChose);
                }
                mAdapter.notifyDataSetChanged();
                break;
            }
            case R.id.btn_delete:
                // The id string is passed as built, trailing comma included, for example "5,9,".
                presenter.deleteMessage(getChoseIds());
                break;
            case R.id.btn_mark: {
                // For "5,9," this sends "5,9", and an empty string is sent unchanged, which also
                // avoids calling substring on length 0.
                String ids = getChoseIds();
                // markMessage sends ids as given, so the trailing comma is dropped here
                presenter.markMessage(ids.isEmpty() ? ids : ids.substring(0, ids.length() - 1), false);
                break;
            }
        }
    }

    @Override
    public void setMessage(List<MessageBean> messages) {
        mAdapter.setNewData(messages);
    }

    @Override
    public void addMessage(List<MessageBean> messages) {
        mAdapter.addData(messages);
    }

    @Override
    public void deleteResult() {
        // Leaves edit mode before reloading, so the bottom bar hides.
        setEdit(false);
        presenter.getMessage(true);
    }

    @Override
    public void markResult() {
        // Edit mode is kept after marking, unlike after a delete.
        presenter.getMessage(true);
    }

    @Override
    public void loadFail() {
        ToastUtil.showCenterSingleMsg(R.string.mine_load_fail);
    }

    @Override
    public void showLoading(@Nullable String msg) {
        showLoadingDialog();
    }

    @Override
    public void dismissLoading() {
        // Clears both indicators, because the first load uses the swipe spinner while showLoading
        // uses the dialog.
        swipeRefreshLayout.setRefreshing(false);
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
    public void noData(boolean isSetEmptyView) {
        // isSetEmptyView is not read; each call inflates a fresh empty view with the message text
        // and sets it on the adapter.
        View empty = LayoutInflater.from(this).inflate(R.layout.mine_empty_view, recyclerView, false);
        ((TextView) empty.findViewById(R.id.tv_empty)).setText(R.string.blank_message);
        mAdapter.setEmptyView(empty);
    }
}
