/*
 * Shows one home category: a banner image from the arguments, then a tab strip over a pager whose
 * pages come from a title list. newInstance packs the title id and banner URL into arguments.
 * initView reads them, loads the banner and sizes the pager, and lazyLoad asks the presenter for
 * the titles of that id. loadTitle builds the page adapter from the returned list and links the
 * tabs to the pager. The loading and paging callbacks of the view contract do nothing here.
 */
package com.ixmerex.mbstore.ui.main.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;

import com.mbstore.ixmerex.baselib.net.image.ImageLoader;
import com.mbstore.ixmerex.baselib.utils.LogUtil;
import com.mbstore.ixmerex.baselib.utils.ScreenUtil;
import com.ixmerex.mbstore.R;
import com.ixmerex.mbstore.base.BaseFragment;
import com.ixmerex.mbstore.bean.HomeTitleTypeBean;
import com.ixmerex.mbstore.ui.main.adapter.HomeTypeAdapter;
import com.ixmerex.mbstore.ui.main.contract.HomeItemTypeContract;
import com.ixmerex.mbstore.ui.main.model.HomeItemTypeModel;
import com.ixmerex.mbstore.ui.main.presenter.HomeItemTypePresenter;

import java.util.List;

public class HomeTypeFragment extends BaseFragment<HomeItemTypeModel, HomeItemTypePresenter> implements HomeItemTypeContract.View {
    @BindView(R.id.iv_home_type_banner)
    ImageView ivBanner;
    @BindView(R.id.ps_main_bar)
    TabLayout tabLayout;
    @BindView(R.id.vp_main_content)
    ViewPager viewPager;

    /**
     * Read from the arguments in initView and sent with the title request in lazyLoad, so it is
     * null until initView has run.
     */
    private String id;//标题栏id

    private HomeTypeAdapter homeTypeAdapter;

    /**
     * The keys param1 and param2 must match the keys read back in initView; values kept in
     * arguments are restored when the fragment is recreated.
     */
    public static HomeTypeFragment newInstance(String titleId, String bannerUrl) {
        Bundle bundle = new Bundle();
        bundle.putString("param1", titleId);
        bundle.putString("param2", bannerUrl);
        HomeTypeFragment fragment = new HomeTypeFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_home_type, container, false);
    }

    @Override
    public void initView() {
        // Attached first, before the arguments are read and before lazyLoad sends any request
        // through the presenter.
        presenter.attachView(model, this);

        Bundle bundle = getArguments();
        id = bundle.getString("param1");
        String bannerUrl = bundle.getString("param2");
        ImageLoader.load(ivBanner, bannerUrl);

        //设置viewpager的高度为屏幕高度-状态栏高度-200dp
        ViewGroup.LayoutParams layoutParams=viewPager.getLayoutParams();
        LogUtil.i("getView",ScreenUtil.getScreenHeight(activity)+","+ScreenUtil.dp2px(activity,85)+","+ScreenUtil.getStatusHeight(activity));
        // Example: on a 1920 px screen at density 3, 200 dp is 600 px, and with a 72 px status bar
        // the pager gets 1920 - 600 - 72 = 1248 px.
        layoutParams.height = ScreenUtil.getScreenHeight(activity) - ScreenUtil.dp2px(activity,200) - ScreenUtil.getStatusHeight(activity);
        viewPager.setLayoutParams(layoutParams);
    }

    @Override
    public void lazyLoad() {
        presenter.getTitleType(id);
    }

    @Override
    public void showLoading(@Nullable String message) {

    }

    @Override
    public void dismissLoading() {

    }

    @Override
    public void loadMoreFail() {

    }

    @Override
    public void loadMoreEnd() {

    }

    @Override
    public void loadMoreComplete() {

    }

    @Override
    public void noData(boolean no) {

    }

    @Override
    public void loadTitle(List<HomeTitleTypeBean> list) {
        // A new adapter is built on every call, using the child fragment manager so the page
        // fragments belong to this fragment; setupWithViewPager then builds the tabs from that
        // adapter.
        homeTypeAdapter = new HomeTypeAdapter(getChildFragmentManager(), list);
        viewPager.setAdapter(homeTypeAdapter);
        tabLayout.setupWithViewPager(viewPager);
    }

}
