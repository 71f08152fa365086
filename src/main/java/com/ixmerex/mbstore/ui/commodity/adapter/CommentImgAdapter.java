/*
 * Shows the photo grid for a review being written. Each entry is either the add tile or a chosen
 * photo, and a photo also shows its upload progress or failure. The delete icon is registered for
 * child clicks on every row, though it is hidden on the add tile. setViewStatus runs only for
 * photo entries and reads the entry's status and progress to drive the progress overlay.
 */
package com.ixmerex.mbstore.ui.commodity.adapter;

import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mbstore.ixmerex.baselib.net.image.ImageLoader;
import com.ixmerex.mbstore.R;
import com.ixmerex.mbstore.bean.CommentImageBean;

import java.util.List;

public class CommentImgAdapter extends BaseQuickAdapter<CommentImageBean,BaseViewHolder> {

    public CommentImgAdapter(List<CommentImageBean> data) {
        super(R.layout.item_image_comment, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final CommentImageBean item) {
        RelativeLayout rl_comment_img = helper.getView(R.id.rl_comment_img);
        ImageView iv = helper.getView(R.id.iv_content);
        ImageView iv_delete = helper.getView(R.id.iv_delete);
        LinearLayout ll_add = helper.getView(R.id.ll_add);
        helper.addOnClickListener(R.id.iv_delete);//删除事件
        // Type 1 is the add tile. Its counter counts every other item; with no header or footer,
        // two photos plus the tile make three items and show 2/5.
        if (item.getType() == 1) {//加号图片
            iv.setVisibility(View.INVISIBLE);
            iv_delete.setVisibility(View.GONE);
            ll_add.setVisibility(View.VISIBLE);
            rl_comment_img.setBackgroundResource(R.drawable.btn_dashed_gray_frame_selector);
            helper.setText(R.id.tv_image_size, (getItemCount() - 1) + "/5");
        } else {//显示图片
            ImageLoader.load(iv, Uri.parse(item.getUrl()));
            iv.setVisibility(View.VISIBLE);
            iv_delete.setVisibility(View.VISIBLE);
            ll_add.setVisibility(View.GONE);
            rl_comment_img.setBackgroundResource(R.drawable.btn_gray_frame_selector);
            //设置显示状态
            setViewStatus(helper,item);

        }


    }

    private void setViewStatus(BaseViewHolder helper, CommentImageBean item) {
        View ivProgress = helper.getView(R.id.iv_progress);
        TextView tvProgressNum = helper.getView(R.id.tv_progress_num);
        int status = item.getStatus();
        // Status -1 means the upload failed, and the overlay shows the tap-to-retry message.
        // Status 2 shows the progress as a percentage, so 40 becomes 40%. Status 3 hides the
        // overlay. Any other value leaves the overlay views as they already are.
        if (status != -1) {
            switch (status) {
                case 2://上传中
                    ivProgress.setVisibility(View.VISIBLE);
                    tvProgressNum.setVisibility(View.VISIBLE);
                    tvProgressNum.setText(item.getProgress() + "%");
                    break;
                case 3:
                    ivProgress.setVisibility(View.GONE);
                    tvProgressNum.setVisibility(View.GONE);
                    break;
                default:
                    break;
            }
        } else {//上传失败
            ivProgress.setVisibility(View.VISIBLE);
            tvProgressNum.setVisibility(View.VISIBLE);
            tvProgressNum.setText("上传失败\n点击重试");
        }
    }
}
