/*
 * Shows each message as a row with a type tag, title, body and formatted time, plus a selection
 * marker that only appears in edit mode. The tag reads "公告" and is pink for pushType "sys", reads
 * "消息" and is yellow otherwise, and turns grey once the message is read. Calling setEdit rebinds
 * every row so the marker appears or disappears.
 */
package com.ixmerex.mbstore.ui.mine.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mbstore.ixmerex.baselib.utils.EmptyUtil;
import com.mbstore.ixmerex.baselib.utils.TimeUtils;
import com.ixmerex.mbstore.R;
import com.ixmerex.mbstore.bean.MessageBean;

public class MessageAdapter extends BaseQuickAdapter<MessageBean, BaseViewHolder> {

    /**
     * Edit-mode flag read by convert; change it only through setEdit so the rows are rebound.
     */
    private boolean isEdit;

    public MessageAdapter() {
        super(R.layout.item_message);
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageBean item) {
        ImageView imageView = helper.getView(R.id.cb_chose);
        imageView.setVisibility(isEdit ? View.VISIBLE : View.GONE);
        imageView.setSelected(item.isChose());
        // The bean is stored as the view's tag so code that holds only the marker view can find
        // which message it belongs to.
        imageView.setTag(item);

        TextView tvType = helper.getView(R.id.tv_tag);
        // TextUtils.equals is null-safe, so a missing pushType counts as a normal message rather
        // than throwing.
        boolean isSystem = TextUtils.equals(item.getPushType(), "sys");
        tvType.setText(isSystem ? "公告" : "消息");

        // The read state takes priority over type: a read "sys" message gets the grey background,
        // not pink.
        if (item.getHasRead() == 1) { //1 已阅
            tvType.setBackgroundResource(R.drawable.bg_gary_round);
        } else {
            tvType.setBackgroundResource(isSystem ? R.drawable.bg_pink_round : R.drawable.bg_yellow_round);
        }

        helper.setText(R.id.tv_title, EmptyUtil.checkString(item.getTitle()))
                .setText(R.id.tv_msg, EmptyUtil.checkString(item.getConnects()))
                .setText(R.id.tv_time, TimeUtils.getFormatTime(item.getCreateTime(), TimeUtils.YYYY_MM_DD_HH_MM));
    }

    /**
     * notifyDataSetChanged forces convert to run again for the visible rows, which applies the new
     * marker visibility.
     */
    public void setEdit(boolean edit) {
        this.isEdit = edit;
        notifyDataSetChanged();
    }
}
