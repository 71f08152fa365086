/*
 * Lists the user's collected items in a paged, pull-to-refresh list; a tap opens an item's detail
 * screen or, in edit mode, marks the item for deletion. initView attaches the presenter and wires
 * the adapter's tap, load-more and data-change listeners. onResume and pull-to-refresh request the
 * list with true, load-more requests it with false, and the presenter answers through
 * loadCollectList, addCollectList, the loadMore callbacks and loadDeleteResult. The selection
 * lives in each bean's delete flag, and isAllDelete records whether every bean is marked, which
 * sets the select-all icon.
 */
package com.ixmerex.mbstore.ui.commodity.activity;

import android.content.Intent;
import android.os.Bundle;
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
import com.ixmerex.mbstore.bean.CollectListBean;
import com.ixmerex.mbstore.ui.commodity.adapter.CollectAdapter;
import com.ixmerex.mbstore.ui.commodity.contract.CollectContract;
import com.ixmerex.mbstore.ui.commodity.model.CollectModel;
import com.ixmerex.mbstore.ui.commodity.presenter.CollectPresenter;
import com.ixmerex.mbstore.view.widget.BlankView;

import java.util.ArrayList;
import java.util.List;

public class CollectActivity extends BaseActivity<CollectModel, CollectPresenter> implements CollectContract.View{

    @BindView(R.id.rv_collect)
    RecyclerView rvCollect;

