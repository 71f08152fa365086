/*
 * Splash screen that asks for phone-state and storage permissions. Once both are granted, it waits
 * 1.5 seconds and then opens either the main screen or the guide screen, depending on a stored
 * guide version. If a welcome image URL is stored, that image is shown, and tapping it can skip
 * the wait. The tap opens the main or guide screen with the image's target screen on top. The
 * shared isFinish flag and the subscription field keep the tap path and the timer from both
 * navigating.
 */
package com.ixmerex.mbstore.ui.main.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.mbstore.ixmerex.baselib.App;
import com.mbstore.ixmerex.baselib.net.image.ImageLoader;
import com.mbstore.ixmerex.baselib.net.image.ImageLoaderConfig;
import com.mbstore.ixmerex.baselib.utils.EmptyUtil;
import com.mbstore.ixmerex.baselib.utils.PreferenceUtil;
import com.ixmerex.mbstore.R;
import com.ixmerex.mbstore.base.AppConstant;
import com.ixmerex.mbstore.base.BaseActivity;
import com.ixmerex.mbstore.bean.IntentBean;
import com.ixmerex.mbstore.util.IntentUtil;
import com.ixmerex.mbstore.util.PhoneUtil;
import com.ixmerex.mbstore.util.XPermissionUtil;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class SplashActivity extends BaseActivity{

    @BindView(R.id.iv_welcome_page)
    ImageView ivImgContent;

    private boolean granted;

    private Observable<Long> observable;
    private boolean enoughTime;
    /**
     * Set only by the welcome-image tap. startTimer and the timer callback both check it, so
     * start() does not run once the tap has navigated.
     */
    private boolean isFinish;

    /**
     * Both permissions are requested together, and denying either one closes the splash screen
     * without navigating.
     */
    private String[] permissions = new String[]{
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    /**
     * The placeholder is the same bg_welcome drawable used when no page is stored, so the default
     * image shows while the remote one loads.
     */
    public ImageLoaderConfig splashConfig = new ImageLoaderConfig.Builder()
            .setCropType(ImageLoaderConfig.CENTER_CROP)
            .setAsBitmap(true)
            .setCrossFade(true)
            .setCrossDuration(500)
            .setSkipMemoryCache(false)
            .setPlaceHolderResId(R.mipmap.bg_welcome)
            .setDiskCacheStrategy(ImageLoaderConfig.DiskCache.SOURCE)
            .setPriority(ImageLoaderConfig.LoadPriority.HIGH)
            .build();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
    }

    @Override
    public void initView() {

        // Request code 1000. A grant starts the timer, and a denial finishes the activity at once.
        XPermissionUtil.requestPermissions(this, 1000, permissions, new XPermissionUtil.OnPermissionListener() {
            @Override
            public void onPermissionGranted() {
                startTimer();
            }

            @Override
            public void onPermissionDenied(String[] deniedPermissions, boolean doNotAskAgain) {
                finish();
            }
        });

        // If no URL is stored, the image gets no click listener, so the splash can only end
        // through the timer.
        String welcomePage = PreferenceUtil.getString("key_welcome_page");
        if (!EmptyUtil.isEmpty(welcomePage)){
            ImageLoader.load(ivImgContent, welcomePage, splashConfig);
            // The stored IntentBean is read once and captured by the listener. A null bean, or a
            // bean that IntentUtil cannot turn into an intent, makes taps do nothing.
            final IntentBean intentBean = (IntentBean) PreferenceUtil.getObject("key_welcome_page_object");
            ivImgContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (intentBean != null){
                        Intent intent = IntentUtil.getActionIntent(activity, intentBean);
                        if (intent != null) {
                            // The flag is set before unsubscribing. If a tick is already queued,
                            // its callback sees isFinish and skips start().
                            isFinish = true;
                            if (subscription != null && !subscription.isUnsubscribed()){
                                subscription.unsubscribe();
                            }
                            // Starting both intents as one array puts the main or guide screen
                            // under the target screen, so Back from the target returns there.
                            startActivities(new Intent[]{getStartIntent(), intent});
                            finish();
                        }

                    }
                }
            });
        } else {
            ivImgContent.setImageResource(R.mipmap.bg_welcome);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // One denied entry is enough to close the screen. The timer starts only when no entry is
        // denied.
        for (int ret : grantResults) {
            if (ret == PackageManager.PERMISSION_DENIED) {
                finish();//权限获取失败直接退出应用
                return;
            }
        }
        startTimer();
    }

    private Subscription subscription;
    private void startTimer() {
        if (!isFinish){
            // One tick after 1500 ms, delivered on the main thread, where start() launches the
            // next screen.
            subscription = Observable.timer(1500, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .onBackpressureDrop()
                    .subscribe(new Action1<Long>() {
                        @Override
                        public void call(Long aLong) {
                            if (!isFinish){
                                start();
                            }
                        }
                    });
        }
    }

    private void start() {
        // Stores the device ID in App.imei before leaving the splash screen.
        App.imei = PhoneUtil.getDeviceId(this);
        SharedPreferences preferences = getSharedPreferences("config", Context.MODE_PRIVATE);
        // A value of exactly GUILD_VERSION goes to MainActivity. Any other value goes to
        // GuildActivity, including a missing key, which defaults to 0.
        int version = preferences.getInt("guild_version", 0);
        if (version == AppConstant.GUILD_VERSION) {
            startActivity(new Intent(this, MainActivity.class));
        } else {
            startActivity(new Intent(this, GuildActivity.class));
        }
        finish();
    }

    /**
     * Repeats start()'s routing and also sets App.imei, but returns the intent instead of
     * launching it, so the tap path can put it under the target screen.
     */
    private Intent getStartIntent() {
        App.imei = PhoneUtil.getDeviceId(this);
        SharedPreferences preferences = getSharedPreferences("config", Context.MODE_PRIVATE);
        int version = preferences.getInt("guild_version", 0);
        if (version == AppConstant.GUILD_VERSION) {
            return new Intent(this, MainActivity.class);
        } else {
            return new Intent(this, GuildActivity.class);
        }
    }

    @Override
    protected void onDestroy() {
        // Back or a finish during the wait must not still open the main or guide screen.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        super.onDestroy();
    }
}
