/*
 * Shows one bargain: product image and name, the amount cut so far, the current price and a list
 * of helpers' cuts, with buttons to open the product detail or share to WeChat friends or moments.
 * initView requests the bargain by the "id" extra and the "hasContinue" flag, and showBargain
 * stores the result in bean and fills the views. Until that result arrives, clicks do nothing,
 * because onClick returns while bean is null.
 */
package com.ixmerex.mbstore.ui.commodity.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mbstore.ixmerex.baselib.net.image.ImageLoader;
import com.mbstore.ixmerex.baselib.utils.EmptyUtil;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.ixmerex.mbstore.R;
import com.ixmerex.mbstore.base.BaseActivity;
import com.ixmerex.mbstore.bean.RandomBargainDetailBean;
import com.ixmerex.mbstore.ui.commodity.contract.RandomBargainContract;
import com.ixmerex.mbstore.ui.commodity.model.RandomBargainModel;
import com.ixmerex.mbstore.ui.commodity.presenter.RandomBargainPresenter;
import com.ixmerex.mbstore.util.ShareUtil;

/**
 * Bargain of one product (extras "id", "hasContinue"): 已砍金额、现价、帮砍记录，分享给好友帮砍。
 */
public class RandomBargainActivity extends BaseActivity<RandomBargainModel, RandomBargainPresenter> implements RandomBargainContract.View {
    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_cut)
    TextView tvCut;
    @BindView(R.id.tv_now_price)
    TextView tvNowPrice;
    @BindView(R.id.tv_helpers)
    TextView tvHelpers;

    /**
     * Set only by showBargain and read by the click handlers, so it stays null until the first
     * result.
     */
    RandomBargainDetailBean bean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.commodity_activity_random_bargain);
    }

    @Override
    public void initView() {
        presenter.attachView(model, this);
        setTitle("砍价");
        setBack().setOnClickListener(v -> finish());
        // A missing "hasContinue" extra is treated as false.
        presenter.getBargain(EmptyUtil.checkString(getIntent().getStringExtra("id")), getIntent().getBooleanExtra("hasContinue", false));
    }

    @OnClick({R.id.tv_detail, R.id.tv_share_wx, R.id.tv_share_circle})
    public void onClick(View view) {
        // Guards every button against running before the bargain has loaded.
        if (bean == null) return;
        switch (view.getId()) {
            case R.id.tv_detail:
                // The detail screen gets the whole bean plus its description and goods id as
                // separate extras.
                Intent intent = new Intent(activity, BarginCommodityDetailActivity.class);
                intent.putExtra("bean", bean);
                intent.putExtra("description", bean.getDescription());
                intent.putExtra("id", bean.getGoodsId());
                startActivity(intent);
                break;
            case R.id.tv_share_wx:
                // Both share buttons pass the same image path and bargain id; only the SHARE_MEDIA
                // target differs.
                ShareUtil.barginShared(activity, bean.getProduct().getImagePath(), bean.getId(), SHARE_MEDIA.WEIXIN);
                break;
            case R.id.tv_share_circle:
                ShareUtil.barginShared(activity, bean.getProduct().getImagePath(), bean.getId(), SHARE_MEDIA.WEIXIN_CIRCLE);
                break;
        }
    }

    @Override
    public void showBargain(RandomBargainDetailBean bean) {
        this.bean = bean;
        ImageLoader.load(ivImg, EmptyUtil.checkString(bean.getProduct().getImagePath()));
        tvName.setText(bean.getProduct().getProductName());
        // Amounts are concatenated as returned, without formatting: a cut price of 5 and a now
        // price of 95 show as "已砍5元" and "现价95元".
        tvCut.setText("已砍" + bean.getCutprice() + "元");
        tvNowPrice.setText("现价" + bean.getNowprice() + "元");
        // Builds one line per helper in the form nick, "砍掉了", amount, "元"; a null helper list
        // gives empty text.
        StringBuilder sb = new StringBuilder();
        if (bean.getHelps() != null) {
            for (RandomBargainDetailBean.HelpBean h : bean.getHelps()) {
                sb.append(h.getNick()).append(" 砍掉了").append(h.getCutprice()).append("元\n");
            }
        }
        // trim drops the newline left after the last helper line.
        tvHelpers.setText(sb.toString().trim());
    }

    @Override
    public void showLoading(@Nullable String msg) {
        showLoadingDialog();
    }

    @Override
    public void dismissLoading() {
        dismissLoadingDialog();
    }
}