    @BindView(R.id.srl_collect)
    SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.rl_delete_action)
    RelativeLayout rlDeleteAction;

    @BindView(R.id.iv_delete_all_select)
    ImageView ivAllSelect;

    private CollectAdapter collectAdapter;

    /**
     * Empty-state view built once in initView and set as the adapter's empty view whenever a load
     * or delete leaves no items.
     */
    BlankView noData;

    /**
     * True when every loaded item is marked; the data-change listener recomputes it and the
     * select-all icon flips it.
     */
    boolean isAllDelete;
    /**
     * Decides whether a tap toggles an item's delete mark or opens its detail screen.
     */
    boolean isEdit;
    /**
     * Assigned in initView; noData and the edit click both use it, so they rely on initView having
     * run.
     */
    TextView rightView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collect);
    }

    @Override
    public void initView() {
        setBack();
        setTitle(getString(R.string.my_collect));
        presenter.attachView(model,this);
        // Starts with an empty list; data arrives later through setNewData and addData.
        collectAdapter=new CollectAdapter(new ArrayList<>(),false);
        collectAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CollectListBean bean=collectAdapter.getData().get(position);
                if (isEdit){
                    // In edit mode a tap toggles the mark, redraws, then calls the data-change
                    // listener directly so the icon follows; with three items, marking the last
                    // unmarked one switches the icon to selected.
                    bean.setDelete(!bean.isDelete());
                    collectAdapter.notifyDataSetChanged();
                    collectAdapter.getDataChangeListener().onDataChangeListener();
                }else{
                    Intent intent = new Intent(CollectActivity.this, CommodityActivity.class);
                    // Passes the item's id to the detail screen under the key "id".
                    intent.putExtra("id", bean.getId());
                    startActivity(intent);
                }



            }
        });
        collectAdapter.setDataChangeListener(new CollectAdapter.DataChangeListener() {
            @Override
            public void onDataChangeListener() {
                // Starts by assuming every item is marked and stops at the first unmarked one; an
                // empty list leaves it true, so the icon shows selected.
                isAllDelete=true;
                for (CollectListBean bean:collectAdapter.getData()
                     ) {
                    if (!bean.isDelete()){
                        isAllDelete=false;
                        break;
                    }
                }
                if (isAllDelete) {
                    ivAllSelect.setImageResource(R.mipmap.shoppingcart_icons_payment_select);
                } else {
                    ivAllSelect.setImageResource(R.mipmap.ic_shoppingcart_payment);
                }
            }
        });
        rvCollect.setLayoutManager(new LinearLayoutManager(this));

        rvCollect.setAdapter(collectAdapter);
        // Load-more passes false, while refresh and onResume pass true; rvCollect is passed so the
        // adapter can watch its scrolling.
        collectAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                presenter.getCollectList(false);
            }
        }, rvCollect);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull to refresh makes the same getCollectList(true) call as onResume.
                presenter.getCollectList(true);
            }
        });
        rightView=(TextView) setRightText(getString(R.string.edit));

        noData=new BlankView(this);
        noData.setRes(R.string.blank_collect,R.mipmap.ic_no_collect,0);
        // The blank view's button is hidden, so the empty state offers no action.
        noData.getButton().setVisibility(View.GONE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Shows the refresh spinner before the request, and dismissLoading stops it; because this
        // runs on every resume, coming back from the detail screen reloads the list.
        swipeRefreshLayout.setRefreshing(true);
        presenter.getCollectList(true);
    }

    @OnClick({R.id.iv_delete_all_select,R.id.rl_title_back,R.id.tv_delete, R.id.tv_title_right})
    void onClick(View v){
        switch (v.getId()) {
            case R.id.rl_title_back:
                finish();
                break;
            case R.id.tv_title_right://编辑
                // Toggles edit mode; the delete bar shows only while editing, and the adapter is
                // told so the rows can change with it.
                isEdit = !isEdit;
                if (isEdit) {
                    rightView.setText(R.string.finish);
                    rlDeleteAction.setVisibility(View.VISIBLE);
                } else {
                    rightView.setText(R.string.edit);
                    rlDeleteAction.setVisibility(View.GONE);
                }
                collectAdapter.setEdit(isEdit);
                break;
            case R.id.iv_delete_all_select:
                // Flips select-all, sets the icon here, and applies the mark to every item through
                // allDelete, which does not call the data-change listener.
                isAllDelete = !isAllDelete;
                if (isAllDelete) {
                    ivAllSelect.setImageResource(R.mipmap.shoppingcart_icons_payment_select);
                } else {
                    ivAllSelect.setImageResource(R.mipmap.ic_shoppingcart_payment);
                }
                allDelete();
                break;
            case R.id.tv_delete:
                // Sends the whole list, with the items to remove marked by their delete flags; the
                // result comes back through loadDeleteResult.
                presenter.delete(collectAdapter.getData());
                break;
        }
    }
    /**
     * Sets every item's delete mark to the current isAllDelete and redraws, but leaves the icon as
     * it is.
     */
    public void allDelete(){
        for (CollectListBean data:collectAdapter.getData()
             ) {
            data.setDelete(isAllDelete);
        }
        collectAdapter.notifyDataSetChanged();
    }

    @Override
    public void showLoading(String tag) {
        showLoadingDialog();
    }

    @Override
    public void dismissLoading() {
        // The same callback ends the pull-to-refresh or onResume spinner as well as closing the
        // loading dialog.
        if(swipeRefreshLayout.isRefreshing()){
            swipeRefreshLayout.setRefreshing(false);
        }
        dismissLoadingDialog();
    }

    @Override
    public void loadMoreComplete() {
        // Forwards paging outcomes to the adapter: complete allows another load-more, fail reports
        // the failed load, and end stops further load-more.
        collectAdapter.loadMoreComplete();
    }

    @Override
    public void loadMoreFail() {
        collectAdapter.loadMoreFail();
    }

    @Override
    public void loadMoreEnd() {
        collectAdapter.loadMoreEnd();
    }

    @Override
    public void noData(boolean isNoData) {
        // isNoData is true when the list is empty. In that case the delete bar and the edit text
        // are hidden and the blank view is shown; otherwise the edit text shows again.
        if (isNoData){
            rlDeleteAction.setVisibility(View.GONE);
            collectAdapter.setEmptyView(noData);
            rightView.setVisibility(View.GONE);
        } else {
            rightView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void loadCollectList(List<CollectListBean> datas) {
        // Replaces the adapter's data, then updates the empty state from what the adapter now
        // holds.
        collectAdapter.setNewData(datas);
        noData(collectAdapter.getData().isEmpty());
    }

    @Override
    public void addCollectList(List<CollectListBean> datas) {
        // Appends a page without rechecking the empty state, which only full loads and deletes
        // update.
        collectAdapter.addData(datas);
    }

    @Override
    public void loadDeleteResult() {
        // Only redraws; the list is not fetched again. Deleting the last item shows the blank view.
        collectAdapter.notifyDataSetChanged();
        noData(collectAdapter.getData().isEmpty());
    }
}
