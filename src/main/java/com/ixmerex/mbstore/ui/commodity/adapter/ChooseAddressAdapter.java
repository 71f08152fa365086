/*
 * Shows addresses in a RecyclerView and reports taps through two listener interfaces. In normal
 * mode a row tap sends the row's position to OnItemClickListener. With edit-all on, a row tap
 * instead flips the bean's checked flag, which is stored in the AddressBean itself so it survives
 * row recycling. The edit link reports whether its row is the address id the adapter was built
 * with, along with the position.
 */
package com.ixmerex.mbstore.ui.commodity.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.ixmerex.mbstore.R;
import com.mbstore.ixmerex.baselib.utils.EmptyUtil;
import com.ixmerex.mbstore.bean.AddressBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Address rows: tap to choose, "编辑" to edit; in edit-all mode a check box marks rows to delete.
 */
public class ChooseAddressAdapter extends RecyclerView.Adapter<ChooseAddressAdapter.Holder> {
    private Context mContext;
    /** Address chosen in the order, if any. */
    private String mSelectedId;
    /**
     * Starts empty so the count works before setData; setData may replace it with null, which
     * getItemCount treats as zero rows.
     */
    private List<AddressBean> mData = new ArrayList<>();
    private boolean mEditAll;
    private OnEditClickListener mOnEditClickListener;
    private OnItemClickListener mOnItemClickListener;

    public ChooseAddressAdapter(Context context, String selectedAddressId) {
        mContext = context;
        mSelectedId = selectedAddressId;
    }

    public void setData(List<AddressBean> data) {
        // The list is kept by reference, so the checked flags on the caller's beans are the ones
        // the adapter reads and writes.
        mData = data;
        notifyDataSetChanged();
    }

    public void setEditAll(boolean editAll) {
        mEditAll = editAll;
        // Rebinds every row so each check box appears or hides together.
        notifyDataSetChanged();
    }

    public void setOnEditClickListener(OnEditClickListener listener) {
        mOnEditClickListener = listener;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(mContext).inflate(R.layout.item_choose_address, parent, false));
    }

    @Override
    public void onBindViewHolder(final Holder holder, int position) {
        final AddressBean bean = mData.get(position);
        holder.tvName.setText(EmptyUtil.checkString(bean.getName()));
        holder.tvPhone.setText(EmptyUtil.checkString(bean.getPhone()));
        holder.tvDetail.setText(EmptyUtil.checkString(bean.getProvince()) + EmptyUtil.checkString(bean.getCity())
                + EmptyUtil.checkString(bean.getArea()) + EmptyUtil.checkString(bean.getAddress()));
        // Clears any change listener before setChecked, so restoring a recycled box's state fires
        // no callback tied to an earlier bean.
        holder.cbCheck.setOnCheckedChangeListener(null);
        holder.cbCheck.setVisibility(mEditAll ? View.VISIBLE : View.GONE);
        holder.cbCheck.setChecked(bean.isChecked());
        // A click listener, not a change listener, updates the bean, so only user taps change it;
        // the box has already toggled when it is read here.
        holder.cbCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bean.setChecked(holder.cbCheck.isChecked());
            }
        });
        holder.tvEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnEditClickListener != null) {
                    // editChoose is true only when a selected id was given and equals this row's
                    // id: built with "7", the row with id "7" reports true and every other row
                    // false.
                    mOnEditClickListener.onEditClick(mSelectedId != null && mSelectedId.equals(bean.getId()), holder.getAdapterPosition());
                }
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In edit-all mode a tap toggles the row's selection and redraws only that row;
                // the item listener is not called.
                if (mEditAll) {
                    bean.setChecked(!bean.isChecked());
                    notifyItemChanged(holder.getAdapterPosition());
                } else if (mOnItemClickListener != null) {
                    // Uses the holder's current position rather than the one captured at bind
                    // time, which can be stale after the list changes.
                    mOnItemClickListener.onItemClick(holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    public interface OnEditClickListener {
        void onEditClick(boolean editChoose, int position);
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    static class Holder extends RecyclerView.ViewHolder {
        TextView tvName;
        TextView tvPhone;
        TextView tvDetail;
        TextView tvEdit;
        CheckBox cbCheck;

        Holder(View itemView) {
            super(itemView);
            tvName = (TextView) itemView.findViewById(R.id.tv_address_name);
            tvPhone = (TextView) itemView.findViewById(R.id.tv_address_phone);
            tvDetail = (TextView) itemView.findViewById(R.id.tv_address_detail);
            tvEdit = (TextView) itemView.findViewById(R.id.tv_address_edit);
            cbCheck = (CheckBox) itemView.findViewById(R.id.cb_address);
        }
    }
}
