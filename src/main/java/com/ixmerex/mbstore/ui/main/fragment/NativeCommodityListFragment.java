/*
 * Shows a commodity list filtered by the pid extra of the host activity's intent. The list is
 * topped by a banner header and, once bargain data arrives, by a second header that holds a nested
 * list of random bargain items. initView sets up the list first and then the banner header, which
 * needs the list adapter. The banner is requested once at setup and the bargain items on every
 * resume. Taps open the commodity page, the bargain detail page or, for a child view in a bargain
 * row, the random bargain page after a login check.
 */
package com.ixmerex.mbstore.ui.main.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mbstore.ixmerex.baselib.net.image.ImageLoader;
import com.mbstore.ixmerex.baselib.utils.EmptyUtil;
import com.mbstore.ixmerex.baselib.utils.ScreenUtil;
import com.ixmerex.mbstore.R;
import com.ixmerex.mbstore.base.BaseFragment;
import com.ixmerex.mbstore.bean.MainBannerBean;
import com.ixmerex.mbstore.bean.NativeCommodityListBean;
import com.ixmerex.mbstore.bean.RandomBargainListBean;
import com.ixmerex.mbstore.ui.commodity.activity.BarginCommodityDetailActivity;
import com.ixmerex.mbstore.ui.commodity.activity.CommodityActivity;
import com.ixmerex.mbstore.ui.commodity.activity.RandomBargainActivity;
import com.ixmerex.mbstore.ui.commodity.adapter.NativeCommodityAdapter;
import com.ixmerex.mbstore.ui.commodity.adapter.RandomBargainAdapter;
import com.ixmerex.mbstore.ui.main.adapter.MainTopBannerAdapter;
import com.ixmerex.mbstore.ui.main.contract.CommodityListFragmentContract;
import com.ixmerex.mbstore.ui.main.model.CommodityListFragmentModel;
import com.ixmerex.mbstore.ui.main.presenter.CommodityListFragmentPresenter;
import com.ixmerex.mbstore.util.LoginUtil;
import com.ixmerex.mbstore.view.widget.RecyclerViewDivider;

import java.util.List;

