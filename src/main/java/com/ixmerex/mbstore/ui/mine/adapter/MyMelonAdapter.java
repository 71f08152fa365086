/*
 * Shows a list of shared entries with an avatar, a user name and a points line. Status 2 uses the
 * "已送" wording and falls back to a local icon when there is no avatar URL. Every other status uses
 * "预送" and always goes through the image loader with the circle config, even when the URL is
 * empty.
 */
package com.ixmerex.mbstore.ui.mine.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mbstore.ixmerex.baselib.net.image.ImageLoader;
import com.mbstore.ixmerex.baselib.utils.EmptyUtil;
import com.ixmerex.mbstore.R;
import com.ixmerex.mbstore.bean.SharedBean;

import java.util.List;

public class MyMelonAdapter extends BaseQuickAdapter<SharedBean, BaseViewHolder> {

    public MyMelonAdapter(@Nullable List<SharedBean> data) {
        super(R.layout.mine_layout_mymelone_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SharedBean item) {
        ImageView imageView = helper.getView(R.id.iv_head);
        // Only status 2 checks for an empty avatar. For example, status 2 with an empty head shows
        // ic_enable, while status 1 with an empty head passes an empty string to ImageLoader.
        if (item.getStatus() == 2) {
            if (EmptyUtil.isEmpty(item.getSharpUserHead())) {
                imageView.setImageResource(R.mipmap.ic_enable);
            } else {
                ImageLoader.load(imageView, EmptyUtil.checkString(item.getSharpUserHead()), ImageLoader.circleEnableConfig);
            }
            helper.setText(R.id.tv_name, EmptyUtil.checkString(item.getSharpUser()));
            // The points value is joined directly into the text, so 30 shows as "已送30积分".
            helper.setText(R.id.tv_integral, "已送" + item.getGetJifun() + "积分");
        } else {
            ImageLoader.load(imageView, EmptyUtil.checkString(item.getSharpUserHead()), ImageLoader.circleEnableConfig);
            helper.setText(R.id.tv_name, EmptyUtil.checkString(item.getSharpUser()));
            helper.setText(R.id.tv_integral, "预送" +  item.getGetJifun() + "积分");
        }
    }
}
