/*
 * Shows one product's detail page and handles the purchase actions on it. initView reads the "id"
 * extra and asks the presenter for the product detail and the caller's IP. The presenter answers
 * through loadCommodityDetail, which fills the page and builds both pagers, and through showIp,
 * which then requests freight that comes back in showFare. A shared spec popup writes the chosen
 * spec and count into mProListBean and mCount, and add-to-cart and buy-now read both. Most actions
 * do nothing until loadCommodityDetail has stored mCommodityBean.
 */
package com.ixmerex.mbstore.ui.commodity.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mbstore.ixmerex.baselib.utils.EmptyUtil;
import com.mbstore.ixmerex.baselib.utils.MathUtil;
import com.mbstore.ixmerex.baselib.utils.ScreenUtil;
import com.mbstore.ixmerex.baselib.utils.ToastUtil;
import com.umeng.socialize.UMShareAPI;
import com.ixmerex.mbstore.R;
import com.ixmerex.mbstore.base.BaseActivity;
import com.ixmerex.mbstore.bean.CommonBean;
import com.ixmerex.mbstore.bean.IPBean;
import com.ixmerex.mbstore.bean.NativeCommodityBean;
import com.ixmerex.mbstore.ui.commodity.adapter.ImageAdapter;
import com.ixmerex.mbstore.ui.commodity.contract.CommodityContract;
import com.ixmerex.mbstore.ui.commodity.fragment.CommodityDetailFragment;
import com.ixmerex.mbstore.ui.commodity.fragment.CommodityEvaluateFragment;
import com.ixmerex.mbstore.ui.commodity.fragment.CommodityImgFragment;
import com.ixmerex.mbstore.ui.commodity.model.CommodityModel;
import com.ixmerex.mbstore.ui.commodity.presenter.CommodityPresenter;
import com.ixmerex.mbstore.ui.login.activity.LoginActivity;
import com.ixmerex.mbstore.ui.mine.activity.CustomerActivity;
import com.ixmerex.mbstore.util.LoginUtil;
import com.ixmerex.mbstore.util.ShareUtil;
import com.ixmerex.mbstore.util.StatusBarUtil;
import com.ixmerex.mbstore.util.URLUtil;
import com.ixmerex.mbstore.view.dialog.CommodityPopWindow;
import com.ixmerex.mbstore.view.slidedetails.SlideDetailsLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * The ViewPager.OnPageChangeListener part is registered only on the header image pager, where
 * onPageSelected keeps the "n/total" counter current.
 */
public class CommodityActivity extends BaseActivity<CommodityModel, CommodityPresenter> implements CommodityContract.View, ViewPager.OnPageChangeListener, RadioGroup.OnCheckedChangeListener {

