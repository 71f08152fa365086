/*
 * Hosts the store's five tab screens in one container, switching among them from a bottom
 * RadioGroup and reshaping a shared title bar for each tab. initView wires the presenter, restores
 * or creates the home fragment and registers listeners; switchFragment then hides every fragment,
 * adjusts the title bar, lazily creates the chosen tab's fragment and shows it. The fragmentList
 * map and the fragmentIndex key are shared state read by the click handlers, so the title buttons
 * act differently per tab. Presenter results come back through the view callbacks: version info,
 * which leads to an update dialog or an ad, the splash data and bargain help. Push payloads arrive
 * via EventBus or a saved preference and are shown in a popup anchored to the title bar.
 */
package com.ixmerex.mbstore.ui.main.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.igexin.sdk.message.GTTransmitMessage;
import com.mbstore.ixmerex.baselib.App;
import com.mbstore.ixmerex.baselib.common.BaseConstant;
import com.mbstore.ixmerex.baselib.utils.PreferenceUtil;
import com.mbstore.ixmerex.baselib.utils.ScreenUtil;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.shareboard.ShareBoardConfig;
import com.ixmerex.mbstore.R;
import com.ixmerex.mbstore.base.BaseActivity;
import com.ixmerex.mbstore.bean.AdBean;
import com.ixmerex.mbstore.bean.IntentBean;
import com.ixmerex.mbstore.bean.NotificationBean;
import com.ixmerex.mbstore.bean.SplashBean;
import com.ixmerex.mbstore.bean.UpdateVersionBean;
import com.ixmerex.mbstore.event.DownloadCompleteEvent;
import com.ixmerex.mbstore.event.HideKeyboardListener;
import com.ixmerex.mbstore.event.LoginSucceedEvent;
import com.ixmerex.mbstore.ui.commodity.activity.BarginActivity;
import com.ixmerex.mbstore.ui.commodity.activity.DoubleShoppingCartActivity;
import com.ixmerex.mbstore.ui.common.activity.H5Activity;
import com.ixmerex.mbstore.ui.main.contract.MainContract;
import com.ixmerex.mbstore.ui.main.fragment.ChoicenessFragment;
import com.ixmerex.mbstore.ui.main.fragment.ClassifyFragment;
import com.ixmerex.mbstore.ui.main.fragment.JifunFragment;
import com.ixmerex.mbstore.ui.main.fragment.SearchMainFragment;
import com.ixmerex.mbstore.ui.main.fragment.SpecialOfferFragment;
import com.ixmerex.mbstore.ui.main.listener.RefreshFinishedListener;
import com.ixmerex.mbstore.ui.main.model.MainModel;
import com.ixmerex.mbstore.ui.main.presenter.MainPresenter;
import com.ixmerex.mbstore.ui.mine.activity.CustomerActivity;
import com.ixmerex.mbstore.ui.mine.activity.MessageActivity;
import com.ixmerex.mbstore.ui.mine.fragment.MineFragment;
import com.ixmerex.mbstore.ui.search.activity.SearchActivity;
import com.ixmerex.mbstore.util.LoginUtil;
import com.ixmerex.mbstore.util.PremissionUtil;
import com.ixmerex.mbstore.util.ShareUtil;
import com.ixmerex.mbstore.util.StatusBarUtil;
import com.ixmerex.mbstore.util.XPermissionUtil;
import com.ixmerex.mbstore.view.dialog.AdDialog;
import com.ixmerex.mbstore.view.dialog.NotificationPopupWindow;
import com.ixmerex.mbstore.view.dialog.UpdateDialog;
import com.ixmerex.mbstore.view.widget.BarginDialog;
import com.ixmerex.mbstore.view.widget.TitleChoiceView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.functions.Action1;

public class MainActivity extends BaseActivity<MainModel, MainPresenter> implements MainContract.View, RadioGroup.OnCheckedChangeListener, RefreshFinishedListener {
    /**
     * Passed to changeFragment when the left or right option of the title choice view is checked.
     */
    public final static String SPECIAL_OFFER_9_ID = "top9k9_layout_proclass";
    public final static String SPECIAL_OFFER_20_ID = "top20k_layout_proclass";

