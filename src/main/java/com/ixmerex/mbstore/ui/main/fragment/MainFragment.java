/*
 * Builds the home screen: a pull-to-refresh scroll view whose rows come from HomeAdapter, with the
 * host MainActivity's title bar fading in as the content scrolls. initView attaches the presenter,
 * requests the home data and turns the spinner on. loadMainData with a list creates the adapter
 * once and afterwards only passes it new data. The scroll listener turns the scroll position into
 * a title alpha and writes it to the title background and to MainActivity. When the adapter has a
 * banner, that banner is resumed and paused with the fragment.
 */
package com.ixmerex.mbstore.ui.main.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.mbstore.ixmerex.baselib.utils.ScreenUtil;
import com.ixmerex.mbstore.R;
import com.ixmerex.mbstore.base.BaseFragment;
import com.ixmerex.mbstore.bean.HomeTitleTypeBean;
import com.ixmerex.mbstore.bean.MainBannerBean;
import com.ixmerex.mbstore.bean.MainItemBean;
import com.ixmerex.mbstore.ui.main.activity.MainActivity;
import com.ixmerex.mbstore.ui.main.adapter.HomeAdapter;
import com.ixmerex.mbstore.ui.main.contract.MainFragmentContract;
import com.ixmerex.mbstore.ui.main.model.MainFragmentModel;
import com.ixmerex.mbstore.ui.main.presenter.MainCommodityPresenter;
import com.ixmerex.mbstore.view.widget.ScrollLinearLayout;

import java.math.BigDecimal;
import java.util.List;

/**
 * 主界面
 */
public class MainFragment extends BaseFragment<MainFragmentModel, MainCommodityPresenter> implements
        MainFragmentContract.View, NestedScrollView.OnScrollChangeListener {

    @BindView(R.id.ll_content)
    ScrollLinearLayout llContent;
    @BindView(R.id.srl)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.sv_main_content)
    NestedScrollView svMainContent;

    /**
     * Cast from activity in initView; onScrollChange reads its title and writes its alpha, so a
     * host other than MainActivity makes the cast throw.
     */
    MainActivity mainActivity;
    /**
     * The last computed title alpha, kept between 10 and 255 by onScrollChange.
     */
    private int alpha;

    private HomeAdapter homeAdapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_main, container, false);
    }

    @Override
    public void initView() {
        mainActivity = (MainActivity) activity;
        ScreenUtil.transparencyBar(activity);
        presenter.attachView(model, this);
        presenter.getMainData();
        //设置SwipeRefreshLayout起始端和结束端的位置
        int start = ScreenUtil.getStatusHeight(activity) + ScreenUtil.dp2px(activity, 10);
        // Example: a 72 px status bar plus 10 dp at density 3 (30 px) gives a start of 102 px, and
        // the default end offset is moved down by the same 102 px.
        int end = swipeRefreshLayout.getProgressViewEndOffset() + start;
        swipeRefreshLayout.setProgressViewOffset(true, start, end);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                presenter.getMainData();
            }
        });
        // The first request does not come from a pull, so the spinner is turned on by hand here;
        // dismissLoading turns it off.
        swipeRefreshLayout.setRefreshing(true);

        // Every scroll of the scroll view now goes to onScrollChange on this fragment.
        svMainContent.setOnScrollChangeListener(this);
    }

    @Override
    public void showLoading(String message) {

    }

    @Override
    public void dismissLoading() {
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void loadMainData(MainItemBean mainItemBean) {

    }

    public void loadMainData(List<MultiItemEntity> data) {
        // The first list builds the adapter and hands it to the content layout. Later lists go
        // through notifyDataSetChanged with the new data, so the layout keeps the same adapter.
        if (homeAdapter == null) {
            homeAdapter = new HomeAdapter(this, activity, data);
            llContent.setBaseAdapter(homeAdapter);
        } else {
            homeAdapter.notifyDataSetChanged(data);
        }
    }

    @Override
    public void loadGameData(MainItemBean mainItemBean) {

    }

    @Override
    public void showSearchDialog(String content) {

    }

    @Override
    public void showHotList(List<String> hotList) {

    }

    @Override
    public void showBanner(List<MainBannerBean.RedataBean> bean) {

    }

    @Override
    public void onResume() {
        // Before the first data arrives, the adapter and its banner may both be null, so each is
        // checked.
        if (homeAdapter != null && homeAdapter.mainTopBannerAdapter != null) {
            homeAdapter.mainTopBannerAdapter.onResume();
        }
        super.onResume();
    }

    @Override
    public void onPause() {
        if (homeAdapter != null && homeAdapter.mainTopBannerAdapter != null) {
            homeAdapter.mainTopBannerAdapter.onPause();
        }
        super.onPause();
    }

    /**
     * Title alpha follows scroll. scrollY is never negative, so the ratio branch runs only when
     * maxScroll > 0 and the division is safe. Example: 333 / 1000 rounds up to 0.34, times 255 is
     * 86.7, so alpha is 86. A scroll of 10 gives 0.01, so 2.55, which is raised to 10.
     */
    @Override
    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // Heights are measured on the first child of the content layout; until it exists the title
        // is left unchanged.
        View childAt = llContent.getChildAt(0);
        if (childAt == null) return;
        //能滑动的最大距离=整个高度-标题栏高度
        int maxScroll = childAt.getHeight() - mainActivity.title.getHeight();

        //判断是否滑动到布局末端
        if (scrollY < maxScroll) {
            //得到已经滑动距离与最大距离的比值，即百分比（即透明度百分比）
            BigDecimal divide = BigDecimal.valueOf(scrollY).divide(BigDecimal.valueOf(maxScroll), 2, BigDecimal.ROUND_UP);
            //得到透明度
            double scaledAlpha = divide.multiply(BigDecimal.valueOf(255)).doubleValue();
            //保证透明度最小值为10
            alpha = (int) (scaledAlpha > 10 ? scaledAlpha : 10);
            //得到范围在10-255的透明度
            if (alpha >= 255) {
                // Example: 999 / 1000 rounds up to 1.00, which gives exactly 255, so the cap holds
                // the top of the range.
                alpha = 255;
            }
        } else {
            // This branch also covers a maxScroll of zero or less, when the content is no taller
            // than the title, so such a screen always shows an opaque title.
            alpha = 255;
        }
        //应用于标题栏背景色
        mainActivity.title.setBackgroundColor(Color.argb(alpha, 0xff, 0x42, 0x00));
        //传给activity记录
        mainActivity.alpha = alpha;
    }

    @Override
    public void refreshFinish() {

    }

    @Override
    public void setNoMore(boolean noMore) {

    }

    @Override
    public void getTitleDataFailure() {
    }

    @Override
    public void getTitleDataSuccess(List<HomeTitleTypeBean> mList) {

    }

}
