/*
 * Pager adapter that builds one HomeTypeFragment per HomeTitleTypeBean, passing the bean's id and
 * logo image. The category names become the page titles. The fragments are built once in the
 * constructor and exposed through getFragmentList. A null or empty list leaves the lists null, and
 * getCount returns 0.
 */
package com.ixmerex.mbstore.ui.main.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.mbstore.ixmerex.baselib.utils.EmptyUtil;
import com.ixmerex.mbstore.bean.HomeTitleTypeBean;
import com.ixmerex.mbstore.ui.main.fragment.HomeTypeFragment;

import java.util.ArrayList;
import java.util.List;

public class MainArticlePageAdapter extends FragmentPagerAdapter {


    private List<String> titles ;
    private List<HomeTitleTypeBean> mTitles;
    private List<Fragment> fragmentList ;

    public MainArticlePageAdapter(FragmentManager fm, List<HomeTitleTypeBean> titles) {
        super(fm);
        mTitles = titles;
        initFragment();
    }
    private void initFragment(){
        // The lists stay null here, so getFragmentList can return null.
        if (mTitles ==  null || mTitles.size() == 0){
            return;
        }
        titles = new ArrayList<>();
        titles.clear();
        fragmentList = new ArrayList<>();
        fragmentList.clear();
        for (int i = 0; i < mTitles.size(); i++) {
            titles.add(EmptyUtil.checkString(mTitles.get(i).getCategoryName()));
            // Titles and fragments are added in step, so the title and fragment lists share
            // indices.
            fragmentList.add(HomeTypeFragment.newInstance(EmptyUtil.checkString(mTitles.get(i).getId()),EmptyUtil.checkString(mTitles.get(i).getLogoImg())));
        }
    }
    public List<Fragment> getFragmentList(){
        return fragmentList;
    }
    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        return titles == null ? 0 : titles.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
