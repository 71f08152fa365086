/*
 * Pager adapter over a fixed list of fragments; FragmentPagerAdapter keeps the created fragments
 * in the manager, and an optional array of titles supplies tab labels.
 */
package com.ixmerex.mbstore.ui.commodity.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages of fragments; titles (optional) feed a TabLayout.
 */
public class ImageAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragments;
    private String[] titles;

    public ImageAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    public void setTitles(String[] titles) {
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // The page count comes only from the fragment list, not from the titles.
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Without titles every page reports a null title; with titles, the array needs at least as
        // many entries as there are fragments.
        return titles == null ? null : titles[position];
    }
}
