/*
 * Shows a swipeable guide of five full-screen images with a row of dot indicators beneath them.
 * The inner adapter both supplies the pages and listens for page changes, so building it creates
 * the dots, moves the highlighted dot as the user swipes, and shows the enter button only on the
 * last page. Tapping enter saves the guide version and opens MainActivity. The bound view fields
 * must already be non-null when the adapter is constructed, because its constructor uses
 * llViewPagerSelector and viewPager.
 */
package com.ixmerex.mbstore.ui.main.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mbstore.ixmerex.baselib.net.image.ImageLoader;
import com.mbstore.ixmerex.baselib.utils.ScreenUtil;
import com.ixmerex.mbstore.R;
import com.ixmerex.mbstore.base.AppConstant;
import com.ixmerex.mbstore.base.BaseActivity;

public class GuildActivity extends BaseActivity {
    @BindView(R.id.ll_view_pager_selector) LinearLayout llViewPagerSelector;
    @BindView(R.id.guild_pager) ViewPager viewPager;
    @BindView(R.id.guild_enter) TextView enter;
    /**
     * Used as the page count and therefore also the dot count; positions run 0 to 4, and each one
     * indexes mGuildImgs, so it must not exceed that array's five entries.
     */
    private int mPageSize = 5;
    private int[] mGuildImgs = {R.mipmap.guidepage_1, R.mipmap.guidepage_2,
            R.mipmap.guidepage_3, R.mipmap.guidepage_4, R.mipmap.guidepage_5};

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guild);
        // The adapter's constructor builds the dots and adds its page listener before the pager
        // receives it.
        viewPager.setAdapter(new GuildAdaper());
    }

    private class GuildAdaper extends PagerAdapter implements ViewPager.OnPageChangeListener {
        /**
         * Starts at 0 to match dot 0, which initSelector marks as selected.
         */
        private int lastPosition;

        GuildAdaper() {
            initSelector();
            viewPager.addOnPageChangeListener(this);
        }

        @Override public int getCount() {
            return mPageSize;
        }

        @Override public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the ImageView itself as the page key, so a plain identity
            // check matches a page to its view.
            return view == object;
        }

        @Override public Object instantiateItem(ViewGroup container, int position) {
            ImageView imageView = new ImageView(GuildActivity.this);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setLayoutParams(
                    new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT));
            // The page position picks the image, e.g. position 2 loads guidepage_3.
            ImageLoader.load(imageView, mGuildImgs[position]);
            container.addView(imageView);
            return imageView;
        }

        @Override public void destroyItem(ViewGroup container, int position, Object object) {
            // The object is the ImageView returned by instantiateItem for this page.
            container.removeView((ImageView) object);
        }

        private void initSelector() {
            // Clearing first keeps child index i equal to page i, which onPageSelected depends on
            // when it looks up dots by position.
            llViewPagerSelector.removeAllViews();
            for (int i = 0; i < getCount(); i++) {
                ImageView imageView = new ImageView(GuildActivity.this);
                imageView.setImageResource(R.drawable.bg_view_pager_selector);

                // Each dot is a 10dp square converted to pixels for this screen; every dot after
                // the first gets an 8dp left gap, and only dot 0 starts selected.
                int size = ScreenUtil.dp2px(GuildActivity.this, 10);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(size, size);
                if (i > 0) {
                    layoutParams.leftMargin = ScreenUtil.dp2px(GuildActivity.this, 8);
                    imageView.setSelected(false);
                } else {
                    imageView.setSelected(true);
                }
                imageView.setLayoutParams(layoutParams);
                llViewPagerSelector.addView(imageView);
            }
        }

        @Override public void onPageScrolled(int i, float v, int i1) {
        }

        @Override public void onPageSelected(int position) {
            // The old dot is cleared before the new one is set, e.g. swiping from page 1 to page 2
            // deselects child 1, selects child 2, and stores 2.
            llViewPagerSelector.getChildAt(lastPosition).setSelected(false);
            llViewPagerSelector.getChildAt(position).setSelected(true);
            lastPosition = position;
            // With five pages only position 4 shows the button; every other position sets it GONE,
            // so it hides again when the user swipes back.
            if (position == getCount() - 1) {
                enter.setVisibility(View.VISIBLE);
            } else {
                enter.setVisibility(View.GONE);
            }
        }

        @Override public void onPageScrollStateChanged(int i) {
        }
    }

    /**
     * Records guild_version GUILD_VERSION in the "config" preferences. apply() writes in the background.
     * finish() keeps back from returning to the guide.
     */
    @OnClick(R.id.guild_enter) public void clickEvent(View view) {
        getSharedPreferences("config", MODE_PRIVATE).edit().putInt("guild_version", AppConstant.GUILD_VERSION).apply();
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }
}
