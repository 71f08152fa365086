/*
 * Shows a pull-to-refresh, paged product list for one id passed in the arguments, with an optional
 * brand header above the items. It reuses HomeItemPresenter and HomeItemContract.View, with
 * OnsaleContentModel as the data source. A swipe and lazyLoad start a refresh, and the adapter's
 * load-more listener asks for more. The presenter answers through loadNewData, loadData, noData
 * and the load-more callbacks, and tapping an item opens AliH5Activity.
 */
package com.ixmerex.mbstore.ui.onsale.fragment;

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

import com.mbstore.ixmerex.baselib.net.image.ImageLoader;
import com.mbstore.ixmerex.baselib.utils.EmptyUtil;
import com.ixmerex.mbstore.R;
import com.ixmerex.mbstore.base.BaseFragment;
import com.ixmerex.mbstore.bean.HomeItemFragmentBean;
import com.ixmerex.mbstore.ui.common.activity.AliH5Activity;
import com.ixmerex.mbstore.ui.main.adapter.HomeItemRecycleviewAdapter;
import com.ixmerex.mbstore.ui.main.contract.HomeItemContract;
import com.ixmerex.mbstore.ui.main.presenter.HomeItemPresenter;
import com.ixmerex.mbstore.ui.onsale.model.OnsaleContentModel;
import com.ixmerex.mbstore.view.widget.BlankView;

import java.util.List;

/**
 * 特卖商品列表（可带品牌头部）：选品库 id 下的商品，分页加载
 */
public class OnsaleContentFragment extends BaseFragment<OnsaleContentModel, HomeItemPresenter> implements HomeItemContract.View {
    /**
     * Its spinner doubles as the loading indicator for showLoading and dismissLoading.
     */
    private SwipeRefreshLayout swipeRefreshLayout;
    private HomeItemRecycleviewAdapter adapter;
    /**
     * Read from the arguments in initView and passed to every getItemData call.
     */
    private String id;

    /**
     * The arguments carry "id" and "brand", and initView reads both keys back from them.
     */
    public static OnsaleContentFragment newInstance(String id, boolean brand) {
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        bundle.putBoolean("brand", brand);
        OnsaleContentFragment fragment = new OnsaleContentFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * getArguments returns the bundle set in newInstance, so these keys land beside "id" and
     * "brand". They are read only when brand is true.
     */
    public static OnsaleContentFragment brandInstance(String id, String introduce, String img, String content) {
        OnsaleContentFragment fragment = newInstance(id, true);
        fragment.getArguments().putString("introduce", introduce);
        fragment.getArguments().putString("img", img);
        fragment.getArguments().putString("content", content);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The home item layout is reused, so it must contain swipe_refresh_layout and
        // recycler_view for initView.
        return inflater.inflate(R.layout.fragment_home_item_layout, container, false);
    }

    @Override
    public void initView() {
        // The presenter is bound to the model and this view before any listener can start a
        // request.
        presenter.attachView(model, this);
        Bundle bundle = getArguments();
        id = bundle.getString("id");
        swipeRefreshLayout = (SwipeRefreshLayout) getView().findViewById(R.id.swipe_refresh_layout);
        RecyclerView recyclerView = (RecyclerView) getView().findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(adapter = new HomeItemRecycleviewAdapter(null));
        if (bundle.getBoolean("brand")) {
            View header = activity.getLayoutInflater().inflate(R.layout.item_brand_header, null);
            ImageLoader.load((ImageView) header.findViewById(R.id.iv_brand_img), bundle.getString("img"));
            ((TextView) header.findViewById(R.id.tv_brand_introduce)).setText(EmptyUtil.checkString(bundle.getString("introduce")));
            ((TextView) header.findViewById(R.id.tv_brand_content)).setText(EmptyUtil.checkString(bundle.getString("content")));
            adapter.addHeaderView(header);
        }
        // Load-more passes false and a swipe passes true; the last argument is an empty string in
        // every call from this class.
        adapter.setOnLoadMoreListener(() -> presenter.getItemData(false, id, ""), recyclerView);
        swipeRefreshLayout.setOnRefreshListener(() -> presenter.getItemData(true, id, ""));
        adapter.setOnItemClickListener((a, view, position) -> {
            HomeItemFragmentBean bean = adapter.getItem(position);
            // The url extra gets coupon_click_url, with item_url passed through
            // EmptyUtil.checkString as the fallback argument; itemID and title come from the same
            // bean.
            startActivity(new Intent(activity, AliH5Activity.class).putExtra("itemID", bean.getNum_iid())
                    .putExtra("title", bean.getTitle())
                    .putExtra("url", EmptyUtil.checkString(bean.getCoupon_click_url(), EmptyUtil.checkString(bean.getItem_url()))));
        });
    }

    @Override
    public void lazyLoad() {
        // The first fetch uses the refresh flag, the same as a swipe.
        presenter.getItemData(true, id, "");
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
        // isFirstPage is ignored: every call clears the data and shows a blank view with its
        // button hidden.
        BlankView blankView = new BlankView(activity);
        blankView.setRes(0, R.mipmap.bg_def_blank, 0);
        blankView.getButton().setVisibility(View.GONE);
        adapter.setNewData(null);
        adapter.setEmptyView(blankView);
    }

    @Override
    public void showLoading(String msg) {
        // msg is ignored; the swipe spinner is the only loading indicator.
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
