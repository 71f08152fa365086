/*
 * Shows the personal-centre tab: logged-out users see one panel, and logged-in users see another
 * that MinePresenter fills with profile, points and the unread-message count. initView attaches
 * the presenter and must run before any presenter call. onResume then re-checks login state on
 * every return to the tab and requests fresh data, whose results come back through the load
 * callbacks. The unread count is written into a badge on the hosting MainActivity, so the fragment
 * assumes it lives inside that activity.
 */
package com.ixmerex.mbstore.ui.mine.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.baichuan.trade.biz.login.AlibcLogin;
import com.alibaba.baichuan.trade.biz.login.AlibcLoginCallback;
import com.mbstore.ixmerex.baselib.App;
import com.mbstore.ixmerex.baselib.net.image.ImageLoader;
import com.mbstore.ixmerex.baselib.utils.EmptyUtil;
import com.mbstore.ixmerex.baselib.utils.PreferenceUtil;
import com.mbstore.ixmerex.baselib.utils.ScreenUtil;
import com.ixmerex.mbstore.R;
import com.ixmerex.mbstore.base.BaseFragment;
import com.ixmerex.mbstore.bean.IntegralBean;
import com.ixmerex.mbstore.bean.UserInfoBean;
import com.ixmerex.mbstore.event.LoginSucceedEvent;
import com.ixmerex.mbstore.ui.commodity.activity.BarginActivity;
import com.ixmerex.mbstore.ui.commodity.activity.ChooseAddressActivity;
import com.ixmerex.mbstore.ui.commodity.activity.CollectActivity;
import com.ixmerex.mbstore.ui.commodity.activity.DoubleShoppingCartActivity;
import com.ixmerex.mbstore.ui.common.activity.H5Activity;
import com.ixmerex.mbstore.ui.login.activity.LoginActivity;
import com.ixmerex.mbstore.ui.main.activity.JifunActivity;
import com.ixmerex.mbstore.ui.main.activity.MagicActivity;
import com.ixmerex.mbstore.ui.main.activity.MainActivity;
import com.ixmerex.mbstore.ui.mine.activity.JifunRecordActivity;
import com.ixmerex.mbstore.ui.mine.activity.MyMelonActivity;
import com.ixmerex.mbstore.ui.mine.activity.MyOrderActivity;
import com.ixmerex.mbstore.ui.mine.activity.PrizeRecordActivity;
import com.ixmerex.mbstore.ui.mine.activity.SettingActivity;
import com.ixmerex.mbstore.ui.mine.activity.UserInfoActivity;
import com.ixmerex.mbstore.ui.mine.contract.MineContract;
import com.ixmerex.mbstore.ui.mine.model.MineModel;
import com.ixmerex.mbstore.ui.mine.presenter.MinePresenter;
import com.ixmerex.mbstore.util.LoginUtil;
import com.ixmerex.mbstore.view.dialog.CourseDialog;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MineFragment extends BaseFragment<MineModel, MinePresenter> implements MineContract.View {

    @BindView(R.id.sv_mine_content)
    ScrollView svMineContent;
    @BindView(R.id.rl_no_logged)
    RelativeLayout rlNoLogged;
    @BindView(R.id.iv_user_head_img)
    ImageView ivUserHead;
    @BindView(R.id.tv_nick)
    TextView tvNick;
    /**
     * Shows the user bean's gznum prefixed with ×; only setMelone writes it.
     */
    @BindView(R.id.tv_melon_number)
    TextView tvMelonNumber;

    @BindView(R.id.mine_login_layout)
    LinearLayout loginLayout;
    @BindView(R.id.ll_logged)
    LinearLayout llLogged;
    @BindView(R.id.tv_integral)
    TextView tvIntegral;
    /**
     * Host activity, cast in initView; loadMessageNum writes the unread badge through its tvMsgNum
     * field.
     */
    MainActivity main;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_mine, container, false);
    }

    @Override
    public void initView() {
        // Attaching comes first because every later presenter call needs the model and this view.
        presenter.attachView(model, this);
        // The cast assumes the ScrollView sits in a LinearLayout. The top margin is the status bar
        // height plus 46dp: for example, a 72px status bar plus 46dp at density 3 (138px) gives
        // 210px.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) svMineContent.getLayoutParams();
        int top = ScreenUtil.getStatusHeight(activity) + ScreenUtil.dp2px(activity, 46);
        layoutParams.setMargins(0, top, 0, 0);
        setMelone();
        // The guide dialog appears only while the coures5 preference is false, and the same key is
        // handed to the dialog.
        boolean courseShown = PreferenceUtil.getBoolean("coures5", false);
        if (!courseShown) {
            new CourseDialog(activity, R.mipmap.bg_course_5, "coures5").show();
        }
        // Assigned last, so loadMessageNum relies on initView having finished; a host that is not
        // MainActivity would throw ClassCastException here.
        main = (MainActivity) getActivity();
    }

    /**
     * Updates the count only when logged in and a user bean is cached; otherwise the previous text
     * stays. A gznum of 5 shows ×5.
     */
    private void setMelone() {
        if (LoginUtil.isLogin()) {
            if (App.getUserBean() != null) {
                int num = App.getUserBean().getGznum();
                tvMelonNumber.setText("×" + num);
            }
        }
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginSucceed(LoginSucceedEvent event) {

    }

    /**
     * Switches between the two panels by login state. When logged in, it resets the avatar to the
     * default image before requesting profile and points, so the default shows until loadUserInfo
     * loads the real one.
     */
    private void initLoggedView() {
        if (LoginUtil.isLogin()) {
            rlNoLogged.setVisibility(View.GONE);
            llLogged.setVisibility(View.VISIBLE);
            ivUserHead.setImageResource(R.mipmap.icon_default);
            presenter.getUserInfo();
            presenter.getIntegral();
        } else {
            rlNoLogged.setVisibility(View.VISIBLE);
            llLogged.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        // Runs on every resume, so logging in or out elsewhere is reflected when the user comes
        // back; the message count is requested whether or not the user is logged in.
        initLoggedView();
        presenter.getMessageNum();
        super.onResume();
    }

    @Override
    public void showLoading(String title) {
        showLoadingDialog();
    }

    @Override
    public void dismissLoading() {
        dismissLoadingDialog();
    }

    /**
     * One handler for every menu row; some targets go through LoginUtil.checkLogin with the
     * prepared intent instead of being started directly.
     */
    @OnClick({R.id.mine_free_coupon, R.id.mine_help_and_feedback, R.id.mine_integration_exchange, R.id.mine_sign
            , R.id.mine_integration_record, R.id.mine_login, R.id.mine_my_share, R.id.mine_my_order, R.id.rl_integral
            , R.id.mine_win_record, R.id.mine_setting, R.id.rl_mine_collect, R.id.ll_logged, R.id.r_melone
            , R.id.rl_mine_address, R.id.rl_mine_bargain
    })
    public void clickEvent(View view) {
        Intent intent;
        switch (view.getId()) {
            //免洗券和俱乐部
            case R.id.mine_free_coupon:
                LoginUtil.checkLogin(activity, new Intent(activity, MyMelonActivity.class));
                break;
            //帮助与反馈
            case R.id.mine_help_and_feedback:
                break;
            //积分兑换
            case R.id.mine_integration_exchange:
                intent = new Intent(activity, JifunActivity.class);
                startActivity(intent);
                break;
            //兑换记录
            case R.id.mine_integration_record:
                intent = new Intent(activity, DoubleShoppingCartActivity.class);
                startActivity(intent);
                break;
            //二次登录
            case R.id.mine_login:
                intent = new Intent(activity, LoginActivity.class);
                startActivity(intent);
                break;
            //我的分享
            case R.id.mine_my_share:
                intent = new Intent(activity, H5Activity.class);
                // Passes the page address to the H5 screen under the h5_url extra.
                intent.putExtra("h5_url", "https://store.example/fx/index/");
                startActivity(intent);
                break;
            //我的订单
            case R.id.mine_my_order:
                intent = new Intent(activity, MyOrderActivity.class);
                startActivity(intent);
                break;
            //我的积分
            case R.id.rl_integral:
                intent = new Intent(activity, JifunRecordActivity.class);
                LoginUtil.checkLogin(activity, intent);
                break;
            //中奖记录
            case R.id.mine_win_record:
                intent = new Intent(activity, PrizeRecordActivity.class);
                startActivity(intent);
                break;
            //设置
            case R.id.mine_setting:
                intent = new Intent(activity, SettingActivity.class);
                startActivity(intent);
                break;
            //签到
            case R.id.mine_sign:
                intent = new Intent(activity, MagicActivity.class);
                // MagicActivity gets a clickUrl with a native: prefix rather than a web address.
                intent.putExtra("clickUrl", "native:MyJiFunProList");
                startActivity(intent);
                break;
            //收藏
            case R.id.rl_mine_collect:
                LoginUtil.checkLogin(activity, new Intent(activity, CollectActivity.class));
                break;
            //用户信息
            case R.id.ll_logged:
                intent = new Intent(activity, UserInfoActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_mine_bargain:
                //我的砍价
                LoginUtil.checkLogin(activity, new Intent(activity, BarginActivity.class));
                break;
            //地址管理
            case R.id.rl_mine_address:
                intent = new Intent(activity, ChooseAddressActivity.class);
                // The isManage extra is set to true, and the intent goes through checkLogin like
                // the other account-bound rows.
                intent.putExtra("isManage", true);
                LoginUtil.checkLogin(activity, intent);
                break;
            //免洗券俱乐部
            case R.id.r_melone:
                // Same destination as the mine_free_coupon row.
                LoginUtil.checkLogin(activity, new Intent(activity, MyMelonActivity.class));
                break;
            default:

                break;
        }
    }


    /**
     * Opens the Alibaba Baichuan login; only a failure is reported, as a long toast.
     */
    public void login() {
        AlibcLogin alibcLogin = AlibcLogin.getInstance();
        alibcLogin.showLogin(new AlibcLoginCallback() {
            @Override
            public void onSuccess(int loginResult) {
            }

            @Override
            public void onFailure(int code, String msg) {
                Toast.makeText(activity, "登录失败 ", Toast.LENGTH_LONG).show();
            }
        });
    }

    @Override
    public void loadUserInfo(UserInfoBean bean) {
        // The nick is shown with the account string passed to checkString as the fallback. The
        // avatar goes through ImageLoader's circle configuration, and then the melon count is
        // refreshed from the cached user bean.
        tvNick.setText(EmptyUtil.checkString(bean.getNick(), EmptyUtil.checkString(bean.getAccount())));
        ImageLoader.load(ivUserHead, EmptyUtil.checkString(bean.getHeadImg()), ImageLoader.circleConfig);
        setMelone();
    }

    @Override
    public void loadIntegral(IntegralBean bean) {
        // Points are formatted into the integral string resource.
        tvIntegral.setText(getString(R.string.integral, EmptyUtil.checkString(bean.getJifun())));
    }

    @Override
    public void loadMessageNum(String num) {
        // The badge shows only for a non-empty, non-zero number, truncated to an int: "3.0" shows
        // 3 and "0.7" shows 0, while empty or "0" hides it. A non-numeric string makes parseDouble
        // throw NumberFormatException.
        if (!EmptyUtil.isEmpty(num) && Double.parseDouble(num) != 0) {
            main.tvMsgNum.setVisibility(View.VISIBLE);
            double count = Double.parseDouble(num);
            main.tvMsgNum.setText(String.valueOf((int) count));
        } else {
            main.tvMsgNum.setVisibility(View.GONE);
        }
    }
}
