/*
 * Shows a vertical, paged list of EvaluateBean entries for the id passed through newInstance.
 * initView attaches the presenter, requests the first page with isRefresh true, and wires
 * load-more to request later pages with isRefresh false. The presenter answers through
 * loadEvaluateList, addEvaluateList and the IListView callbacks, which forward to the adapter's
 * load-more states or swap in an empty-state view.
 */
package com.ixmerex.mbstore.ui.commodity.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixmerex.mbstore.R;
import com.ixmerex.mbstore.base.BaseFragment;
import com.ixmerex.mbstore.bean.EvaluateBean;
import com.ixmerex.mbstore.ui.commodity.adapter.EvaluateAdapter;
import com.ixmerex.mbstore.ui.commodity.contract.EvaluateContract;
import com.ixmerex.mbstore.ui.commodity.model.EvaluateModel;
import com.ixmerex.mbstore.ui.commodity.presenter.EvaluatePresenter;
import com.ixmerex.mbstore.view.widget.BlankView;
import com.ixmerex.mbstore.view.widget.RecyclerViewDivider;

import java.util.List;

public class CommodityEvaluateFragment extends BaseFragment<EvaluateModel, EvaluatePresenter> implements EvaluateContract.View {

    @BindView(R.id.rv_content)
    RecyclerView recyclerView;

    private EvaluateAdapter evaluateAdapter;
    private String id;

    /**
     * Use this factory rather than the bare constructor: initView reads the id from the arguments
     * bundle set here.
     */
    public static CommodityEvaluateFragment newInstance(String id) {
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        CommodityEvaluateFragment fragment = new CommodityEvaluateFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_commodity_evaluate, container, false);
    }

    @Override
    public void initView() {
        presenter.attachView(model, this);
        // The id is kept in a field so every later load-more request queries the same entity as
        // the first page.
        id = getArguments().getString("id");
        presenter.getEvaluateList(true, id);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        evaluateAdapter = new EvaluateAdapter(activity);
        recyclerView.setAdapter(evaluateAdapter);
        recyclerView.addItemDecoration(new RecyclerViewDivider(activity, R.drawable.bg_light_gray_line_4dp, LinearLayoutManager.VERTICAL));
        evaluateAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The false flag asks for a following page, which arrives through addEvaluateList
                // rather than replacing the list.
                presenter.getEvaluateList(false, id);
            }
        }, recyclerView);
    }



    @Override
    public void loadMoreComplete() {
        // Forwarded to the adapter after a page arrives, so its load-more footer can trigger the
        // next request.
        evaluateAdapter.loadMoreComplete();
    }

    @Override
    public void loadMoreFail() {
        evaluateAdapter.loadMoreFail();
    }

    @Override
    public void loadMoreEnd() {
        // Forwarded once the presenter reports there are no further pages, ending load-more for
        // this list.
        evaluateAdapter.loadMoreEnd();
    }

    @Override
    public void noData(boolean isClear) {
        // Empties the list first, then installs a BlankView showing the no-data image with its
        // button hidden, regardless of isClear.
        evaluateAdapter.setNewData(null);
        BlankView blankView = new BlankView(activity);
        blankView.setRes(0, R.mipmap.ic_no_data, 0);
        blankView.getButton().setVisibility(View.GONE);
        evaluateAdapter.setEmptyView(blankView);
    }


    @Override
    public void loadEvaluateList(List<EvaluateBean> msg) {
        // Replaces the adapter contents; used for the first or refreshed page.
        evaluateAdapter.setNewData(msg);

    }

    @Override
    public void addEvaluateList(List<EvaluateBean> msg) {
        // Appends a later page after the existing entries.
        evaluateAdapter.addData(msg);

    }

    @Override
    public void showLoading(@Nullable String msg) {

    }

    @Override
    public void dismissLoading() {

    }
}
