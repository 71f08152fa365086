/*
 * Hosts a banner pager above a tabbed ViewPager of child pages, talking to its presenter through
 * SunContract. initView attaches the presenter, lays out the divider, builds the tabs from the
 * child adapter, asks for the banner, and may jump to a sub-page given in the arguments. The
 * presenter answers through showBanner, which hides or fills the banner area, and a successful
 * login asks for the banner again. setIndex lets a caller switch the sub-page after the views are
 * bound.
 */
package com.ixmerex.mbstore.ui.main.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.mbstore.ixmerex.baselib.utils.EmptyUtil;
import com.mbstore.ixmerex.baselib.utils.ScreenUtil;
import com.ixmerex.mbstore.R;
import com.ixmerex.mbstore.base.BaseFragment;
import com.ixmerex.mbstore.bean.MainBannerBean;
import com.ixmerex.mbstore.event.LoginSucceedEvent;
import com.ixmerex.mbstore.ui.main.adapter.MainTopBannerAdapter;
import com.ixmerex.mbstore.ui.main.adapter.SunfloweAdapter;
import com.ixmerex.mbstore.ui.main.contract.SunContract;
import com.ixmerex.mbstore.ui.main.model.SunModel;
import com.ixmerex.mbstore.ui.main.presenter.SunPresenter;
import com.ixmerex.mbstore.util.DensityUtils;

import java.util.List;

/**
 * 向日葵
 */
public class SunflowerFragment extends BaseFragment<SunModel, SunPresenter> implements SunContract.View {
    /**
     * Banner pager; it is handed to MainTopBannerAdapter together with LLBanner the first time
     * banner data arrives.
     */
    @BindView(R.id.newsflash_pager)
    ViewPager vpBanner;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    /**
     * Pager of child pages; tabLayout mirrors its pages.
     */
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.v_line)
    View line;
    /**
     * Created lazily by showBanner on the first non-empty list and reused after that.
     */
    MainTopBannerAdapter bannerAdapter;
    /**
     * Container of the whole banner area; showBanner hides it when there are no banners.
     */
    @BindView(R.id.ll)
    LinearLayout ll;
    /**
     * Passed to the banner adapter beside vpBanner on creation.
     */
    @BindView(R.id.ll_banner)
    LinearLayout LLBanner;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_sun_flower, container, false);
    }


    @Override
    public void initView() {
        // The presenter must be attached before presenter.getBanner below, since its reply is
        // delivered to this view.
        presenter.attachView(model, this);
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) line.getLayoutParams();
        // Places the divider under the status bar plus a 46dp bar, with 5dp side margins; with a
        // 72px status bar at density 3, the top margin is 72 + 138 = 210px.
        lp.setMargins(DensityUtils.dip2px(getContext(), 5), ScreenUtil.getStatusHeight(activity) + ScreenUtil.dp2px(activity, 46), DensityUtils.dip2px(getContext(), 5), 0);
        line.setLayoutParams(lp);
        // The TabLayout is linked before the adapter is set, so it builds one tab per page once
        // setAdapter runs; setTab must come after setAdapter to find those tabs.
        tabLayout.setupWithViewPager(viewPager);
        viewPager.setAdapter(new SunfloweAdapter(getChildFragmentManager()));
        setTab();
        presenter.getBanner();
        if (getArguments() != null) {
            // getInt yields 0 when the key is missing, and page 0 is already shown, so only a
            // non-zero index moves the pager.
            int subIndex = getArguments().getInt("subIndex");
            if (subIndex != 0) {
                viewPager.setCurrentItem(subIndex);
            }
        }
    }

    @Override
    public void loginSucceed(LoginSucceedEvent loginSucceedEvent) {
        // Banner data can change once the user is logged in, so the request is repeated.
        presenter.getBanner();
    }


    /**
     * Gives each tab a custom view from layout_sun_tablayout_item, with the first tab selected at
     * 16dp and the others at 14dp; the listener then keeps the selected tab at 16dp and the rest
     * at 14dp.
     */
    private void setTab() {
        // Titles are matched to tabs by position, so the adapter must not have more pages than
        // this array has entries.
        String[] tabTitles = {"\u63a8\u8350", "\u7f8e\u989c", "\u65f6\u5c1a", "\u751f\u6d3b", "\u770b\u4e16\u754c"};
        int tabCount = tabLayout.getTabCount();
        for (int i = 0; i < tabCount; i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            tab.setCustomView(R.layout.layout_sun_tablayout_item);
            TextView tv = (TextView) tab.getCustomView().findViewById(R.id.tv);
            tv.setText(tabTitles[i]);
            tv.setSelected(false);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
            if (i == 0) {
                tv.setSelected(true);
                tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
            }
        }
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                TextView tv = (TextView) tab.getCustomView().findViewById(R.id.tv);
                tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                TextView tv = (TextView) tab.getCustomView().findViewById(R.id.tv);
                tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    public void showBanner(List<MainBannerBean.RedataBean> redata) {
        // An empty or missing list hides the whole banner area instead of leaving an empty pager.
        if (EmptyUtil.isEmpty(redata)) {
            ll.setVisibility(View.GONE);
            return;
        }
        ll.setVisibility(View.VISIBLE);
        // The adapter is built once and bound to vpBanner; later lists go through setData so the
        // pager keeps its adapter.
        if (bannerAdapter == null) {
            bannerAdapter = new MainTopBannerAdapter(getActivity(), redata, vpBanner, LLBanner);
            vpBanner.setAdapter(bannerAdapter);
        } else {
            bannerAdapter.setData(redata);
        }

    }

    public void setIndex(int index) {
        // viewPager is null until the views are bound, so a call made before then is ignored.
        if (viewPager != null) {
            viewPager.setCurrentItem(index);
        }
    }

    @Override
    public void showLoading(@Nullable String msg) {

    }

    @Override
    public void dismissLoading() {

    }
}
