/*
 * Lists the line items of a single order inside a shop card, showing name, spec, "x count", price
 * and image for each item. It extends RecyclerView.Adapter directly and binds its views with
 * ButterKnife. The Context is captured when the first holder is created and is later used to
 * format strings while binding. The list passed in is kept by reference, and a null list is
 * replaced by an empty one, so the item count is then zero.
 */
package com.ixmerex.mbstore.ui.mine.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mbstore.ixmerex.baselib.net.image.ImageLoader;
import com.ixmerex.mbstore.R;
import com.ixmerex.mbstore.bean.NativeOrderBean;

import java.util.ArrayList;
import java.util.List;

public class NativeOrderCommodityAdapter extends RecyclerView.Adapter<NativeOrderCommodityAdapter.ViewHolder> {

    private final List<NativeOrderBean.ItemsBean> mData;
    /**
     * Set in onCreateViewHolder. RecyclerView always creates a holder before binding it, so this
     * is non-null by the time onBindViewHolder runs.
     */
    private Context mContext;

    public NativeOrderCommodityAdapter(@Nullable List<NativeOrderBean.ItemsBean> data) {
        mData = data == null ? new ArrayList<>() : data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_native_order_commodity, null));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        NativeOrderBean.ItemsBean itemsBean = mData.get(position);
        holder.tvName.setText(itemsBean.getProductName());
        holder.tvSpecification.setText(itemsBean.getSpecsName());
        // x_count receives the buy count as a format argument, for example 3 produces that
        // resource's text with 3 filled in.
        holder.tvCount.setText(mContext.getString(R.string.x_count, itemsBean.getBuyNum()));
        // The sale price is turned into a string before formatting, so the resource gets its
        // decimal text unchanged, for example "12.5".
        holder.tvPrice.setText(mContext.getString(R.string.yuan1, String.valueOf(itemsBean.getSalePrice())));
        ImageLoader.load(holder.imageView, itemsBean.getProductImg());
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Field names and ids must match the generated ViewBinding class, which assigns each of them
     * by id.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.native_order_name)
        TextView tvName;
        @BindView(R.id.native_order_count)
        TextView tvCount;
        @BindView(R.id.native_order_price)
        TextView tvPrice;
        @BindView(R.id.native_order_specification)
        TextView tvSpecification;
        @BindView(R.id.native_order_iv)
        ImageView imageView;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
