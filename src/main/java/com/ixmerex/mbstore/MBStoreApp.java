/*
 * Application subclass that, at process start, begins asynchronous trade SDK setup, opens the
 * local greenDAO database and configures the push, sharing and analytics SDKs. It also keeps a
 * static registry of activities held as soft references: BaseActivity adds itself in onCreate and
 * removes an entry in onDestroy, and the static queries walk that list to tell whether an activity
 * class exists, whether it is showing, or whether any activity is in front. The DaoSession and
 * database built in initDb are exposed through getters for the rest of the app.
 */
package com.ixmerex.mbstore;

import android.app.Activity;
import android.app.ActivityManager;
import android.database.sqlite.SQLiteDatabase;

import com.ali.auth.third.core.MemberSDK;
import com.ali.auth.third.login.LoginComponent;
import com.alibaba.baichuan.android.trade.AlibcTradeSDK;
import com.alibaba.baichuan.android.trade.callback.AlibcTradeInitCallback;
import com.alibaba.baichuan.trade.biz.core.taoke.AlibcTaokeParams;
import com.igexin.sdk.PushManager;
import com.igexin.sdk.PushService;
import com.mbstore.ixmerex.baselib.App;
import com.mbstore.ixmerex.baselib.base.AppBaseActivity;
import com.mbstore.ixmerex.baselib.utils.ToastUtil;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.UMShareAPI;
import com.ixmerex.mbstore.base.AppConstant;
import com.ixmerex.mbstore.base.BaseActivity;
import com.ixmerex.mbstore.bean.DaoMaster;
import com.ixmerex.mbstore.bean.DaoSession;
import com.ixmerex.mbstore.bean.InstallInfoBean;
import com.ixmerex.mbstore.service.IntentService;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class MBStoreApp extends App {
    /**
     * Writable database opened in initDb; it stays null if opening threw.
     */
    private SQLiteDatabase db;
    /**
     * Session over db; it is null when initDb failed, so callers of getDaoSession can receive
     * null.
     */
    private DaoSession mDaoSession;
    /**
     * Soft references let the collector reclaim an activity whose entry was never removed, and
     * every query skips entries whose referent is gone. volatile covers only the list reference,
     * not the ArrayList's contents, which are unsynchronized.
     */
    private static volatile List<SoftReference<Activity>> sActivityContainer = new ArrayList<>();
    public static
    InstallInfoBean installInfoBean;
    @Override
    public void onCreate() {
        super.onCreate();
        // Initialization runs asynchronously, so initDb and initUmeng below execute without
        // waiting for it, and trade calls made before onSuccess fires run without the taoke
        // parameters.
        AlibcTradeSDK.asyncInit(this, new AlibcTradeInitCallback() {
            @Override
            public void onSuccess() {
                AlibcTaokeParams taokeParams = new AlibcTaokeParams();
                taokeParams.pid = AppConstant.TAOKE_PID;
                taokeParams.adzoneid = AppConstant.TAOKE_ADID;
                AlibcTradeSDK.setTaokeParams(taokeParams);
                AlibcTradeSDK.setForceH5(false);
                LoginComponent.INSTANCE.useH5Login = false;
                MemberSDK.turnOnDebug();
            }

            @Override
            public void onFailure(int code, String msg) {
                // Shows the failure as code and message joined by a comma; for example, code 1
                // with msg "x" displays as "1,x".
                ToastUtil.showCenterSingleMsg(code + "," + msg);
            }
        });
        initDb();
        initUmeng();
    }


    /**
     * Finds the running-process entry whose pid matches this process and returns true only when
     * its name equals the package name, which Android gives the default process. A process with
     * any other name returns false, and so does a pid missing from the list.
     */
    public boolean isMainProcess() {
        int pid = android.os.Process.myPid();
        ActivityManager activityManager = (ActivityManager) this.getSystemService(ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> runningAppProcessInfo = activityManager.getRunningAppProcesses();
        Iterator<ActivityManager.RunningAppProcessInfo> it = runningAppProcessInfo.iterator();
        while (it.hasNext()) {
            ActivityManager.RunningAppProcessInfo appProcess = it.next();
            if (appProcess.pid == pid) {
                return this.getApplicationInfo().packageName.equals(appProcess.processName);
            }
        }
        return false;
    }

    /**
     * 将Activity放入管理集合
     *
     * @param activity
     */
    public static void putActivity(Activity activity) {
        sActivityContainer.add(new SoftReference<>(activity));
    }

    /**
     * 从管理集合中移除Activity
     *
     * @param activity
     */
    public static void removeActivity(Activity activity) {
        // Removes the first entry whose referent is the same instance; equals is not used.
        for (SoftReference<Activity> softReference : sActivityContainer) {
            if (activity == softReference.get()) {
                sActivityContainer.remove(softReference);
                // Leaving the loop right after remove is required, because advancing a for-each
                // iterator after the ArrayList was modified would throw
                // ConcurrentModificationException.
                break;
            }
        }
    }

    /**
     *判断 指定类型的Activity是否存在
     *
     * @param clasz 被检查的类型
     * @return false--不存在或者已经被回收
     */
    public static boolean isExistActivity(Class clasz) {
        // Compares exact runtime classes, so an instance of a subclass of clasz does not count as
        // a match.
        for (int length = sActivityContainer.size(), i = 0; i < length; i++) {
            Activity activity = sActivityContainer.get(i).get();
            if (activity == null) {
                continue;
            }
            if (activity.getClass() == clasz) {
                return true;
            }
        }
        return false;
    }

    /**
     * 自定义的Activity 判断 指定类型的Activity是否显示
     * @param clasz
     * @return
     */
    public static boolean isShowActivity(Class clasz) {
        // Uses the same exact-class test as isExistActivity, but also requires the isShow flag
        // that the activity keeps itself.
        for (int length = sActivityContainer.size(), i = 0; i < length; i++) {
            BaseActivity activity = (BaseActivity) sActivityContainer.get(i).get();
            if (activity == null) {
                continue;
            }
            if (activity.getClass() == clasz) {
                if (activity.isShow) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Returns true as soon as any tracked activity that is still referenced reports isShow; an
     * empty registry yields false.
     */
    public static boolean isAppFront() {
        for (int length = sActivityContainer.size(), i = 0; i < length; i++) {
            AppBaseActivity activity = (AppBaseActivity) sActivityContainer.get(i).get();
            if (activity == null) {
                continue;
            }
            if (activity.isShow) {
                return true;
            }
        }
        return false;
    }

    /**
     * 初始化个推推送与友盟分享
     */
    private void initUmeng() {

        // Starts the push SDK with the app context and its service class, then registers the app's
        // IntentService to receive push payloads.
        PushManager.getInstance().initialize(this.getApplicationContext(), PushService.class);
        PushManager.getInstance().registerPushIntentService(this.getApplicationContext(), IntentService.class);
        //初始化微信  qq
        UMShareAPI.get(this);
        PlatformConfig.setWeixin(AppConstant.WX_APP_ID, AppConstant.WX_APP_KEY);
        PlatformConfig.setQQZone("YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");
        // Turns off the analytics SDK's automatic per-activity page tracking; BaseActivity still
        // reports onResume and onPause to it.
        MobclickAgent.openActivityDurationTrack(false);


    }

    private void initDb() {
        try {
            // DevOpenHelper opens or creates the database named here. On a schema upgrade,
            // greenDAO's dev helper drops and recreates all tables, so stored rows are lost.
            DaoMaster.DevOpenHelper devOpenHelper = new DaoMaster.DevOpenHelper(this, "notes-db");
            db = devOpenHelper.getWritableDatabase();
            DaoMaster daoMaster = new DaoMaster(db);
            mDaoSession = daoMaster.newSession();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public DaoSession getDaoSession() {
        return mDaoSession;
    }

    public SQLiteDatabase getDb() {
        return db;
    }

}
