package com.ixmerex.mbstore.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.flexbox.FlexboxLayout;
import com.ixmerex.mbstore.R;
import com.ixmerex.mbstore.bean.NativeCommodityBean;
import com.ixmerex.mbstore.bean.NativeCommodityBean.DescBean.SpecListBean;
import com.ixmerex.mbstore.bean.NativeCommodityBean.DescBean.SpecListBean.SpecBean;
import com.ixmerex.mbstore.view.viewholder.CommodityPopViewHolder;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * One row per spec group (name + its options). A tap chooses or clears one option of a group;
 * options that no product entry combines with the other chosen ones are disabled. When every
 * group has a choice, the product entry whose spec ids are exactly the chosen ones is reported;
 * clearing an option reports null, so no spec stays chosen.
 */
public class CommodityAdapter extends RecyclerView.Adapter<CommodityAdapter.ViewHolder> {

    private Context mContext;
    private NativeCommodityBean mBean;
    private List<SpecListBean> mSpecList;
    /** chosen option id per group, null = none */
    private String[] mChosen;

    private CommodityPopViewHolder.OnSpecChangedListener onSpecChangedListener;

    public CommodityAdapter(Context context, NativeCommodityBean bean) {
        mContext = context;
        mBean = bean;
        mSpecList = bean.getDescBean().getSpecList();
        mChosen = new String[mSpecList.size()];
    }

    public void setOnSpecChangedListener(CommodityPopViewHolder.OnSpecChangedListener onSpecChangedListener) {
        this.onSpecChangedListener = onSpecChangedListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_commodity_spec, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final int group = position;
        SpecListBean specListBean = mSpecList.get(position);
        holder.tvName.setText(specListBean.getName());
        holder.flOptions.removeAllViews();
        for (final SpecBean spec : specListBean.getSpec()) {
            TextView option = (TextView) LayoutInflater.from(mContext).inflate(R.layout.item_commodity_spec_option, holder.flOptions, false);
            option.setText(spec.getName());
            option.setEnabled(spec.isEnable());
            option.setSelected(spec.getId().equals(mChosen[group]));
            option.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    choose(group, spec.getId());
                }
            });
            holder.flOptions.addView(option);
        }
    }

    @Override
    public int getItemCount() {
        return mSpecList.size();
    }

    private void choose(int group, String specId) {
        boolean cleared = specId.equals(mChosen[group]);
        mChosen[group] = cleared ? null : specId;
        // An option stays enabled when some product entry has it together with the choices of
        // the other groups.
        for (int g = 0; g < mSpecList.size(); g++) {
            for (SpecBean spec : mSpecList.get(g).getSpec()) {
                spec.setEnable(findProduct(g, spec.getId(), false) != null);
            }
        }
        notifyDataSetChanged();
        NativeCommodityBean.ProListBean product = findProduct(-1, null, true);
        if ((product != null || cleared) && onSpecChangedListener != null) {
            onSpecChangedListener.onSpecChanged(product);
        }
    }

    /**
     * First product entry containing the chosen ids (with group's choice replaced by specId when
     * group >= 0); exact: every group chosen and the entry has no other spec id.
     */
    private NativeCommodityBean.ProListBean findProduct(int group, String specId, boolean exact) {
        Set<String> wanted = new HashSet<>();
        for (int g = 0; g < mChosen.length; g++) {
            String id = g == group ? specId : mChosen[g];
            if (id != null) wanted.add(id);
            else if (exact) return null;
        }
        List<NativeCommodityBean.ProListBean> proList = mBean.getProList();
        if (proList == null) return null;
        for (NativeCommodityBean.ProListBean pro : proList) {
            if (pro.getSpecIds() == null) continue;
            Set<String> ids = new HashSet<>(Arrays.asList(pro.getSpecIds().split(",")));
            if (exact ? ids.equals(wanted) : ids.containsAll(wanted)) return pro;
        }
        return null;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        FlexboxLayout flOptions;

        ViewHolder(View itemView) {
            super(itemView);
            tvName = (TextView) itemView.findViewById(R.id.tv_spec_name);
            flOptions = (FlexboxLayout) itemView.findViewById(R.id.fl_spec_options);
        }
    }
}
