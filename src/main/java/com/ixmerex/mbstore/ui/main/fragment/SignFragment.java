/*
 * Points page: a header with the user's balance, a sign-in button and invite and exchange
 * shortcuts sits above a list of redeemable items, and tapping an item opens CommodityActivity.
 * The first load and pull-to-refresh call loadJifunInfo, while scrolling to the end calls
 * loadJifunList. The presenter answers through the view methods: showJifunList replaces the rows
 * and addJifunList appends to them. Header views are kept in fields so setSignState and
 * showJifunBalance can update them later.
 */
package com.ixmerex.mbstore.ui.main.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixmerex.mbstore.R;
import com.ixmerex.mbstore.base.BaseFragment;
import com.ixmerex.mbstore.bean.JifunBean;
import com.ixmerex.mbstore.bean.JifunListBean;
import com.ixmerex.mbstore.ui.commodity.activity.CommodityActivity;
import com.ixmerex.mbstore.ui.main.activity.JifunActivity;
import com.ixmerex.mbstore.ui.main.adapter.JifunAdapter;
import com.ixmerex.mbstore.ui.main.contract.JifunContract;
import com.ixmerex.mbstore.ui.main.model.JifunModel;
import com.ixmerex.mbstore.ui.main.presenter.JifunPresenter;
import com.ixmerex.mbstore.util.ShareUtil;

import java.util.List;

public class SignFragment extends BaseFragment<JifunModel, JifunPresenter> implements JifunContract.View {

    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    private JifunAdapter mAdapter;
    /**
     * initHeader sets these header views during initView, and the presenter callbacks that use
     * them depend on that having happened.
     */
    private TextView tvMyJifun;
    private ImageView ivSign;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_recycler_view, container, false);
    }

    @Override
    public void initView() {
        presenter.attachView(model, this);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                presenter.loadJifunInfo();
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // The adapter starts empty. The header is added before the adapter is attached, and the
        // first request is sent only after that, so callbacks find mAdapter ready.
        mAdapter = new JifunAdapter(null);
        mAdapter.addHeaderView(initHeader());
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Rows hold JifunListBean, and the id extra tells CommodityActivity which item to
                // show.
                JifunListBean jifunListBean = (JifunListBean) adapter.getData().get(position);
                Intent intent = new Intent(getActivity(), CommodityActivity.class);
                intent.putExtra("id", jifunListBean.getId());
                startActivity(intent);
            }
        });
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                presenter.loadJifunList();
            }
        }, recyclerView);
        recyclerView.setAdapter(mAdapter);
        presenter.loadJifunInfo();//请求数据
    }

    private View initHeader() {
        // Inflated without a parent, so layout params declared on the header's root element are
        // not applied.
        View headerView = LayoutInflater.from(getContext()).inflate(R.layout.item_jifun_header, null);
        tvMyJifun = headerView.findViewById(R.id.jifun_mine);
        ivSign = headerView.findViewById(R.id.jifun_sign);
        ivSign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点击签到
                presenter.sign();
            }
        });
        headerView.findViewById(R.id.jifun_invite).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //邀请好友
                ShareUtil.shareApp(getActivity());
            }
        });
        headerView.findViewById(R.id.jifun_exchange).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //积分兑换
                startActivity(new Intent(getActivity(), JifunActivity.class));
            }
        });
        return headerView;
    }

    @Override
    public void setSignState(double state) {
        // The button stays hidden until the first state arrives. It is enabled only when state is
        // exactly 0; a state of 1.0 shows it but makes it unclickable.
        ivSign.setVisibility(View.VISIBLE);
        ivSign.setEnabled(state == 0);
    }

    @Override
    public void showJifunBalance(JifunBean jifunBalanceRes) {
        // A null balance leaves the previous text in place.
        if (jifunBalanceRes != null) {
            tvMyJifun.setText(getString(R.string.my_jifun, String.valueOf(jifunBalanceRes.getJifun())));
        }
    }

    @Override
    public void showJifunList(List<JifunListBean> jifunList) {
        mAdapter.setNewData(jifunList);
    }

    @Override
    public void addJifunList(List<JifunListBean> jifunList) {
        mAdapter.addData(jifunList);
    }

    @Override
    public void noData(boolean isNoData) {

    }

    @Override
    public void showLoading(String msg) {
        // Loading is shown as the pull-to-refresh spinner, not as a separate dialog.
        swipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void dismissLoading() {
        swipeRefreshLayout.setRefreshing(false);
    }

    /**
     * These three methods pass the outcome of a load-more request to the adapter: complete allows
     * the next request, fail marks this one as failed, and end stops further requests.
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
