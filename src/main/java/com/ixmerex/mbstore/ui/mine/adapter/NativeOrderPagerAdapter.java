/*
 * Supplies seven order-list tabs, each a content fragment filtered by an order-status string. Tab
 * 0 passes an empty filter, and the other tabs pass their position.
 */
package com.ixmerex.mbstore.ui.mine.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.ixmerex.mbstore.ui.mine.fragment.NativeOrderContentFragment;

public class NativeOrderPagerAdapter extends FragmentPagerAdapter {

    private String[] types = {
            "全部", "待付款","待发货","待收货","待评论","已关闭" ,"已完成"
    };


    public NativeOrderPagerAdapter(FragmentManager fm) {
        super(fm);
    }


    @Override
    public Fragment getItem(int position) {
        // Tabs 4 and 5 swap their filters so that each title matches its status code. The "待评论"
        // tab at position 4 asks for status "5", and the "已关闭" tab at position 5 asks for status
        // "4".
        if (position == 4){
            position = 5;
        }else if (position == 5){
            position = 4;
        }
        return NativeOrderContentFragment.newInstance(position == 0 ? "" : String.valueOf(position));
    }

    @Override
    public int getCount() {
        return types.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return types[position];
    }
}