    /**
     * Each tab key is a fragment class name and serves both as the key in fragmentList and as the
     * FragmentManager tag, so fragments restored after recreation can be found again by tag.
     */
    public final static String FRAGMENT_INDEX_0 = SearchMainFragment.class.getName();
    public final static String FRAGMENT_INDEX_1 = ChoicenessFragment.class.getName();
    public final static String FRAGMENT_INDEX_2 = ClassifyFragment.class.getName();
    public final static String FRAGMENT_INDEX_3 = JifunFragment.class.getName();
    public final static String FRAGMENT_INDEX_4 = MineFragment.class.getName();

    @BindView(R.id.iv_title_back)
    ImageView ivTitleBack;
    @BindView(R.id.iv_title_content)
    ImageView ivTitleContent;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.iv_title_right)
    ImageView ivTitleRight;
    @BindView(R.id.tcv_title_choice)
    TitleChoiceView titleChoiceView;
    @BindView(R.id.tv_title_right1)
    TextView tvTitleRight;

    /**
     * Key of the tab now shown. It starts as tab 0 in initView and is compared by onClick and
     * switchFragment to pick per-tab behaviour.
     */
    private String fragmentIndex;
    public int alpha;

    @BindView(R.id.view_title_rl)
    public View title;

    @BindView(R.id.rl_msg)
    public View msg;
    @BindView(R.id.tv_msg_num)
    public TextView tvMsgNum;
    @BindView(R.id.tv_title_content)
    public TextView tvTitleContent;
    @BindView(R.id.rg_bottom_btn)
    public RadioGroup radioGroup;
    /**
     * Tabs created so far, keyed by tag. containsKey decides whether switchFragment adds a new
     * fragment or shows the existing one.
     */
    private HashMap<String, Fragment> fragmentList;
    private int subIndex3;
    private NotificationPopupWindow notificationPopupWindow;


    /**
     * Every touch reaching this activity is handed to each listener here before normal dispatch.
     */
    public List<HideKeyboardListener> hideKeyboardListenerList = new ArrayList<>();
    /**
     * Kept from onCreate so initFragment can tell a fresh start from a restore.
     */
    Bundle savedInstanceState;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Stored before the layout is set, because initFragment runs later from initView and reads
        // this field.
        this.savedInstanceState = savedInstanceState;
        setContentView(R.layout.activity_main);
    }
    @Override
    public void initView() {
        title.setBackgroundColor(getResources().getColor(R.color.pink_red));
        tvTitleContent.setText("dada番茄");
        // The presenter is given the model and this view before any request below is made.
        presenter.attachView(model, this);
        presenter.getPageUrl();
        // fragmentIndex is set and rb_choice is checked before the listener is registered, so this
        // initial check does not trigger onCheckedChanged.
        fragmentIndex = FRAGMENT_INDEX_0;
        radioGroup.check(R.id.rb_choice);
        radioGroup.setOnCheckedChangeListener(this);
        // Top padding equals the status bar height, which pushes the title content below the
        // status bar.
        title.setPadding(0, ScreenUtil.getStatusHeight(this), 0, 0);
        // Must run after fragmentIndex is set, since initFragment adds the fragment for that key.
        initFragment();
        setBack();
        title.setBackgroundColor(getResources().getColor(R.color.pink_red));
        ivTitleContent.setVisibility(View.GONE);
        ivTitleBack.setVisibility(View.GONE);
        ivTitleRight.setVisibility(View.GONE);
        tvTitleRight.setText("我的砍价");
        tvTitleRight.setEnabled(true);
        tvTitleContent.setVisibility(View.VISIBLE);
        tvTitleContent.setText(getString(R.string.app_name));
        titleChoiceView.setTitleCheckChangeListener(new TitleChoiceView.TitleCheckChangeListener() {
            @Override
            public void onLeftChecked() {
                // The title choices act only once tab 1 has an entry in fragmentList, which
                // happens after that tab was first opened or restored.
                if (!fragmentList.containsKey(FRAGMENT_INDEX_1))
                    return;
                ((SpecialOfferFragment) fragmentList.get(FRAGMENT_INDEX_1)).changeFragment(SPECIAL_OFFER_9_ID);
            }

            @Override
            public void onRightChecked() {
                if (!fragmentList.containsKey(FRAGMENT_INDEX_1))
                    return;
                ((SpecialOfferFragment) fragmentList.get(FRAGMENT_INDEX_1)).changeFragment(SPECIAL_OFFER_20_ID);
            }
        });
        tvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, SearchActivity.class));
            }
        });
        // The version check runs only while this preference flag is true; its result arrives in
        // loadVersionInfo.
        if (PreferenceUtil.getBoolean("coures1",false)){
            presenter.getVersionsInfo();
        }
    }
    private void initFragment() {
        fragmentList = new HashMap<>();
        // On a restore the FragmentManager has already recreated attached fragments, so they are
        // looked up by tag and reused instead of added twice. Tab 0 always gets an entry; the
        // other tabs are recorded only if found, and switchFragment creates any missing ones on
        // first visit.
        if (savedInstanceState != null) {
            Fragment fragment0 = getSupportFragmentManager().findFragmentByTag(FRAGMENT_INDEX_0);
            if (fragment0 != null) {
                fragmentList.put(FRAGMENT_INDEX_0, fragment0);
            } else
                fragmentList.put(FRAGMENT_INDEX_0, new SearchMainFragment());
            Fragment fragment1 = getSupportFragmentManager().findFragmentByTag(FRAGMENT_INDEX_1);
            if (fragment1 != null) {
                fragmentList.put(FRAGMENT_INDEX_1, fragment1);
            }
            Fragment fragment2 = getSupportFragmentManager().findFragmentByTag(FRAGMENT_INDEX_2);
            if (fragment2 != null) {
                fragmentList.put(FRAGMENT_INDEX_2, fragment2);
            }
            Fragment fragment3 = getSupportFragmentManager().findFragmentByTag(FRAGMENT_INDEX_3);
            if (fragment3 != null) {
                fragmentList.put(FRAGMENT_INDEX_3, fragment3);
            }
            Fragment fragment4 = getSupportFragmentManager().findFragmentByTag(FRAGMENT_INDEX_4);
            if (fragment4 != null) {
                fragmentList.put(FRAGMENT_INDEX_4, fragment4);
            }
        } else {
            fragmentList.put(FRAGMENT_INDEX_0, new SearchMainFragment());
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // fragmentIndex is tab 0 here, and both branches above put that key, so get() never
        // returns null. It is tagged like the other tabs, so a restore finds it and does not add it again.
        if (!fragmentList.get(fragmentIndex).isAdded())
            transaction.add(R.id.fl_main_content, fragmentList.get(fragmentIndex), fragmentIndex);
        transaction.commit();
    }

    @OnClick({R.id.tv_title_right1,R.id.rl_title_back, R.id.iv_title_right, R.id.rl_msg})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_title_right1:
                // On tab 2 this opens the bargain page through the login check; on every other tab
                // it opens the FAQ page in H5Activity.
                if(fragmentIndex.equals(FRAGMENT_INDEX_2)){
                    //砍价
                    LoginUtil.checkLogin(activity,new Intent(activity, BarginActivity.class));
                }else {
                    Intent intent = new Intent(this, H5Activity.class);
                    intent.putExtra("h5_url",BaseConstant.getUrl("m/faq"));
                    startActivity(intent);
                }
                break;
            case R.id.rl_msg:
                // The message page intent is passed to LoginUtil.checkLogin rather than started
                // directly.
                LoginUtil.checkLogin(activity, new Intent(activity, MessageActivity.class));
                break;
            case R.id.rl_title_back:
                // Tab 2 opens the cart and tab 4 opens customer service; every other tab opens the
                // share board with a custom title.
                if (fragmentIndex.equals(MainActivity.FRAGMENT_INDEX_2)) {//分类购物车
                    startActivity(new Intent(this, DoubleShoppingCartActivity.class));
                } else if (fragmentIndex.equals(MainActivity.FRAGMENT_INDEX_4) || fragmentIndex.equals(MainActivity.FRAGMENT_INDEX_2)) {//客服
                    startActivity(new Intent(this, CustomerActivity.class));
                }else {
                    //跳转分享
                    ShareBoardConfig shareBoardConfig = new ShareBoardConfig();
                    shareBoardConfig.setTitleText("好用记得分享给好友噢～");
                    ShareUtil.shareAppConfig(activity,null,shareBoardConfig);
                }
                break;
            case R.id.iv_title_right://右边图片，根据当前页面不同切换
                // The right icon's action depends on the tab: tab 2 opens bargains, tab 4 calls
                // shareApp, tab 3 calls shareApp1, and tabs 0 and 1 open the cart.
                if(fragmentIndex.equals(FRAGMENT_INDEX_2)){//分类
                    //砍价
                    LoginUtil.checkLogin(activity,new Intent(activity, BarginActivity.class));
                }else if(fragmentIndex.equals(MainActivity.FRAGMENT_INDEX_4)){//分享
                    ShareUtil.shareApp(activity);
                }else  if(fragmentIndex.equals(MainActivity.FRAGMENT_INDEX_3)){//赚钱分享
                    ShareUtil.shareApp1(activity);
                }else {      //跳转购物车
                    startActivity(new Intent(this, DoubleShoppingCartActivity.class));
                }
                break;
        }
    }

    /**
     * 切换fragment
     *
     * @param fragmentIndex
     */
    @SuppressWarnings("RestrictedApi")
    public void switchFragment(String fragmentIndex) {
        // Reselecting the shown tab does nothing, so its fragment is neither hidden nor added
        // again.
        if (fragmentIndex.equals(this.fragmentIndex)) {
            return;
        }
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Every fragment in the manager is hidden in a transaction of its own. Transactions run in
        // commit order, so the show committed at the end takes effect after these hides.
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        for (Fragment fragment : fragments) {
            transaction.hide(fragment);
        }
        transaction.commit();
        FragmentTransaction showTransaction = fragmentManager.beginTransaction();
        // The message entry and the search box are reset to hidden on every switch; only tab 4
        // shows the message entry again and only tab 2 shows the search box again.
        msg.setVisibility(View.GONE);
        tvSearch.setVisibility(View.GONE);
        // Each branch sets the title bar for one tab. Views not touched in a branch keep whatever
        // state the previous tab left.
        if (fragmentIndex.equals(FRAGMENT_INDEX_2)) {
            ivTitleContent.setVisibility(View.GONE);
            tvTitleContent.setVisibility(View.GONE);
            ivTitleBack.setVisibility(View.GONE);
            ivTitleRight.setVisibility(View.GONE);
            tvSearch.setVisibility(View.VISIBLE);
            tvTitleRight.setVisibility(View.GONE);
        }  else if (fragmentIndex.equals(FRAGMENT_INDEX_0)) {
            ivTitleContent.setVisibility(View.GONE);
            ivTitleRight.setVisibility(View.GONE);
            tvTitleContent.setVisibility(View.VISIBLE);
            tvTitleContent.setText("淘宝天猫精选");
            ivTitleRight.setVisibility(View.GONE);
            tvTitleRight.setVisibility(View.GONE);
        } else if (fragmentIndex.equals(FRAGMENT_INDEX_1)) {
            ivTitleContent.setVisibility(View.VISIBLE);
            title.setVisibility(View.VISIBLE);
            tvTitleContent.setVisibility(View.VISIBLE);
            ivTitleRight.setVisibility(View.GONE);
            tvTitleRight.setVisibility(View.GONE);
            tvTitleContent.setText("淘宝天猫精选");
        } else if (fragmentIndex.equals(FRAGMENT_INDEX_4)) {
            tvTitleContent.setVisibility(View.VISIBLE);
            tvTitleContent.setText("我的");
            ivTitleBack.setVisibility(View.GONE);
            ivTitleRight.setVisibility(View.VISIBLE);
            ivTitleRight.setImageResource(R.mipmap.icon_shared);
            tvTitleRight.setVisibility(View.GONE);
            msg.setVisibility(View.VISIBLE);
        } else if (fragmentIndex.equals(FRAGMENT_INDEX_3)) {
            tvTitleContent.setText("兑好礼");
            tvTitleContent.setVisibility(View.VISIBLE);
            ivTitleBack.setVisibility(View.GONE);
            ivTitleRight.setVisibility(View.VISIBLE);
            ivTitleRight.setImageResource(R.mipmap.icon_shared);
            tvTitleRight.setVisibility(View.GONE);
        }
        // First visit: create the tab's fragment, store it, and add it with its tag. Later visits
        // show the instance hidden above.
        if (!fragmentList.containsKey(fragmentIndex)) {
            if (fragmentIndex.equals(FRAGMENT_INDEX_0))
                fragmentList.put(fragmentIndex, new SearchMainFragment());
            else if (fragmentIndex.equals(FRAGMENT_INDEX_1))
                fragmentList.put(fragmentIndex, new ChoicenessFragment());
            else if (fragmentIndex.equals(FRAGMENT_INDEX_2))
                fragmentList.put(fragmentIndex, new ClassifyFragment());
            else if (fragmentIndex.equals(FRAGMENT_INDEX_3)) {
                Fragment fragment = new JifunFragment();
                // The subIndex argument is attached only when subIndex3 is non-zero and only when
                // the fragment is first created; later visits reuse the existing instance and its
                // arguments.
                if (subIndex3 != 0) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("subIndex", subIndex3);
                    fragment.setArguments(bundle);
                }
                fragmentList.put(fragmentIndex, fragment);
            } else if (fragmentIndex.equals(FRAGMENT_INDEX_4))
                fragmentList.put(fragmentIndex, new MineFragment());
            showTransaction.add(R.id.fl_main_content, fragmentList.get(fragmentIndex), fragmentIndex);
        } else {
            showTransaction.show(fragmentList.get(fragmentIndex));
        }
        this.fragmentIndex = fragmentIndex;
        // For the home tab the cast is safe from a null lookup because initFragment always stores
        // tab 0. The status bar is changed only when leaving the home tab.
        if (!this.fragmentIndex.equals(FRAGMENT_INDEX_0)) {
            title.setBackgroundColor(getResources().getColor(R.color.colorAccent));
            StatusBarUtil.changeStatusBar(activity, false);
        } else {
            ivTitleBack.setVisibility(View.GONE);
            title.setBackgroundColor(getResources().getColor(R.color.colorAccent));
            ((SearchMainFragment) fragmentList.get(FRAGMENT_INDEX_0)).closeTitle();
        }
        // Committed last so the title bar changes and the new fragmentIndex are in place before
        // the fragment is shown.
        showTransaction.commit();
    }

    /**
     * This screen has no loading indicator, so both loading callbacks do nothing.
     */
    @Override
    public void showLoading(String title) {

    }

    @Override
    public void dismissLoading() {

    }

    @Override
    public void loginSucceed(LoginSucceedEvent event) {
        super.loginSucceed(event);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
        // Maps radio ids to tabs: rb_choice to 0, rb_news to 1, rb_search_coupon to 2, rb_discount
        // to 3 and rb_me to 4. Every tab except home forces the title bar visible before
        // switching.
        switch (checkedId) {
            case R.id.rb_news:
                title.setVisibility(View.VISIBLE);
                switchFragment(FRAGMENT_INDEX_1);
                break;
            case R.id.rb_search_coupon:
                title.setVisibility(View.VISIBLE);
                switchFragment(FRAGMENT_INDEX_2);
                break;
            case R.id.rb_choice:
                switchFragment(FRAGMENT_INDEX_0);
                break;
            case R.id.rb_discount:
                title.setVisibility(View.VISIBLE);
                switchFragment(FRAGMENT_INDEX_3);
                break;
            case R.id.rb_me:
                title.setVisibility(View.VISIBLE);
                switchFragment(FRAGMENT_INDEX_4);
                break;
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Listeners only observe the event; the result still comes from the normal dispatch, so
        // they cannot consume a touch.
        for (HideKeyboardListener listener : hideKeyboardListenerList) {
            listener.dispatchEvent(ev);
        }
        return super.dispatchTouchEvent(ev);
    }

    public void addHideKeyboardListener(HideKeyboardListener hideKeyboardListener) {
        hideKeyboardListenerList.add(hideKeyboardListener);
    }

    /**
     * Set by the first back press and cleared two seconds later by a timer.
     */
    boolean isFinish;

    @Override
    public void onBackPressed() {
        // Example: a press at 0 s sets the flag and shows the toast, and a second press at 1.5 s
        // finishes the activity. A second press at 2.5 s comes after the timer has cleared the
        // flag, so it counts as a first press again.
        if (isFinish) {
            finish();
        } else {
            isFinish = true;
            Toast.makeText(activity, R.string.press_again_exit, Toast.LENGTH_SHORT).show();
            Observable.timer(2, TimeUnit.SECONDS).subscribe(new Action1<Long>() {
                @Override
                public void call(Long aLong) {
                    isFinish = false;
                }
            });
        }
    }

    /**
     * Received on the main thread. The downloaded file is opened with the package archive MIME
     * type so the installer handles it, and the read and write grants let the receiving app open
     * the URI.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void downloadComplete(DownloadCompleteEvent event) {
        // Failures such as no activity handling the intent are printed and swallowed, so a failed
        // install launch leaves this screen as it was.
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            intent.setDataAndType(event.getPath(), "application/vnd.android.package-archive");
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void loadVersionInfo(UpdateVersionBean info) {
        // The server version number is compared with the installed version code; for example, 12
        // against 11 shows the update dialog. An equal or lower number requests ad data instead,
        // so the ad dialog appears only when no update is offered.
        if (info.getVersionMun() > App.getVersionCode(activity)) {
            new UpdateDialog(this, info).show();
        } else {
            presenter.getAdData();
        }
    }

    @Override
    public void showAdDialog(AdBean adBean) {
        new AdDialog(this,adBean).show();
    }

    @Override
    public void helpBarginSuccess(String msg) {
        // The dialog's button calls presenter.noHelpBargin.
        BarginDialog barginDialog = new BarginDialog(this);
        barginDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.noHelpBargin();
            }
        });
        barginDialog.show();

    }

    @Override
    public void loadPageUrl(SplashBean info) {
        // The splash image and its click target, built as an IntentBean from click type, parameter
        // and URL, are saved under the welcome page keys.
        PreferenceUtil.putString("key_welcome_page", info.getLayoutImg());
        PreferenceUtil.saveObject("key_welcome_page_object", new IntentBean.Builder(info.getClickType())
                .setParam(info.getClickParameter())
                .setClickUrl(info.getClickUrl())
                .build());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // An intent delivered to the running activity can select a tab through its "index" extra.
        toPage(intent);
    }

    private void toPage(Intent intent) {
        // Values 1 to 4 check the matching radio button, which fires onCheckedChanged and so
        // switchFragment. The default 0 and any other value leave the current tab unchanged.
        int index = intent.getIntExtra("index", 0);
        if (index == 1) {//推荐
            radioGroup.check(R.id.rb_news);
        } else if (index == 2) {//分类
            radioGroup.check(R.id.rb_search_coupon);
        } else if (index == 3) {//特卖（兑好礼）
            radioGroup.check(R.id.rb_discount);
        } else if (index == 4) {//我的
            radioGroup.check(R.id.rb_me);
        }
    }

    @Override
    protected void onResume() {
        // Runs on every resume: bargain help info is requested only while the flag is set, then
        // any saved push message is shown.
        if (PreferenceUtil.getBoolean("coures1",false)){
            presenter.helpBarginInfo();
        }
        getPushMsg();
        super.onResume();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void pushMessage(GTTransmitMessage event) {
        // The payload bytes are decoded with the platform default charset before being parsed as
        // JSON.
        String result = new String(event.getPayload());
        parsePushData(result);
    }

    private void getPushMsg() {
        // A push saved in preferences is shown, then cleared so the same message does not appear
        // again on the next resume. The clearing write is skipped when nothing was stored.
        String pushContent = PreferenceUtil.getString("pushContent");
        parsePushData(pushContent);
        if (!TextUtils.isEmpty(pushContent)) {
            PreferenceUtil.putString("pushContent", "");
        }
    }

    private void parsePushData(String pushContent) {
        try {
            // Empty or null content is ignored, and malformed JSON or missing fields throw
            // exceptions that the catch below prints and swallows.
            if (!TextUtils.isEmpty(pushContent)) {
                Gson gson = new GsonBuilder().create();
                NotificationBean bean = gson.fromJson(pushContent, NotificationBean.class);
                // One popup is created lazily and reused for later messages, each time given new
                // text and a new click target and anchored to the title bar.
                if (notificationPopupWindow == null) {
                    notificationPopupWindow = NotificationPopupWindow.newInstance(activity);
                }
                notificationPopupWindow.setMsg(bean.title);
                notificationPopupWindow.setIntentBean(new IntentBean.Builder(bean.clickType).setParam(bean.clickParameter).setContent(bean.id).build());
                notificationPopupWindow.show(title);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRefreshFinishedListener() {
        // Forwarded only if the home fragment has been created.
        if (fragmentList.containsKey(FRAGMENT_INDEX_0)){
            ((SearchMainFragment)fragmentList.get(FRAGMENT_INDEX_0)).onRefreshFinishedListener();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are also forwarded to the share API so its share and authorisation callbacks
        // complete.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // If PremissionUtil.hasAlwaysDeniedPermission reports true for the permissions
        // XPermissionUtil lists as denied, startSetting is called.
        if (PremissionUtil.hasAlwaysDeniedPermission(this, XPermissionUtil.getDeniedPermissions(this, permissions))) {
            PremissionUtil.startSetting(activity);
            return;
        }
    }
}
