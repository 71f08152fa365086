/*
 * Shows the order list screen: a title with a back button that closes the activity, and a
 * swipeable pager whose pages come from NativeOrderPagerAdapter. The tab strip is kept in step
 * with the pager.
 */
package com.ixmerex.mbstore.ui.mine.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.ixmerex.mbstore.R;
import com.ixmerex.mbstore.base.BaseActivity;
import com.ixmerex.mbstore.ui.mine.adapter.NativeOrderPagerAdapter;

/**
 * 我的订单：每个状态一页
 */
public class MyOrderActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_order);
    }

    @Override
    public void initView() {
        setTitle(getString(R.string.my_order));
        setBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ViewPager viewPager = (ViewPager) findViewById(R.id.view_pager);
        TabLayout tabLayout = (TabLayout) findViewById(R.id.tab_layout);
        viewPager.setAdapter(new NativeOrderPagerAdapter(getSupportFragmentManager()));
        // Scrollable mode lets the tabs keep their width and scroll sideways when they don't all
        // fit.
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        // The tabs are built from the adapter's pages and titles set just above, and they follow
        // page swipes.
        tabLayout.setupWithViewPager(viewPager);
    }
}
