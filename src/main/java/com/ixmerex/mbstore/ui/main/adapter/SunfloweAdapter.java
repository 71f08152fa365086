/*
 * Supplies five SunFlowerOneFragment tab pages to a ViewPager, each built from its position.
 */
package com.ixmerex.mbstore.ui.main.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.ixmerex.mbstore.ui.main.fragment.SunFlowerOneFragment;

/**
 * 向日葵的五个分类页：推荐/美颜/时尚/生活/看世界
 */
public class SunfloweAdapter extends FragmentPagerAdapter {
    private static final int COUNT = 5;

    public SunfloweAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // 推荐页按 showIndex 取，其余按分类取
        return position == 0 ? SunFlowerOneFragment.newInstance("1", "")
                : SunFlowerOneFragment.newInstance("", String.valueOf(position));
    }

    @Override
    public int getCount() {
        return COUNT;
    }
}
