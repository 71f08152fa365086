/*
 * Shows the user's seed counts and invite button in a header above a paged four-column list of
 * share history, with a title bar that fades in as the list scrolls. initView sets up the grid,
 * the divider, the inflated header and a load-more listener, then requests the first page and the
 * user info. The presenter delivers pages through showNewData and showAddData, and load-more
 * states through the three loadMore methods; loadUserInfo fills the header. The scroll listener
 * adds each dy into y, and changeTitle maps that offset to the title's alpha and status bar style.
 */
package com.ixmerex.mbstore.ui.mine.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mbstore.ixmerex.baselib.bean.UserBean;
import com.mbstore.ixmerex.baselib.net.image.ImageLoader;
import com.mbstore.ixmerex.baselib.utils.EmptyUtil;
import com.mbstore.ixmerex.baselib.utils.ScreenUtil;
import com.umeng.socialize.UMShareAPI;
import com.ixmerex.mbstore.R;
import com.ixmerex.mbstore.base.BaseActivity;
import com.ixmerex.mbstore.bean.SharedBean;
import com.ixmerex.mbstore.ui.mine.adapter.MyMelonAdapter;
import com.ixmerex.mbstore.ui.mine.contract.MyMelonContract;
import com.ixmerex.mbstore.ui.mine.model.MyMelonModel;
import com.ixmerex.mbstore.ui.mine.presenter.MyMelonePresenter;
import com.ixmerex.mbstore.util.LoginUtil;
import com.ixmerex.mbstore.util.ShareUtil;
import com.ixmerex.mbstore.util.StatusBarUtil;
import com.ixmerex.mbstore.util.URLUtil;
import com.ixmerex.mbstore.view.widget.RecyclerViewDivider;

import java.math.BigDecimal;
import java.util.List;

