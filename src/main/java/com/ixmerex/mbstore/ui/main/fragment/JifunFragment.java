/*
 * Shows a pull-to-refresh, load-more list of points goods under a banner header, and opens the
 * goods page for a tapped item. initView attaches the presenter, builds the header and the list,
 * then asks for data. The presenter's answers arrive through showJifunList, addJifunList,
 * showBanner and the loading and load-more callbacks. Once made, the banner adapter is reused for
 * later banners and follows the fragment's resume and pause. A course dialog opens whenever the
 * boolean preference coures4 is still false.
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
import com.mbstore.ixmerex.baselib.utils.PreferenceUtil;
import com.mbstore.ixmerex.baselib.utils.ScreenUtil;
import com.ixmerex.mbstore.R;
import com.ixmerex.mbstore.base.BaseFragment;
import com.ixmerex.mbstore.bean.JifunListBean;
import com.ixmerex.mbstore.bean.MainBannerBean;
import com.ixmerex.mbstore.ui.commodity.activity.CommodityActivity;
import com.ixmerex.mbstore.ui.main.activity.MainActivity;
import com.ixmerex.mbstore.ui.main.adapter.JifunAdapter;
import com.ixmerex.mbstore.ui.main.adapter.MainTopBannerAdapter;
import com.ixmerex.mbstore.ui.main.contract.JifunContract;
import com.ixmerex.mbstore.ui.main.model.JifunModel;
import com.ixmerex.mbstore.ui.main.presenter.JifunActivityPresenter;
import com.ixmerex.mbstore.view.dialog.CourseDialog;

import java.util.List;

public class JifunFragment extends BaseFragment<JifunModel, JifunActivityPresenter> implements JifunContract.JifunView {

  @BindView(R.id.swipe_refresh_layout)
  SwipeRefreshLayout swipeLayout;
  @BindView(R.id.recycler_view)
  RecyclerView recyclerView;
  private JifunAdapter mAdapter;
  private MainTopBannerAdapter bannerAdapter;
  private View headerView;
  /**
   * These two come from the header layout, not the fragment layout, so initHeader finds them by
   * hand instead of binding them.
   */
  ViewPager viewPager;
  LinearLayout llViewPagerSelector;

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_recycler_view, container, false);
  }

  @Override
  public void initView() {
    presenter.attachView(model, this);
    swipeLayout.setColorSchemeColors(getResources().getColor(R.color.pink_red));
    swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
      @Override
      public void onRefresh() {
        presenter.loadData();
      }
    });

    // Only MainActivity lays its title over the tab; JifunActivity puts the list under its title.
    if (activity instanceof MainActivity)
      ((LinearLayout.LayoutParams) swipeLayout.getLayoutParams()).setMargins(0, ScreenUtil.getStatusHeight(activity) + ScreenUtil.dp2px(activity, 46), 0, 0);

    // initHeader has to run before initRecyclerView, which hands headerView to the adapter; in the
    // other order the header would be null.
    initHeader();
    initRecyclerView();

    // This is the first load; the refresh listener repeats the same call.
    presenter.loadData();
    // 显示赚积分课程弹窗
    if (!PreferenceUtil.getBoolean("coures4", false)) {
      new CourseDialog(activity, R.mipmap.bg_course_4, "coures4").show();
    }
  }

  private void initHeader() {
    // Inflated with no parent, so it has no parent until the adapter takes it as its header.
    headerView = activity.getLayoutInflater().inflate(R.layout.item_news_header, null);
    // The own-products heading belongs to the product lists, not to the points goods.
    headerView.findViewById(R.id.ll_bottom_title).setVisibility(View.GONE);
    llViewPagerSelector = (LinearLayout) headerView.findViewById(R.id.ll_view_pager_selector);
    viewPager = (ViewPager) headerView.findViewById(R.id.newsflash_pager);
  }

  private void initRecyclerView() {
    recyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
    // Starts with no data; showJifunList fills it.
    mAdapter = new JifunAdapter(null);
    mAdapter.setHeaderView(headerView);
    mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The tapped item's id is the only extra given to the goods page.
        JifunListBean bean = (JifunListBean) adapter.getData().get(position);
        Intent intent = new Intent(activity, CommodityActivity.class);
        intent.putExtra("id", bean.getId());
        startActivity(intent);
      }
    });
    recyclerView.setAdapter(mAdapter);
    // Passing recyclerView lets the adapter notice when the list end is reached. Each request asks
    // the presenter for the next page, and the load-more state is then settled through
    // loadMoreComplete, loadMoreEnd or loadMoreFail.
    mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
      @Override
      public void onLoadMoreRequested() {
        presenter.loadJifunList();
      }
    }, recyclerView);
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
  public void loadMoreComplete() {
    mAdapter.loadMoreComplete();
  }

  @Override
  public void showLoading(String message) {
    // The swipe spinner stands for every loading state, and the message is ignored.
    swipeLayout.setRefreshing(true);
  }

  @Override
  public void dismissLoading() {
    swipeLayout.setRefreshing(false);
  }

  @Override
  public void noData(boolean no) {

  }

  @Override
  public void addJifunList(List<JifunListBean> list) {
    // addData appends a page after the current rows, while showJifunList's setNewData replaces all
    // rows.
    mAdapter.addData(list);
  }

  @Override
  public void showJifunList(List<JifunListBean> list) {
    mAdapter.setNewData(list);
  }

  @Override
  public void showBanner(List<MainBannerBean.RedataBean> bean) {
    // The first banner list creates the adapter and ties it to the header pager and its indicator
    // row; later lists only swap the data, so the pager keeps the same adapter.
    if (bannerAdapter == null) {
      bannerAdapter = new MainTopBannerAdapter(activity, bean, viewPager, llViewPagerSelector);
      viewPager.setAdapter(bannerAdapter);
    } else {
      bannerAdapter.setData(bean);
    }
  }

  @Override
  public void onResume() {
    // Forwarded only once a banner exists, because before the first showBanner there is no
    // adapter.
    if (bannerAdapter != null) bannerAdapter.onResume();
    super.onResume();
  }

  @Override
  public void onPause() {
    if (bannerAdapter != null) bannerAdapter.onPause();
    super.onPause();
  }
}
