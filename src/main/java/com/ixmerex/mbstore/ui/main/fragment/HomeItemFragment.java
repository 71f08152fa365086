/*
 * Shows one paged list of items for a query and a category passed in as fragment arguments.
 * HomeItemPresenter does the requests. lazyLoad asks for the first page, and scrolling to the end
 * asks for more. Results come back through loadNewData, which replaces the list, or loadData,
 * which appends to it. The IListView callbacks end each load-more or show a blank view. Tapping an
 * item opens AliH5Activity with the item's id, title and a URL.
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

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mbstore.ixmerex.baselib.net.image.ImageLoader;
import com.mbstore.ixmerex.baselib.utils.EmptyUtil;
import com.ixmerex.mbstore.R;
import com.ixmerex.mbstore.base.BaseFragment;
import com.ixmerex.mbstore.bean.HomeItemFragmentBean;
import com.ixmerex.mbstore.ui.common.activity.AliH5Activity;
import com.ixmerex.mbstore.ui.main.adapter.HomeItemRecycleviewAdapter;
import com.ixmerex.mbstore.ui.main.contract.HomeItemContract;
import com.ixmerex.mbstore.ui.main.model.HomeItemModel;
import com.ixmerex.mbstore.ui.main.presenter.HomeItemPresenter;
import com.ixmerex.mbstore.view.widget.BlankView;
import com.ixmerex.mbstore.view.widget.RecyclerViewDivider;

import java.util.List;

public class HomeItemFragment extends BaseFragment<HomeItemModel, HomeItemPresenter> implements HomeItemContract.View {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    HomeItemRecycleviewAdapter mAdapter;

    /**
     * The query is stored under this key, and the category under the literal "cat". initView reads
     * both back with the same keys.
     */
    private static final String KEY = "classify";
    private String q;
    private String cat;

    /**
     * Use this factory. initView calls getArguments() without a null check, so an instance created
     * without these arguments would throw there.
     */
    public static HomeItemFragment newInstance(String classify, String cat) {
        Bundle bundle = new Bundle();
        bundle.putString(KEY, classify);
        bundle.putString("cat", cat);
        HomeItemFragment homeItemFragment = new HomeItemFragment();
        homeItemFragment.setArguments(bundle);
        return homeItemFragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_home_item_layout, container, false);
    }

    @Override
    public void initView() {
        presenter.attachView(model, this);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        recyclerView.addItemDecoration(new RecyclerViewDivider(activity, LinearLayoutManager.VERTICAL));
        recyclerView.setAdapter(mAdapter = new HomeItemRecycleviewAdapter(null));
        recyclerView.addOnScrollListener(ImageLoader.onScrollListener);
        // q and cat are read once here, then reused by every page request, both the first page and
        // load-more.
        q = getArguments().getString(KEY);
        cat = getArguments().getString("cat");
        // Load-more asks for a page that is not the first. The adapter's load-more state is then
        // ended through loadMoreComplete, loadMoreFail or loadMoreEnd below.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                presenter.getItemData(false, q, cat);
            }
        }, recyclerView);
        // The pull gesture is turned off, but showLoading and dismissLoading still show and hide
        // the spinner from code.
        swipeRefreshLayout.setEnabled(false);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                HomeItemFragmentBean homeItemFragmentBean = (HomeItemFragmentBean) adapter.getData().get(position);
                Intent intent = new Intent(activity, AliH5Activity.class);
                // String concatenation makes the itemID extra a String, whatever type num_iid has.
                intent.putExtra("itemID", "" + homeItemFragmentBean.getNum_iid());
                intent.putExtra("title", homeItemFragmentBean.getTitle());
                // The url extra is EmptyUtil.checkString applied to the coupon click URL, with the
                // checked item URL as its second argument.
                intent.putExtra("url", EmptyUtil.checkString(homeItemFragmentBean.getCoupon_click_url(), EmptyUtil.checkString(homeItemFragmentBean.getItem_url())));
                startActivity(intent);
            }
        });
    }

    @Override
    public void lazyLoad() {
        presenter.getItemData(true, q, cat);
    }

    @Override
    public void showLoading(@Nullable String msg) {
        swipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void dismissLoading() {
        swipeRefreshLayout.setRefreshing(false);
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

    /**
     * isFirstPage is not used. Any no-data result clears the list and shows a blank view with its
     * button hidden.
     */
    @Override
    public void noData(boolean isFirstPage) {
        BlankView blankView = new BlankView(activity);
        blankView.setRes(0, R.mipmap.bg_def_blank, 0);
        blankView.getButton().setVisibility(View.GONE);
        mAdapter.setNewData(null);
        mAdapter.setEmptyView(blankView);
    }

    @Override
    public void loadNewData(List<HomeItemFragmentBean> data) {
        // Replaces the whole list, as for a first page. loadData below appends a later page
        // instead.
        mAdapter.setNewData(data);
    }

    @Override
    public void loadData(List<HomeItemFragmentBean> data) {
        mAdapter.addData(data);
    }
}