public class NativeCommodityListFragment extends BaseFragment<CommodityListFragmentModel, CommodityListFragmentPresenter>
    implements CommodityListFragmentContract.View {
  @BindView(R.id.srl) SwipeRefreshLayout swipeRefreshLayout;
  @BindView(R.id.commodity_list_rv) RecyclerView recyclerView;
  /**
   * Created in initRecyclerView; initHeader and loadBargainList add headers to it, so it must
   * exist before either of them runs.
   */
  NativeCommodityAdapter adapter;
  private MainTopBannerAdapter bannerAdapter;
  private View headerView;
  /**
   * Stays null until the first bargain list arrives; loadBargainList uses it to build its header
   * only once.
   */
  private View bargainHeaderView;
  ViewPager viewPager;
  LinearLayout llViewPagerSelector;
  RandomBargainAdapter randomBargainAdapter;
  /**
   * Filter from the host intent, replaced by an empty string when absent, so every request sends a
   * non-null value.
   */
  private String pid;

  @Nullable @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_commodity_list, container, false);
  }

  @Override public void initView() {
    // The order matters: initHeader adds its view to adapter, and initRecyclerView is what creates
    // adapter.
    initRecyclerView();
    initHeader();
  }

  private void initHeader() {
    headerView = activity.getLayoutInflater().inflate(R.layout.item_news_header, null);
    llViewPagerSelector = (LinearLayout) headerView.findViewById(R.id.ll_view_pager_selector);
    viewPager = (ViewPager) headerView.findViewById(R.id.newsflash_pager);
    adapter.addHeaderView(headerView);
    // The banner is fetched only here, unlike the bargain items, which are fetched on every
    // resume.
    presenter.getBanner();
  }

  @Override public void onResume() {
    // Runs on every resume, so the bargain header is refreshed each time the fragment comes back
    // into view.
    presenter.getRandomBargain();
    super.onResume();
  }

  /**
   * A heading inside the banner header, looked up only in loadBargainList; noData and
   * loadCommodityList skip it while it is null.
   */
  private View llBottomContent;

  private void initRecyclerView() {
    // Attached here because initRecyclerView runs first in initView and sends the first list
    // request.
    presenter.attachView(model, this);
    ((LinearLayout.LayoutParams) swipeRefreshLayout.getLayoutParams())
        .setMargins(0, ScreenUtil.getStatusHeight(activity) + ScreenUtil.dp2px(activity, 46), 0, 0);
    recyclerView.setLayoutManager(new LinearLayoutManager(activity));
    recyclerView.addOnScrollListener(ImageLoader.onScrollListener);
    recyclerView.addItemDecoration(new RecyclerViewDivider(activity, LinearLayoutManager.VERTICAL));
    pid = activity.getIntent().getStringExtra("pid");
    if (pid == null) pid = "";
    // The last argument is true for the first request and for refreshes, and false for load-more.
    presenter.getCommodityList("", pid, "", true);
    swipeRefreshLayout.setRefreshing(true);
    swipeRefreshLayout.setOnRefreshListener(() -> presenter.getCommodityList("", pid, "", true));
    adapter = new NativeCommodityAdapter(null);

    recyclerView.setAdapter(adapter);
    // The clicked row's id from adapter.getItem is the only extra passed to the commodity page.
    adapter.setOnItemClickListener((a, v, position) -> startActivity(new Intent(activity, CommodityActivity.class).putExtra("id", adapter.getItem(position).getId())));
    adapter.setOnLoadMoreListener(() -> presenter.getCommodityList("", pid, "", false), recyclerView);
  }

  @Override public void showLoading(String message) {

  }

  @Override public void dismissLoading() {
    swipeRefreshLayout.setRefreshing(false);
  }

  @Override public void loadMoreComplete() {
    adapter.loadMoreComplete();
  }

  @Override public void loadMoreFail() {
    adapter.loadMoreFail();
  }

  @Override public void loadMoreEnd() {
    adapter.loadMoreEnd();
  }

  /**
   * Every call hides the heading whatever the flag is; loadCommodityList shows it again.
   */
  @Override public void noData(boolean no) {
    if (llBottomContent != null) {
      llBottomContent.setVisibility(View.GONE);
    }
  }

  @Override public void loadCommodityList(List<NativeCommodityListBean> list) {
    if (llBottomContent != null) {
      llBottomContent.setVisibility(View.VISIBLE);
    }
    // setNewData replaces all rows, while addCommodityList appends the next page.
    adapter.setNewData(list);
  }

  @Override public void addCommodityList(List<NativeCommodityListBean> list) {
    adapter.addData(list);
  }

  @Override
  public void showBanner(List<MainBannerBean.RedataBean> bean) {
    // The first banner list creates and binds the adapter; later lists only replace its data, so
    // the pager keeps the same adapter.
    if (bannerAdapter == null) {
      bannerAdapter = new MainTopBannerAdapter(getActivity(), bean, viewPager, llViewPagerSelector);
      viewPager.setAdapter(bannerAdapter);
    } else {
      bannerAdapter.setData(bean);
    }
  }

  @Override public void loadBargainList(List<RandomBargainListBean> list) {
    // The header, the nested list and the row click listener are built only for the first list,
    // and later calls skip this block.
    if (bargainHeaderView == null) {
      bargainHeaderView = activity.getLayoutInflater().inflate(R.layout.item_discovery_header, null);
      // Added after the banner header, so it appears below it in the list.
      adapter.addHeaderView(bargainHeaderView);
      // This view is looked up in the banner header, not in bargainHeaderView.
      llBottomContent = headerView.findViewById(R.id.ll_bottom_title);
      randomBargainAdapter = new RandomBargainAdapter(null);
      // This local list is the nested bargain list, and it hides the field of the same name.
      RecyclerView recyclerView = (RecyclerView) bargainHeaderView.findViewById(R.id.rv_discovery_header);
      recyclerView.setLayoutManager(new LinearLayoutManager(activity));
      recyclerView.setAdapter(randomBargainAdapter);
      recyclerView.addItemDecoration(new RecyclerViewDivider(activity, LinearLayoutManager.VERTICAL));
      randomBargainAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
        @Override public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
          RandomBargainListBean bean = (RandomBargainListBean) adapter.getItem(position);
          Intent intent = new Intent(activity, BarginCommodityDetailActivity.class);
          intent.putExtra("description", bean.getDescription());
          // A non-empty ctid is used as the id extra, and otherwise the item's own id is used.
          // ctid, buyType, nowprice and description are passed in every case, and product_bean
          // always carries the plain id.
          if (!EmptyUtil.isEmpty(bean.getCtid())) {
            intent.putExtra("id", bean.getCtid());
          } else {
            intent.putExtra("id", bean.getId());
          }
          intent.putExtra("buyType", bean.getBuyType());
          intent.putExtra("ctid", bean.getCtid());
          intent.putExtra("nowprice", bean.getNowprice());
          intent.putExtra("product_bean", bean.getId());
          startActivity(intent);
        }
      });
    }

    // Set again on every call, replacing the previous child listener each time.
    randomBargainAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
      @Override public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        RandomBargainListBean bean = (RandomBargainListBean) adapter.getItem(position);
        Intent intent = new Intent(activity, RandomBargainActivity.class);
        // When a ctid is present, the page also receives hasContinue as true.
        if (!EmptyUtil.isEmpty(bean.getCtid())) {
          intent.putExtra("id", bean.getCtid());
          intent.putExtra("hasContinue", true);
        } else {
          intent.putExtra("id", bean.getId());
        }
        // The intent goes to LoginUtil.checkLogin rather than straight to startActivity.
        LoginUtil.checkLogin(activity, intent);
      }
    });
    // Each bargain list replaces all rows of the nested list.
    randomBargainAdapter.setNewData(list);
  }
}