    @BindView(R.id.tv_commodity_img_sum)
    TextView tvCommodityImgSum;
    @BindView(R.id.vp_commodity_img)
    ViewPager vpCommodityImg;
    @BindView(R.id.tv_commodity_name)
    TextView tvCommodityName;
    @BindView(R.id.tv_commodity_intro)
    TextView tvCommodityIntro;
    @BindView(R.id.tv_sales_volume)
    TextView tvSalesVolume;
    @BindView(R.id.tv_jifun)
    TextView tvJifun;
    @BindView(R.id.rl_select_standard)
    RelativeLayout rlSelectStandard;
    @BindView(R.id.tv_select_standard)
    TextView tvSelectStandard;
    @BindView(R.id.tv_collect)
    TextView tvCollect;
    @BindView(R.id.tv_service_tips)
    TextView tvServiceTips;
    @BindView(R.id.tv_price_tag)
    TextView tvPriceTag;
    @BindView(R.id.sdl_commodity_content)
    SlideDetailsLayout sdlCommodityContent;
    @BindView(R.id.vp_behind)
    ViewPager vpBehindContent;
    @BindView(R.id.rl_head_image_content)
    RelativeLayout rlHeadImageContent;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_freight)
    TextView tvFreight;
    @BindView(R.id.tv_sell)
    TextView tvSell;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_shared)
    TextView tvShared;
    @BindView(R.id.view_title)
    View title;

    @BindView(R.id.ps_main_bar)
    TabLayout tabLayout;

    private CommodityPopWindow mCommodityPopWindow;

    private List<Fragment> commodityDetailFragmentList;

    /**
     * Header image count, used as the denominator of the counter. It stays 0 until a detail with a
     * non-empty image list arrives.
     */
    private int imgSize;
    private String id;
    private boolean isCollect;
    private NativeCommodityBean mCommodityBean;

    /**
     * Starts at 1, so buying or adding to the cart without touching the popup's counter sends "1".
     * The popup's countChanged callback overwrites it.
     */
    private int mCount = 1;
    /**
     * Null means no spec has been chosen. The popup's specChanged sets it, or loadCommodityDetail
     * picks the only entry of a product without specs. Cart and order requests read its id.
     */
    private NativeCommodityBean.ProListBean mProListBean = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_commodity);
    }

    @Override
    public void initView() {
        ScreenUtil.transparencyBar(activity);
        StatusBarUtil.changeStatusBar(activity, true);
        // Attaches model and view before the requests below, since their results come back through
        // this activity's view methods.
        presenter.attachView(model, this);
        id = getIntent().getStringExtra("id");
        presenter.getCommodityDetail(id);
        presenter.getIP();
        // Pull-up to the detail pages stays off until loadCommodityDetail turns it back on, after
        // those pages exist.
        sdlCommodityContent.setEnabled(false);
        setBack();
        setTitle(getString(R.string.commodity_detail));
        // The offset is converted from dp to px. For example, 64dp at density 3 gives 192px.
        sdlCommodityContent.setDiffOffset(ScreenUtil.dp2px(activity, 64.0F));
        setRight(R.mipmap.ic_details_bt_share);

        // One popup instance is shared. showSpecDialog replaces its listener each time it opens
        // the popup for this page.
        mCommodityPopWindow = CommodityPopWindow.getInstance();

        // Makes the header square. On a 1080px-wide screen, both the container and the image pager
        // become 1080px tall.
        rlHeadImageContent.getLayoutParams().height = ScreenUtil.getScreenWidth(this);
        vpCommodityImg.getLayoutParams().height = ScreenUtil.getScreenWidth(this);

        sdlCommodityContent.setOnSlideDetailsListener(new SlideDetailsLayout.OnSlideDetailsListener() {
            @Override
            public void onStatusChanged(SlideDetailsLayout.Status status) {
                // Closed shows the floating back arrow and hides the title bar. Opened shows the
                // title bar with a solid RGB(254,59,101) background instead, and the status bar
                // flag flips with it.
                if (status == SlideDetailsLayout.Status.CLOSE) {
                    StatusBarUtil.changeStatusBar(activity, true);
                    title.setVisibility(View.GONE);
                    ivBack.setVisibility(View.VISIBLE);
                } else {
                    StatusBarUtil.changeStatusBar(activity, false);
                    title.setBackgroundColor(Color.argb(255, 254, 59, 101));
                    title.setVisibility(View.VISIBLE);
                    ivBack.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void showLoading(String msg) {
        showLoadingDialog();
    }

    @Override
    public void dismissLoading() {
        dismissLoadingDialog();
    }

    @OnClick({R.id.iv_back, R.id.rl_title_back, R.id.tv_shopping_cart, R.id.tv_service,
            R.id.tv_shared, R.id.rl_select_standard, R.id.tv_collect,
            R.id.btn_add_shopping_cart, R.id.btn_now_buy, R.id.iv_title_right})
    public void onClick(View v) {
        // Every bound click ends here, and the view id picks the action. Both back views finish
        // the page, and both share views call share.
        switch (v.getId()) {
            case R.id.iv_back:
            case R.id.rl_title_back:
                finish();
                break;
            case R.id.rl_select_standard:
                showSpecDialog();
                break;
            case R.id.tv_service:
                startActivity(new Intent(this, CustomerActivity.class));
                break;
            case R.id.tv_shared:
            case R.id.iv_title_right:
                share();
                break;
            case R.id.tv_shopping_cart:
                startActivity(new Intent(this, DoubleShoppingCartActivity.class));
                break;
            case R.id.tv_collect:
                // Clicks are ignored before the detail loads. The selected state of tvCollect
                // picks remove or add, and loadDeleteResult later sets the state the presenter
                // reports.
                if (mCommodityBean == null) {
                    return;
                }
                if (tvCollect.isSelected()) {
                    presenter.deleteCollect(mCommodityBean.getId());
                } else {
                    presenter.addCollect(mCommodityBean.getId());
                }
                break;
            case R.id.btn_add_shopping_cart:
                addToShoppingCart();
                break;
            case R.id.btn_now_buy:
                orderNow(true);
                break;
        }
    }

    private void share() {
        // Does nothing until the detail has loaded. After that it shares a link built from the
        // product id, with the product image and name as text.
        if (mCommodityBean == null) {
            return;
        }
        ShareUtil.shareApp(this, URLUtil.appendParam("http://share.example/share?type=sharepro&id=" + mCommodityBean.getId())
                , mCommodityBean.getImagePath(), mCommodityBean.getProductName() + "，值得购买哦");
    }

    // 添加到购物车
    private void addToShoppingCart() {
        // A chosen spec sends its id and mCount as a string, for example count 3 becomes "3".
        // Success is reported in loadUpdateShoppingCart.
        if (mProListBean != null) {
            // 已选择规格, 调用修改接口
            presenter.updateShoppingCart(mProListBean.getId(), String.valueOf(mCount));
        } else {
            // 未选择规格
            if (mCommodityPopWindow.isShow()) {
                // 已显示窗口时, 提示选择规格
                ToastUtil.showCenterSingleMsg(R.string.please_select_standard);
            } else {
                // 未显示窗口, 显示选择规格窗口
                showSpecDialog();
            }
        }
    }

    private void showSpecDialog() {
        // Opens only once the detail is loaded and only if the popup isn't already showing, so a
        // repeated tap doesn't stack a second show. The anchor view is the image counter.
        if (mCommodityBean != null && !mCommodityPopWindow.isShow()) {
            mCommodityPopWindow.showPop(this, tvCommodityImgSum, mCommodityBean);
            mCommodityPopWindow.setOnSelectChangedListener(new CommodityPopWindow.OnSelectChangedListener() {
                @Override
                public void countChanged(int count) {
                    mCount = count;
                }

                @Override
                public void specChanged(NativeCommodityBean.ProListBean bean) {
                    mProListBean = bean;
                }

                @Override
                public void buyNow() {
                    // Passes false so that, with no spec chosen, the user gets a toast rather than
                    // a second attempt to open the popup that is already open.
                    orderNow(false);
                }

                @Override
                public void addToShoppingCart() {
                    // The qualified call reaches the activity's method. An unqualified call would
                    // resolve to this listener's own addToShoppingCart and call itself.
                    CommodityActivity.this.addToShoppingCart();
                }
            });
        }
    }

    /**
     * show is true from the bottom buy button, which may open the spec popup, and false from the
     * popup's own buy action. A user who isn't logged in is sent to login and nothing else
     * happens.
     */
    private void orderNow(boolean show) {
        if (!LoginUtil.isLogin()) {
            startActivity(new Intent(this, LoginActivity.class));
        } else {
            if (mProListBean != null) {
                Intent intent = new Intent(this, OrderActivity.class);
                // OrderActivity receives the mode "order_now", the chosen spec id and the count as
                // a string.
                intent.putExtra("order_type", "order_now");
                intent.putExtra("product_bean", mProListBean.getId());
                intent.putExtra("product_count", String.valueOf(mCount));
                startActivity(intent);
            } else {
                // 未选择规格
                if (show) {
                    // 需要时显示选择对话框
                    showSpecDialog();
                } else {
                    // 提示选择规格
                    ToastUtil.showCenterSingleMsg(R.string.please_select_standard);
                }
            }
        }
    }

    // 详情加载数据成功,
    // 填充界面数据,
    // 加载商品详情图文碎片数据
    @Override
    public void loadCommodityDetail(NativeCommodityBean data) {
        // Stored first, so the guards in onClick, share and showSpecDialog let actions through
        // from now on.
        mCommodityBean = data;
        tvCommodityName.setText(EmptyUtil.checkString(data.getProductName()));
        // Appends to whatever text the label already holds. The count becomes a string first, for
        // example 25 becomes "25".
        tvSalesVolume.append(EmptyUtil.checkString(data.getSaleCounts() + ""));
        if (!EmptyUtil.isEmpty(data.getPriceName())) {
            tvPriceTag.setText(data.getPriceName());
            tvPriceTag.setVisibility(View.VISIBLE);
        }
        // The points line shows only for a positive minimum. Zero or less hides it.
        if (data.getMinSaleJifun() > 0) {
            tvJifun.setVisibility(View.VISIBLE);
            tvJifun.setText(getString(R.string.need_jifun_color_format, data.getMinSaleJifun() + ""));
        } else {
            tvJifun.setVisibility(View.GONE);
        }
        NativeCommodityBean.DescBean descBean = data.getDescBean();
        if (descBean != null) {
            tvServiceTips.setText(EmptyUtil.checkString(descBean.getMetaTitle()));
            tvCommodityIntro.setText(EmptyUtil.checkString(descBean.getIntroduce()));
            if (!EmptyUtil.isEmpty(descBean.getImgList())) {
                // With 4 images the counter starts at "1/4" and the offscreen limit becomes 3, so
                // every image page stays loaded.
                imgSize = descBean.getImgList().size();
                tvCommodityImgSum.setText("1/" + imgSize);
                initCommodityImgViewPager(descBean.getImgList());
                vpCommodityImg.setOffscreenPageLimit(imgSize - 1);
            }
            // Runs only with a non-null descBean. Without one, commodityDetailFragmentList stays
            // null, which the check at the end of this method relies on.
            initCommodityDetailViewPager(descBean.getMobileDescription());
        }
        tvCollect.setSelected(data.isCollect());
        // 无规格的商品只有一个条目, 直接选中
        if (descBean != null && EmptyUtil.isEmpty(descBean.getSpecList()) && !EmptyUtil.isEmpty(data.getProList())) {
            mProListBean = data.getProList().get(0);
        }
        sdlCommodityContent.setEnabled(true);
        // The minimum sale price goes through MathUtil's two-decimal formatter, and the result
        // gets a ￥ prefix.
        tvPrice.setText(EmptyUtil.checkString("￥" + MathUtil.twoDecimalPlacesToString(data.getMinSalePrice())));
        tvSell.setText("月销" + data.getSaleCounts() + "笔");
        String meta = EmptyUtil.checkString(data.getMetaTitle());
        // 无描述数据时详情碎片未创建
        if (commodityDetailFragmentList != null) {
            ((CommodityDetailFragment) commodityDetailFragmentList.get(0)).getData(id);
        }
    }

    // 添加购物车成功
    @Override
    public void loadUpdateShoppingCart(CommonBean data) {
        ToastUtil.showCenterSingleMsg(R.string.add_shopping_cart_succeed);
    }

    // 收藏/取消收藏
    @Override
    public void loadDeleteResult(CommonBean commonBean, boolean collect) {
        // The presenter passes the resulting collect state, so the button mirrors the server's
        // answer and not the click.
        tvCollect.setSelected(collect);
    }

    // 显示IP
    @Override
    public void showIp(IPBean data) {
        // Shows data.getCname() as the address text. The IP from the same answer then drives the
        // freight request.
        tvAddress.setText("" + data.getCname());
        Intent intent = getIntent();
        // Reads the same "id" extra as initView, then asks the presenter for the freight of this
        // product at that IP. The answer arrives in showFare.
        String id = intent.getStringExtra("id");
        presenter.getFare(id, data.getCip());
    }

    @Override
    public void showFare(String data) {
        // A null or empty fare goes through EmptyUtil.checkString before the delivery prefix is
        // added.
        tvFreight.setText("快递：" + EmptyUtil.checkString(data));
    }

    private void initCommodityImgViewPager(List<String> data) {
        // Builds one image fragment per URL and passes each URL under the key "imgUrl".
        // Registering this activity as listener drives the counter through onPageSelected.
        List<Fragment> imgFragmentList = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            CommodityImgFragment imgFragment = new CommodityImgFragment();
            Bundle bundle = new Bundle();
            bundle.putString("imgUrl", EmptyUtil.checkString(data.get(i)));
            imgFragment.setArguments(bundle);
            imgFragmentList.add(imgFragment);
        }
        vpCommodityImg.setAdapter(new ImageAdapter(getSupportFragmentManager(), imgFragmentList));
        vpCommodityImg.addOnPageChangeListener(this);
    }

    private void initCommodityDetailViewPager(String commodity_intro) {
        // Builds two pages in fixed order: the HTML description under "h5Content", then the
        // evaluations for this id. loadCommodityDetail casts index 0 to CommodityDetailFragment,
        // so that order must hold.
        commodityDetailFragmentList = new ArrayList<>();
        Bundle bundle = new Bundle();
        CommodityDetailFragment commodityDetailFragment;
        bundle.putString("h5Content", EmptyUtil.checkString(commodity_intro));
        commodityDetailFragment = new CommodityDetailFragment();
        commodityDetailFragment.setArguments(bundle);
        commodityDetailFragmentList.add(commodityDetailFragment);
        commodityDetailFragmentList.add(CommodityEvaluateFragment.newInstance(id));
        ImageAdapter mAdapter = new ImageAdapter(getSupportFragmentManager(), commodityDetailFragmentList);
        mAdapter.setTitles(new String[]{"商品详情", "用户评论"});
        vpBehindContent.setAdapter(mAdapter);
        // Comes after setAdapter, so the tabs are built from the adapter's two titles.
        tabLayout.setupWithViewPager(vpBehindContent);
        vpBehindContent.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrollStateChanged(int arg0) {

            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {

            }

            @Override
            public void onPageSelected(int arg0) {

            }
        });

    }

    @Override
    public void onPageSelected(int i) {
        // The position is zero-based. With 5 images, selecting the second gives i=1 and the text
        // "2/5".
        tvCommodityImgSum.setText((i + 1) + "/" + imgSize);
    }

    @Override
    protected void onDestroy() {
        mCommodityPopWindow.dismiss();
        // The shared window must not keep this page's listener once the page is gone.
        mCommodityPopWindow.setOnSelectChangedListener(null);
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is also forwarded to the share API, which completes share flows that return
        // through an activity result.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {

    }

    @Override
    public void onPageScrollStateChanged(int arg0) {

    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {

    }
}
