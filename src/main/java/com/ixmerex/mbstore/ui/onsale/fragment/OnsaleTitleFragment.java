/*
 * Builds a tabbed pager of sale product lists for one layout name. initView binds the presenter
 * and asks for the titles. When OnsalePresenter delivers them, showTitles installs an adapter
 * whose pages are OnsaleContentFragment instances keyed by each title's click parameter, then
 * links the TabLayout to the pager. No loading indicator is shown.
 */
package com.ixmerex.mbstore.ui.onsale.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mbstore.ixmerex.baselib.utils.EmptyUtil;
import com.ixmerex.mbstore.R;
import com.ixmerex.mbstore.base.BaseFragment;
import com.ixmerex.mbstore.bean.MainItemBean;
import com.ixmerex.mbstore.ui.onsale.contract.OnsaleContract;
import com.ixmerex.mbstore.ui.onsale.model.OnsaleModel;
import com.ixmerex.mbstore.ui.onsale.presenter.OnsalePresenter;

import java.util.List;

/**
 * 特卖分类页（按布局名加载）：每个分类一页选品库商品
 */
public class OnsaleTitleFragment extends BaseFragment<OnsaleModel, OnsalePresenter> implements OnsaleContract.View {
    /**
     * Assigned in onCreateView and used only once the titles arrive.
     */
    private TabLayout tabLayout;
    private ViewPager viewPager;

    public static OnsaleTitleFragment newInstance(String layoutName) {
        Bundle bundle = new Bundle();
        bundle.putString("layoutName", layoutName);
        OnsaleTitleFragment fragment = new OnsaleTitleFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_onsale_title, container, false);
        tabLayout = (TabLayout) view.findViewById(R.id.tab_layout);
        viewPager = (ViewPager) view.findViewById(R.id.view_pager);
        return view;
    }

    @Override
    public void initView() {
        presenter.attachView(model, this);
        presenter.getTitles(getArguments().getString("layoutName"));
    }

    @Override
    public void showTitles(final List<MainItemBean.DataBean> titles) {
        // The child fragment manager is used because the pages live inside this fragment.
        // FragmentPagerAdapter keeps the pages it creates and calls getItem only for positions it
        // has not created yet.
        viewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Pages are created with brand set to false, so they have no brand header.
                return OnsaleContentFragment.newInstance(titles.get(position).getClickParameter(), false);
            }

            @Override
            public int getCount() {
                // The count comes from the list captured when showTitles ran; the pager is not
                // told about later changes to that list.
                return titles.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return EmptyUtil.checkString(titles.get(position).getTitle());
            }
        });
        // The tabs take their text from getPageTitle, one tab for each page.
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public void showLoading(String msg) {
    }

    @Override
    public void dismissLoading() {
    }
}
