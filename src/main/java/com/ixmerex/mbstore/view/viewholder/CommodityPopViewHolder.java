/*
 * Fills a product option pop-up from a NativeCommodityBean: it shows the product name, builds the
 * spec list in the RecyclerView, and renders image, price, price name, points and quantity for the
 * chosen ProListBean. The adapter reports spec picks through OnSpecChangedListener, which redraws
 * the detail and passes the pick on to the CommodityPopWindow.OnSelectChangedListener. Quantity,
 * cart and buy clicks go to that same outer listener. The constructor binds the views and must run
 * before showContent. While the outer listener is null, every callback to it is skipped.
 */
package com.ixmerex.mbstore.view.viewholder;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mbstore.ixmerex.baselib.net.image.ImageLoader;
import com.mbstore.ixmerex.baselib.utils.EmptyUtil;
import com.mbstore.ixmerex.baselib.utils.ToastUtil;
import com.ixmerex.mbstore.MBStoreApp;
import com.ixmerex.mbstore.R;
import com.ixmerex.mbstore.bean.NativeCommodityBean;
import com.ixmerex.mbstore.view.adapter.CommodityAdapter;
import com.ixmerex.mbstore.view.dialog.CommodityPopWindow;

import java.util.List;

public class CommodityPopViewHolder {

    @BindView(R.id.pop_commodity_iv)
    ImageView imageView;
    @BindView(R.id.pop_commodity_price)
    TextView tvPrice;
    @BindView(R.id.pop_commodity_price_name)
    TextView tvPriceName;
    @BindView(R.id.pop_commodity_jifun)
    TextView tvJifun;
    @BindView(R.id.pop_commodity_rv)
    RecyclerView recyclerView;
    @BindView(R.id.pop_commodity_minus)
    ImageView ivMinus;
    @BindView(R.id.pop_commodity_count)
    TextView tvCount;
    @BindView(R.id.tv_chose)
    TextView tvChoseTips;
    @BindView(R.id.pop_commodity_add)
    ImageView ivAdd;
    @BindView(R.id.pop_commodity_shopping_cart)
    TextView tvShoppingCart;
    @BindView(R.id.pop_commodity_buy)
    TextView tvBuy;
    @BindView(R.id.pop_commodity_name)
    TextView tvName;

    private CommodityAdapter mAdapter;

    /**
     * Quantity kept across spec changes, starting at 1; add only raises it while below mMaxCount
     * and minus only lowers it while above 1, and showDetail redraws it without resetting it.
     */
    private int mCount = 1;
    /**
     * Purchase limit; showContent replaces it with getCanbuyQuantity, so 99 only holds before that
     * call.
     */
    private int mMaxCount = 99;

    private CommodityPopWindow.OnSelectChangedListener onSelectChangedListener;

    /**
     * Callback the adapter uses to report the ProListBean that matches the picked specs.
     */
    public interface OnSpecChangedListener {
        void onSpecChanged(NativeCommodityBean.ProListBean bean);
    }

    public CommodityPopViewHolder(View view) {
        ButterKnife.bind(this, view);
    }

    public void showContent(Context context, NativeCommodityBean bean) {
        // If the limit is 0 or below, add never increments and only shows the limit toast.
        mMaxCount = bean.getDescBean().getCanbuyQuantity();
        tvName.setText(EmptyUtil.checkString(bean.getProductName()));

        List<NativeCommodityBean.DescBean.SpecListBean> specList = bean.getDescBean().getSpecList();
        // Every spec option is enabled before the adapter is built; with an empty spec list no
        // adapter or layout manager is set and the list shows nothing.
        if (!EmptyUtil.isEmpty(specList)) {
            for (int i = 0; i < specList.size(); i++) {
                List<NativeCommodityBean.DescBean.SpecListBean.SpecBean> spec = specList.get(i).getSpec();
                for (NativeCommodityBean.DescBean.SpecListBean.SpecBean specBean : spec) {
                    specBean.setEnable(true);
                }
            }
            mAdapter = new CommodityAdapter(context, bean);
            mAdapter.setOnSpecChangedListener(new OnSpecChangedListener() {
                @Override
                public void onSpecChanged(NativeCommodityBean.ProListBean bean) {
                    // A null bean skips the detail redraw but is still passed to the outer
                    // listener.
                    if (bean != null) showDetail(bean);
                    if (onSelectChangedListener != null) {
                        onSelectChangedListener.specChanged(bean);
                    }
                }
            });
            recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
            recyclerView.setAdapter(mAdapter);
        }

        // The first ProListBean is shown as the initial selection; with no entries the detail
        // views keep their layout values.
        List<NativeCommodityBean.ProListBean> proList = bean.getProList();
        if (!EmptyUtil.isEmpty(proList))
            showDetail(proList.get(0));
    }

    private void showDetail(NativeCommodityBean.ProListBean bean) {
        ImageLoader.load(imageView, bean.getImagePath(), ImageLoader.defaultConfig, null);
        // Formats the minimum sale price into commodity_price_format through the app-wide context,
        // not the Context passed to showContent.
        tvPrice.setText(MBStoreApp.appContext.getString(R.string.commodity_price_format, String.valueOf(bean.getMinSalePrice())));
        if (!EmptyUtil.isEmpty(bean.getPriceName())) {
            tvPriceName.setVisibility(View.VISIBLE);
            tvPriceName.setText(bean.getPriceName());
        } else {
            tvPriceName.setVisibility(View.GONE);
        }

        // The selection tip wraps the price name in quotes, using the checkString result of
        // getPriceName.
        tvChoseTips.setText("已选择：“" + EmptyUtil.checkString(bean.getPriceName()) + "”");

        // Points show only when positive; zero or negative hides the view.
        if (bean.getMinSaleJifun() > 0) {
            tvJifun.setVisibility(View.VISIBLE);
            tvJifun.setText(String.valueOf(bean.getMinSaleJifun()));
        } else {
            tvJifun.setVisibility(View.GONE);
        }

        tvCount.setText(String.valueOf(mCount));
    }

    @OnClick({R.id.pop_commodity_minus, R.id.pop_commodity_add, R.id.pop_commodity_shopping_cart, R.id.pop_commodity_buy})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.pop_commodity_add:
                // Example: with mMaxCount 3 and mCount 3, a tap shows the limit toast and the
                // count stays 3.
                if (mCount < mMaxCount) {
                    mCount++;
                    tvCount.setText(String.valueOf(mCount));
                    onCountChanged();
                } else
                    ToastUtil.showCenterSingleMsg("该商品限购" + mMaxCount + "件");

                break;
            case R.id.pop_commodity_minus:
                // At 1 the minus tap does nothing: no toast and no callback.
                if (mCount > 1) {
                    mCount--;
                    tvCount.setText(String.valueOf(mCount));
                    onCountChanged();
                }
                break;
            case R.id.pop_commodity_shopping_cart:
                if (onSelectChangedListener != null)
                    onSelectChangedListener.addToShoppingCart();
                break;
            case R.id.pop_commodity_buy:
                if (onSelectChangedListener != null)
                    onSelectChangedListener.buyNow();
                break;
        }
    }

    /**
     * Called only after a real change, so taps at either bound report nothing.
     */
    private void onCountChanged() {
        if (onSelectChangedListener != null)
            onSelectChangedListener.countChanged(mCount);
    }

    public void setOnSelectChangedListener(CommodityPopWindow.OnSelectChangedListener onSelectChangedListener) {
        this.onSelectChangedListener = onSelectChangedListener;
    }
}
