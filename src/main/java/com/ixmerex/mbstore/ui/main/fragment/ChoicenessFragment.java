/*
 * Shows a tab strip over a ViewPager whose pages are built from the title list that
 * MainCommodityPresenter loads. It implements the whole MainFragmentContract.View, but only
 * getTitleDataSuccess does anything; the other callbacks are left empty. initView attaches the
 * presenter, links the tabs to the pager, requests the titles, and may show a one-time course
 * dialog.
 */
package com.ixmerex.mbstore.ui.main.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.mbstore.ixmerex.baselib.utils.PreferenceUtil;
import com.mbstore.ixmerex.baselib.utils.ScreenUtil;
import com.ixmerex.mbstore.R;
import com.ixmerex.mbstore.base.BaseFragment;
import com.ixmerex.mbstore.bean.HomeTitleTypeBean;
import com.ixmerex.mbstore.bean.MainBannerBean;
import com.ixmerex.mbstore.bean.MainItemBean;
import com.ixmerex.mbstore.ui.main.adapter.MainArticlePageAdapter;
import com.ixmerex.mbstore.ui.main.contract.MainFragmentContract;
import com.ixmerex.mbstore.ui.main.model.MainFragmentModel;
import com.ixmerex.mbstore.ui.main.presenter.MainCommodityPresenter;
import com.ixmerex.mbstore.view.dialog.CourseDialog;

import java.util.List;

public class ChoicenessFragment extends BaseFragment<MainFragmentModel, MainCommodityPresenter> implements MainFragmentContract.View {

    /**
     * Stays null until the first getTitleDataSuccess, and is replaced by a new adapter on each
     * later success.
     */
    private MainArticlePageAdapter mainCommodityPageAdapter;


    @BindView(R.id.ps_main_bar)
    TabLayout pagerSlidingTabStrip;

    @BindView(R.id.ll_content)
    LinearLayout linearLayout;


    @BindView(R.id.vp_main_content)
    ViewPager viewPager;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.framgent_choiceness, container, false);
    }

    @Override
    public void initView() {

        // The cast works only while ll_content's parent is a LinearLayout. The top margin is the
        // status bar height plus ScreenUtil.dp2px(activity, 46), so the content sits below the
        // status bar and a bar 46 dp tall.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) linearLayout
                .getLayoutParams();
        params.setMargins(0, ScreenUtil.getStatusHeight(activity) + ScreenUtil.dp2px(activity, 46), 0, 0);

        // The attach has to come before getTitleData, so the presenter holds both the model and
        // this view when it starts the request.
        presenter.attachView(model, this);
        initItem3();
        presenter.getTitleData();

        // The course dialog appears only while the preference "coures2" reads false, with false
        // also used when the key is absent.
        if (!PreferenceUtil.getBoolean("coures2", false)) {
            new CourseDialog(activity, R.mipmap.bg_course_2, "coures2").show();
        }
    }

    private void initItem3() {

        // The tabs are linked here while the pager has no adapter yet. The pages, and so the tabs,
        // appear once getTitleDataSuccess sets the adapter.
        pagerSlidingTabStrip.setupWithViewPager(viewPager);

        // 背景
        pagerSlidingTabStrip.setBackgroundColor(Color.parseColor("#FFFFFFFF"));
    }

    @Override
    public void getTitleDataSuccess(List<HomeTitleTypeBean> titles) {
        // The child fragment manager is used because the pages are fragments nested inside this
        // fragment.
        mainCommodityPageAdapter = new MainArticlePageAdapter(getChildFragmentManager(), titles);
        viewPager.setAdapter(mainCommodityPageAdapter);
    }

    @Override
    public void showLoading(@Nullable String msg) {

    }

    @Override
    public void dismissLoading() {

    }

    @Override
    public void setNoMore(boolean noMore) {

    }

    @Override
    public void loadMainData(MainItemBean mainItemBean) {

    }

    @Override
    public void showBanner(List<MainBannerBean.RedataBean> banners) {

    }

    @Override
    public void getTitleDataFailure() {

    }

    @Override
    public void showHotList(List<String> hotList) {

    }

    @Override
    public void showSearchDialog(String content) {

    }

    @Override
    public void refreshFinish() {

    }

    @Override
    public void loadGameData(MainItemBean mainItemBean) {

    }
}
