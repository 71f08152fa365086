/*
 * Binds one cart row per bean and decides per row whether to show the shop header. A row shows the
 * header only when its shop id differs from the row above, so one header per shop needs the rows
 * of each shop to sit next to each other in the data. isShopChecked scans the adapter data and
 * drives both the shop check box here and the select-all box in the fragment. The four child click
 * listeners registered in convert are handled by the fragment's OnItemChildClickListener.
 */
package com.ixmerex.mbstore.ui.commodity.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixmerex.mbstore.R;
import com.mbstore.ixmerex.baselib.net.image.ImageLoader;
import com.mbstore.ixmerex.baselib.utils.EmptyUtil;
import com.mbstore.ixmerex.baselib.utils.MathUtil;
import com.ixmerex.mbstore.bean.ShoppingCartBean;

/**
 * Cart rows in shop order; the first row of each shop also shows the shop with its check box.
 */
public class ShoppingCartAdapter extends BaseQuickAdapter<ShoppingCartBean, BaseViewHolder> {

    public ShoppingCartAdapter() {
        super(R.layout.item_shopping_cart);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShoppingCartBean item) {
        int position = getData().indexOf(item);
        // The first row always shows the header; later rows compare with their predecessor.
        // Example: shops A, A, B give headers on rows 0 and 2 and none on row 1.
        boolean first = position == 0 || !item.getShopId().equals(getItem(position - 1).getShopId());
        // GONE rather than INVISIBLE, so rows without the header take no space for it.
        helper.getView(R.id.ll_cart_shop).setVisibility(first ? View.VISIBLE : View.GONE);
        ((CheckBox) helper.getView(R.id.cb_cart_shop)).setChecked(isShopChecked(item.getShopId()));
        ((CheckBox) helper.getView(R.id.cb_cart)).setChecked(item.isCheck());
        ImageLoader.load((ImageView) helper.getView(R.id.iv_cart), EmptyUtil.checkString(item.getImagePath()));
        // The price is prefixed with the yuan sign and formatted to two decimals. The ids given to
        // addOnClickListener must match the cases in the fragment's switch.
        helper.setText(R.id.tv_cart_shop, EmptyUtil.checkString(item.getShopName()))
                .setText(R.id.tv_cart_name, EmptyUtil.checkString(item.getProductName()))
                .setText(R.id.tv_cart_spec, EmptyUtil.checkString(item.getPriceName()))
                .setText(R.id.tv_cart_price, "￥" + MathUtil.twoDecimalPlacesToString(item.getPrice()))
                .setText(R.id.tv_cart_count, String.valueOf(item.getCount()))
                .addOnClickListener(R.id.cb_cart_shop)
                .addOnClickListener(R.id.cb_cart)
                .addOnClickListener(R.id.tv_cart_minus)
                .addOnClickListener(R.id.tv_cart_add);
    }

    /** shopId null: the whole cart. */
    public boolean isShopChecked(String shopId) {
        for (ShoppingCartBean bean : getData()) {
            // A null shopId matches every row. The scan stops at the first unchecked matching row;
            // if no row matches, as on an empty list, the result is true.
            if ((shopId == null || bean.getShopId().equals(shopId)) && !bean.isCheck()) return false;
        }
        return true;
    }
}
