/*
 * Binds product reviews: the reviewer's avatar and nickname, a star rating, the review time
 * followed by the chosen spec, the review text, and a nested three-column grid of up to five
 * review photos. The constructor reads the height of the small star image once. Every bind then
 * applies that height to the rating bar.
 */
package com.ixmerex.mbstore.ui.commodity.adapter;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.support.v7.widget.AppCompatRatingBar;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mbstore.ixmerex.baselib.net.image.ImageLoader;
import com.mbstore.ixmerex.baselib.utils.EmptyUtil;
import com.mbstore.ixmerex.baselib.utils.TimeUtils;
import com.ixmerex.mbstore.R;
import com.ixmerex.mbstore.bean.EvaluateBean;

import java.util.ArrayList;
import java.util.List;

public class EvaluateAdapter extends BaseQuickAdapter<EvaluateBean, BaseViewHolder> {

    /**
     * Height of the small star image, read once in the constructor and reused for every row's
     * rating bar.
     */
    int height;

    public EvaluateAdapter(Context context) {
        super(R.layout.item_evaluate);
        // 只读取星星图片的尺寸，用于设置评分条高度
        BitmapFactory.Options options = new BitmapFactory.Options();
        // With inJustDecodeBounds set, decodeResource fills only the size fields of options and
        // creates no bitmap, so only outHeight is taken from it.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_small_star, options);
        height = options.outHeight;
    }

    @Override
    protected void convert(BaseViewHolder helper, EvaluateBean item) {
        ImageLoader.load((ImageView) helper.getView(R.id.iv_header), EmptyUtil.checkString(item.getHeadImg()),ImageLoader.circleConfig);
        AppCompatRatingBar ratingBar = helper.getView(R.id.strategy_rating_bar);
        ratingBar.getLayoutParams().height=height;
        ratingBar.setRating(item.getShopStarts());
        helper.setText(R.id.tv_name, item.getUserNick());
        helper.setText(R.id.tv_time, TimeUtils.getFormatTime(item.getCreateTime(), TimeUtils.YYYY_MM_DD_HH_MM) + " " + item.getProductSpecs());
        helper.setText(R.id.tv_content,item.getReviewContent());
        RecyclerView rvImg = helper.getView(R.id.rv_img);
        // A new layout manager and a new image adapter are made on each bind, so the nested grid
        // always matches the review being shown.
        rvImg.setLayoutManager(new GridLayoutManager(mContext,3));
        // Blank photo slots are skipped and the others keep their order; if only slots 1 and 4 are
        // filled, the grid shows two images side by side.
        List<String> images=new ArrayList<>();
        if (!EmptyUtil.isEmpty(item.getReviewImg1()))
            images.add(item.getReviewImg1());
        if (!EmptyUtil.isEmpty(item.getReviewImg2()))
            images.add(item.getReviewImg2());
        if (!EmptyUtil.isEmpty(item.getReviewImg3()))
            images.add(item.getReviewImg3());
        if (!EmptyUtil.isEmpty(item.getReviewImg4()))
            images.add(item.getReviewImg4());
        if (!EmptyUtil.isEmpty(item.getReviewImg5()))
            images.add(item.getReviewImg5());
        rvImg.setAdapter(new EvaluateImgAdapter(images));
    }


}
