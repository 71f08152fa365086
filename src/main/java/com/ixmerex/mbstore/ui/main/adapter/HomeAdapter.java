/*
 * Renders the home page from a mixed list of MultiItemEntity rows. A MainBannerBean row becomes an
 * inflated header holding a banner ViewPager and its dot strip. A MainItemBean row becomes a
 * vertical stack of full-width images, each opening a page through IntentUtil. Any other row
 * yields an empty vertical layout. The whole list is replaced through notifyDataSetChanged(List).
 */
package com.ixmerex.mbstore.ui.main.adapter;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.mbstore.ixmerex.baselib.net.image.ImageLoader;
import com.ixmerex.mbstore.R;
import com.ixmerex.mbstore.bean.IntentBean;
import com.ixmerex.mbstore.bean.MainBannerBean;
import com.ixmerex.mbstore.bean.MainItemBean;
import com.ixmerex.mbstore.util.IntentUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页多类型内容：0 轮播，1-5 为各布局块（图片列表，点击按 clickType 跳转）
 */
public class HomeAdapter extends BaseAdapter {
    /**
     * Holds the most recently created banner adapter. It is public so the owner can reach it, and
     * it is replaced each time the banner row is rendered.
     */
    public MainTopBannerAdapter mainTopBannerAdapter;
    private final Fragment fragment;
    private final Activity activity;
    private List<MultiItemEntity> data = new ArrayList<>();

    public HomeAdapter(Fragment fragment, Activity activity, List<MultiItemEntity> data) {
        this.fragment = fragment;
        this.activity = activity;
        // A null list keeps the empty default, so getCount never sees null.
        if (data != null) this.data = data;
    }

    public void notifyDataSetChanged(List<MultiItemEntity> data) {
        // Swaps in the new list, turning null into an empty list, before notifying, so the next
        // getView pass reads the new rows.
        this.data = data == null ? new ArrayList<MultiItemEntity>() : data;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Object item = data.get(position);
        if (item instanceof MainBannerBean) {
            List<MainBannerBean.RedataBean> banners = ((MainBannerBean) item).getRedata();
            View header = activity.getLayoutInflater().inflate(R.layout.item_news_header, parent, false);
            ViewPager pager = (ViewPager) header.findViewById(R.id.newsflash_pager);
            LinearLayout dots = (LinearLayout) header.findViewById(R.id.ll_view_pager_selector);
            // With a null or empty banner list, the header is still returned, but its pager gets
            // no adapter.
            if (banners != null && !banners.isEmpty()) {
                // The previous banner adapter gets onPause before the field is overwritten,
                // because after this the adapter no longer holds it.
                if (mainTopBannerAdapter != null) mainTopBannerAdapter.onPause();
                mainTopBannerAdapter = new MainTopBannerAdapter(activity, banners, pager, dots);
                pager.setAdapter(mainTopBannerAdapter);
            }
            return header;
        }
        LinearLayout block = new LinearLayout(activity);
        block.setOrientation(LinearLayout.VERTICAL);
        if (item instanceof MainItemBean && ((MainItemBean) item).getRedata() != null) {
            for (final MainItemBean.DataBean bean : ((MainItemBean) item).getRedata()) {
                ImageView iv = new ImageView(activity);
                iv.setAdjustViewBounds(true);
                // FIT_XY with adjustViewBounds lets each image fill the full row width set by the
                // MATCH_PARENT params below.
                iv.setScaleType(ImageView.ScaleType.FIT_XY);
                ImageLoader.load(iv, bean.getLayoutImg());
                iv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Each click builds an IntentBean from this image's own clickType and
                        // clickParameter. Because bean is final per loop pass, every listener
                        // captures its own element.
                        IntentUtil.intentToPage(activity, new IntentBean.Builder(bean.getClickType())
                                .setParam(bean.getClickParameter()).build());
                    }
                });
                block.addView(iv, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
        }
        return block;
    }
}