public class MyMelonActivity extends BaseActivity<MyMelonModel, MyMelonePresenter> implements MyMelonContract.View, View.OnClickListener {
    @BindView(R.id.recycler_view)
    RecyclerView     recyclerView;
    @BindView(R.id.view_title)
    View             title;
    @BindView(R.id.iv_title_back)
    ImageView        ivBack;
    @BindView(R.id.tv_title)
    TextView         tvTitle;
    @BindView(R.id.iv_back)
    ImageView        ivSingleBack;
    MyMelonAdapter mAdapter;
    /**
     * Current title background alpha, 0 to 255; it starts at 0, so the bar begins fully
     * transparent.
     */
    int                alpha;
    /**
     * The header views are looked up on the inflated header in initView, not bound by ButterKnife,
     * so they are null until then.
     */
    TextView         tvName;
    TextView         tvMelon;
    TextView         tvMelonNo;
    Button           btFriend;
    ImageView        ivHeader;
    /**
     * Running sum of vertical scroll deltas in pixels, used as the list's offset; nothing resets
     * it.
     */
    int              y;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mine_activity_my_melon);
    }

    @Override
    public void initView() {
        presenter.attachView(model, this);

        recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        RecyclerViewDivider divider = new RecyclerViewDivider(this, RecyclerViewDivider.HORIZONTAL);
        recyclerView.addItemDecoration(divider);
        recyclerView.setAdapter(mAdapter = new MyMelonAdapter(null));
        // Applies the starting alpha of 0, so only the content behind the bar shows at first.
        title.setBackgroundColor(Color.argb(alpha, 0xFF, 0x42, 0x00));

        ScreenUtil.transparencyBar(activity);
        // The true flag is the same one changeTitle passes while the bar is still partly
        // transparent.
        StatusBarUtil.changeStatusBar(activity, true);
        setBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        setTitle("我的瓜子");

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // dy is positive when scrolling toward the end of the list and negative when
                // scrolling back.
                y += dy;
                changeTitle(y);
            }
        });
        ivSingleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Header views exist only after this point, so loadUserInfo must not arrive before
        // initView.
        View head = LayoutInflater.from(this).inflate(R.layout.activity_mymelone_head, null);
        tvName = (TextView) head.findViewById(R.id.tv_name);
        tvMelon = (TextView) head.findViewById(R.id.tv_melone);
        tvMelonNo = (TextView) head.findViewById(R.id.tv_melon_no);
        ivHeader = (ImageView) head.findViewById(R.id.iv_header);
        btFriend = (Button) head.findViewById(R.id.bt_invite_friends);
        btFriend.setOnClickListener(this);
        mAdapter.addHeaderView(head);
        // Paging is tied to recyclerView; each request for more calls getSharedHistory with false,
        // while the first load below passes true.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                presenter.getSharedHistory(false);
            }
        }, recyclerView);
        presenter.getSharedHistory(true);
        presenter.getUserInfo();
    }

    // Fades the title bar in as the list scrolls down
    private void changeTitle(int y) {
        // For example, at density 3, 300dp is 900px, and with a 150px title max is 750.
        int max = ScreenUtil.dp2px(activity, 300.0F) - title.getHeight();
        if (y < max) {
            // y divided by max, rounded up to two decimals, times 255: y=300 with max=750 gives
            // 0.40, so 102.0.
            double scaledAlpha = BigDecimal.valueOf(y).divide(BigDecimal.valueOf(max), 2, BigDecimal.ROUND_UP).multiply(BigDecimal.valueOf(0xFF)).doubleValue();
            // Floors the value at 10, so the bar is faintly visible as soon as scrolling starts; a
            // negative y also ends up at 10.
            if (scaledAlpha <= 10) {
                scaledAlpha = 10;
            }
            // Rounding up can reach 255 just before max: y=748 gives 0.9973, rounded up to 1.00,
            // so the else branch applies.
            if (scaledAlpha < 0xFF) {
                alpha = (int) scaledAlpha;
                StatusBarUtil.changeStatusBar(activity, true);
            } else {
                alpha = 0xFF;
                StatusBarUtil.changeStatusBar(activity, false);
            }
        } else {
            StatusBarUtil.changeStatusBar(activity, false);
            alpha = 0xFF;
        }
        // The text and back icon alpha is alpha/255 rounded down to two decimals: 102 gives 0.40
        // and 10 gives 0.03.
        title.setBackgroundColor(Color.argb(alpha, 0xFE, 0x3B, 0x65));
        float titleAlpha = BigDecimal.valueOf(alpha).divide(BigDecimal.valueOf(0xFF), 2, BigDecimal.ROUND_DOWN).floatValue();
        tvTitle.setAlpha(titleAlpha);
        ivBack.setAlpha(titleAlpha);
    }

    @Override
    public void showNewData(List<SharedBean> beans) {
        // Replaces the list with the first page.
        mAdapter.setNewData(beans);
    }

    @Override
    public void showAddData(List<SharedBean> beans) {
        // Appends a further page after the current items.
        mAdapter.addData(beans);
    }

    @Override
    public void loadUserInfo(UserBean userBean) {
        String name;
        // Falls back to the phone number when the nick is empty.
        if (EmptyUtil.isEmpty(userBean.getNick())) {
            name = userBean.getPhone();
        } else {
            name = userBean.getNick();
        }
        // The avatar is loaded only when a head image is given; otherwise ivHeader keeps what it
        // already shows.
        if (!EmptyUtil.isEmpty(userBean.getHeadImg()))
            ImageLoader.load(ivHeader, userBean.getHeadImg(), ImageLoader.circleConfig);
        tvName.setText("" + name);
        // Both counts are shown with an "X" prefix, e.g. "X12".
        tvMelon.setText("X" + userBean.getGznum());
        tvMelonNo.setText("X" + userBean.getGznum2());
    }

    @Override
    public void loadMoreComplete() {
        mAdapter.loadMoreComplete();
    }

    @Override
    public void loadMoreFail() {
        mAdapter.loadMoreFail();
    }

    @Override
    public void loadMoreEnd() {
        mAdapter.loadMoreEnd();
    }

    @Override
    public void showLoading(@Nullable String message) {
    }

    @Override
    public void dismissLoading() {

    }

    @Override
    public void noData(boolean isNoData) {
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Lets the share library receive the result of a share screen opened from the invite
        // button.
        UMShareAPI umShareAPI = UMShareAPI.get(this);
        umShareAPI.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        // When the user is not logged in, the click is ignored without feedback.
        if (!LoginUtil.isLogin()) {
            return;
        }
        String url = URLUtil.appendParam("http://share.example/share?type=shareapp");
        // Sends a web share built from the appended link, the launcher icon and two fixed strings,
        // with null for the last argument.
        ShareUtil.shareWeb(activity, url, R.mipmap.ic_launcher, "挺好用的！你也装一下吧，有小惊喜哦", "我手机上装了dada番茄app", null);
    }
}
