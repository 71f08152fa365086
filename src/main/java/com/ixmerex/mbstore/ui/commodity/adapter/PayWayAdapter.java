/*
 * Single-choice list of pay ways. mChecked holds the selected position and starts at 0, so the
 * first row draws with the selected icon. A tap moves the selection, updates the beans' checked
 * flags, redraws every row and posts the new pay code as a String event on EventBus.
 */
package com.ixmerex.mbstore.ui.commodity.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixmerex.mbstore.R;
import com.ixmerex.mbstore.bean.PayWayBean;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * Single-choice pay ways; the first one starts checked. A tap posts the chosen pay code.
 */
public class PayWayAdapter extends RecyclerView.Adapter<PayWayAdapter.Holder> {
    private Context mContext;
    private List<PayWayBean> mData;
    /**
     * An index into mData; being 0 on construction is what marks the first row as selected.
     */
    private int mChecked;

    public PayWayAdapter(Context context, List<PayWayBean> data) {
        mContext = context;
        mData = data;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(mContext).inflate(R.layout.item_pay_way, parent, false));
    }

    @Override
    public void onBindViewHolder(final Holder holder, int position) {
        holder.tvName.setText(mData.get(position).getPayName());
        // The icon depends only on mChecked, not on the bean's checked flag.
        holder.ivCheck.setImageResource(position == mChecked ? R.mipmap.shoppingcart_icons_payment_select : R.mipmap.ic_shoppingcart_payment);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = holder.getAdapterPosition();
                // A negative adapter position means the holder has no current position, for
                // example while it is being removed, so the tap is ignored.
                if (pos < 0) {
                    return;
                }
                // The old selection is cleared before the new one is set, so tapping the
                // already-selected row leaves that bean flagged true.
                mData.get(mChecked).setChecked(false);
                mChecked = pos;
                mData.get(pos).setChecked(true);
                // A full redraw is needed so the previously selected row loses its selected icon.
                notifyDataSetChanged();
                // Each tap posts, including a tap on the row that is already selected.
                EventBus.getDefault().post(mData.get(pos).getPayCode());
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        TextView tvName;
        ImageView ivCheck;

        Holder(View itemView) {
            super(itemView);
            tvName = (TextView) itemView.findViewById(R.id.tv_pay_name);
            ivCheck = (ImageView) itemView.findViewById(R.id.iv_pay_check);
        }
    }
}
