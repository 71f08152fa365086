/*
 * Receives push SDK callbacks and routes pass-through message payloads by app state. When the main
 * screen is showing, the raw message object is posted on EventBus. Otherwise the payload string is
 * saved under the preference key pushContent. If the app is also not in the foreground, the
 * payload is parsed with Gson into a NotificationBean and shown as a system notification. The
 * remaining callbacks are empty or only log.
 */
package com.ixmerex.mbstore.service;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;
import com.mbstore.ixmerex.baselib.utils.PreferenceUtil;
import com.ixmerex.mbstore.MBStoreApp;
import com.ixmerex.mbstore.bean.NotificationBean;
import com.ixmerex.mbstore.ui.main.activity.MainActivity;
import com.ixmerex.mbstore.util.NotificationUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * 继承 GTIntentService 接收来自个推的消息<br>
 * onReceiveMessageData 处理透传消息<br>
 * onReceiveClientId 接收 cid <br>
 * onReceiveOnlineState cid 离线上线通知 <br>
 * onReceiveCommandResult 各种事件处理回执 <br>
 */
public class IntentService extends GTIntentService {

    @Override
    public void onReceiveServicePid(Context context, int pid) {
    }

    @Override
    public void onReceiveMessageData(Context context, GTTransmitMessage msg) {
        // The payload bytes are decoded with the platform default charset, here and again on the
        // next line.
        Log.i("onReceiveMessageData",new String(msg.getPayload()));
        String msgStr = new String(msg.getPayload());
        // Both foreground cases are decided by MBStoreApp.isAppFront and
        // isShowActivity(MainActivity); the final else covers a backgrounded or not started app.
        if (MBStoreApp.isAppFront() && !MBStoreApp.isShowActivity(MainActivity.class)) {
            //app在前台但不在主页面,不弹出dialog,存储到本地
            if (!TextUtils.isEmpty(msgStr)) {
                // Each put overwrites the same key, so only the latest payload is kept.
                PreferenceUtil.putString("pushContent", msgStr);
            }
        } else if (MBStoreApp.isAppFront() && MBStoreApp.isShowActivity(MainActivity.class)) {
            //app  在前台
            Log.i("onReceiveMessageData","App  在前台");
            //通过 EventBus 通知主页面
            EventBus.getDefault().post(msg);
        }else{
            //app  在后台or未启动
            Log.i("onReceiveMessageData","app  在后台or未启动");
            if (!TextUtils.isEmpty(msgStr)) {
                PreferenceUtil.putString("pushContent", msgStr);
                // If the payload is not JSON that fits NotificationBean, Gson throws here, after
                // the string has already been saved.
                NotificationUtil.createNotification(context, new Gson().fromJson(msgStr, NotificationBean.class));
            }
        }
    }

    @Override
    public void onReceiveClientId(Context context, String clientid) {
        // The client id is only logged, not stored.
        Log.e("GTIntentService", "onReceiveClientId -> " + "clientid = " + clientid);
    }

    @Override
    public void onReceiveOnlineState(Context context, boolean online) {
    }

    @Override
    public void onReceiveCommandResult(Context context, GTCmdMessage cmdMessage) {
    }

    @Override
    public void onNotificationMessageArrived(Context context, GTNotificationMessage msg) {
    }

    @Override
    public void onNotificationMessageClicked(Context context, GTNotificationMessage msg) {
    }
}
