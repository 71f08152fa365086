/*
 * Endless image banner for a ViewPager. It reports Integer.MAX_VALUE pages and maps each page
 * position onto the banner list by modulo. As its own page-change listener, it moves the selected
 * dot in a row of indicator dots and tracks whether the user is dragging. An RxJava interval
 * advances the pager every 5 seconds, but only while not scrolling. onResume and onPause restart
 * and stop that interval, and setData swaps the list and rebuilds the dots.
 */
package com.ixmerex.mbstore.ui.main.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.mbstore.ixmerex.baselib.net.image.ImageLoader;
import com.mbstore.ixmerex.baselib.utils.ScreenUtil;
import com.ixmerex.mbstore.R;
import com.ixmerex.mbstore.bean.IntentBean;
import com.ixmerex.mbstore.bean.MainBannerBean;
import com.ixmerex.mbstore.util.IntentUtil;

import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class MainTopBannerAdapter extends PagerAdapter implements ViewPager.OnPageChangeListener{

    private Context mContext;
    private List<MainBannerBean.RedataBean> mainBannerBeanList;
    private LinearLayout llViewPagerSelector;

    public MainTopBannerAdapter(Context context, List<MainBannerBean.RedataBean> data, ViewPager viewPager, LinearLayout linearLayout) {
        mContext = context;
        mainBannerBeanList = data;
        llViewPagerSelector = linearLayout;
        this.viewPager = viewPager;
        // The adapter registers itself here, so onPageSelected and onPageScrollStateChanged
        // receive the pager's events.
        this.viewPager.addOnPageChangeListener(this);
        // Dots and auto-scroll are built from the constructor's list. setData rebuilds the dots but
        // does not restart the timer.
        initSelector();

        viewPagerScroll();
    }

    public void setData(List<MainBannerBean.RedataBean> data){
        if (mainBannerBeanList == null){
            mainBannerBeanList = data;
        } else {
            // The held list is cleared and refilled in place. If it is the list passed to the
            // constructor, the caller's list object changes as well.
            mainBannerBeanList.clear();
            mainBannerBeanList.addAll(data);
            notifyDataSetChanged();
        }
        // One dot per banner of the new list, the first selected again.
        initSelector();
        // This matches the first dot, which initSelector just marked selected.
        lastPosition = 0;

        // A single banner hides the dot row. An empty or null list leaves the row visible but
        // empty.
        if (data!= null && data.size() == 1){
            llViewPagerSelector.setVisibility(View.GONE);
        } else {
            llViewPagerSelector.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // An empty list would make the modulo below divide by zero, so a blank view is returned
        // instead.
        if (mainBannerBeanList.size() == 0) {
            return new View(mContext);
        }

        // The position is mapped onto the list. For example, with 3 banners, position 7 gives 7 %
        // 3 = 1, which is the second banner.
        final int index = position % mainBannerBeanList.size();
        ImageView imageView = new ImageView(mContext);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        imageView.setLayoutParams(layoutParams);
        ImageLoader.load(imageView, mainBannerBeanList.get(index).getBannersImg());
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener reads the banner at click time, so it uses whatever bean sits at
                // that index after a later setData.
                MainBannerBean.RedataBean bannerBean = mainBannerBeanList.get(index);
                IntentUtil.intentToPage(mContext, new IntentBean.Builder(bannerBean.getClickType())
                        .setClickUrl(bannerBean.getClickUrl())
                        .setParam(bannerBean.getClickParameter())
                        .setTitle(bannerBean.getShowTitle())
                        .build());
            }
        });

        container.addView(imageView);
        return imageView;
    }

    @Override
    public int getCount() {
        //循环轮播图
        return Integer.MAX_VALUE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The page key returned by instantiateItem is the view itself.
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    public void onResume() {
        // The interval is restarted only if it is not already running, so repeated onResume calls
        // do not stack timers.
        if (subscription == null || subscription.isUnsubscribed()) {
            viewPagerScroll();
        }
    }

    public void onPause() {
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    private void initSelector() {
        llViewPagerSelector.removeAllViews();
        // The dots are cleared before this check, so a single banner leaves no dots at all.
        if (mainBannerBeanList == null || mainBannerBeanList.size() == 1){
            return;
        }

        for (int i = 0; i < mainBannerBeanList.size(); i++) {
            ImageView dotImage = new ImageView(mContext);
            dotImage.setImageResource(R.drawable.bg_view_pager_selector);
            // Each dot is 10 dp square. Every dot after the first gets a 4 dp left gap, and only
            // the first starts selected.
            int len = ScreenUtil.dp2px(mContext, 10);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(len, len);

            if (i > 0) {
                layoutParams.leftMargin = ScreenUtil.dp2px(mContext, 4);
                dotImage.setSelected(false);
            } else {
                dotImage.setSelected(true);
            }
            dotImage.setLayoutParams(layoutParams);
            llViewPagerSelector.addView(dotImage);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    int lastPosition;

    @Override
    public void onPageSelected(int position) {
        if (mainBannerBeanList == null || mainBannerBeanList.size() <= 1){
            return;
        }

        // The page is mapped onto a dot index. For example, with 4 banners, page 10 selects dot 2
        // and deselects the previously selected dot.
        position = position % mainBannerBeanList.size();
        llViewPagerSelector.getChildAt(position).setSelected(true);
        // The new dot is selected before the old one is cleared. When both are the same dot, the
        // dot therefore ends up deselected.
        llViewPagerSelector.getChildAt(lastPosition).setSelected(false);
        lastPosition = position;
    }

    //viewpager是否正在滑动的标志
    private boolean isScrolling;
    @Override
    public void onPageScrollStateChanged(int state) {
        switch (state){
            case ViewPager.SCROLL_STATE_DRAGGING://手指拖动
                isScrolling = true;
                break;
            case ViewPager.SCROLL_STATE_IDLE://静止
                isScrolling = false;
                break;
            case ViewPager.SCROLL_STATE_SETTLING:
                isScrolling = true;
                break;
            default:
                break;
        }
    }

    private ViewPager viewPager;
    private Subscription subscription;
    private void viewPagerScroll() {
        // A single banner or none never scrolls automatically.
        if (mainBannerBeanList == null || mainBannerBeanList.size() <= 1) return;
        //5秒换一页
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        // Each tick is handled on the main thread, where the ViewPager may be changed.
        subscription = Observable.interval(5, TimeUnit.SECONDS)
                .onBackpressureBuffer(1000)
                .onBackpressureDrop()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Long>() {
                     @Override
                     public void call(Long aLong) {
                         // Ticks during a drag or settle are skipped, so auto-scroll does not
                         // fight the user's swipe.
                         if (!isScrolling) {
                             int currentItem = viewPager.getCurrentItem();
                             // Wraps to page 0 only at the last of Integer.MAX_VALUE pages.
                             // Otherwise it steps one page forward.
                             if(currentItem == viewPager.getAdapter().getCount()-1){
                                 viewPager.setCurrentItem(0);
                             } else {
                                 viewPager.setCurrentItem(currentItem+1);
                             }
                         }
                     }
                 });
    }
}
