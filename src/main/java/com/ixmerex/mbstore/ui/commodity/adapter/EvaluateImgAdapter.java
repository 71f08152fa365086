/*
 * Shows each review photo URL in a grid cell. It appends an OSS image-processing query that asks
 * for a 200 by 200 filled thumbnail instead of the full image.
 */
package com.ixmerex.mbstore.ui.commodity.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mbstore.ixmerex.baselib.net.image.ImageLoader;
import com.ixmerex.mbstore.R;

import java.util.List;

public class EvaluateImgAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public EvaluateImgAdapter(List<String> images) {
        super(R.layout.item_image, images);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageLoader.load((ImageView) helper.getView(R.id.iv_content),item+"?x-oss-process=image/resize,m_fill,h_200,w_200");
    }
}
