/*
 * Shows one cell per invited friend, with a head image and a nickname.
 */
package com.ixmerex.mbstore.ui.mine.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mbstore.ixmerex.baselib.net.image.ImageLoader;
import com.mbstore.ixmerex.baselib.utils.EmptyUtil;
import com.ixmerex.mbstore.R;
import com.ixmerex.mbstore.bean.MyInviteBean;

import java.util.List;

/**
 * 我的邀请：每个被邀请的好友一格，头像和昵称
 */
public class MyInviteAdapter extends BaseQuickAdapter<MyInviteBean, BaseViewHolder> {

    /**
     * The initial list may be null, as the annotation allows, and can be replaced later.
     */
    public MyInviteAdapter(@Nullable List<MyInviteBean> data) {
        super(R.layout.item_my_invite, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyInviteBean item) {
        // Both fields go through EmptyUtil.checkString before use. The head is loaded with
        // circleConfig, so it is drawn as a circle.
        ImageLoader.load((ImageView) helper.getView(R.id.iv_head), EmptyUtil.checkString(item.getHeadImg()), ImageLoader.circleConfig);
        helper.setText(R.id.tv_name, EmptyUtil.checkString(item.getNick()));
    }
}
