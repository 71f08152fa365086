/*
 * Builds and posts a push notification that, when tapped, opens LauncherActivity with an
 * IntentBean built from the push's click type, parameter and id. On Android 8 and later the
 * channel is created before the builder uses it. The same fixed id serves both as the notify id
 * and as the PendingIntent request code, so each new push replaces the previous one and updates
 * its extras instead of adding another.
 */
package com.ixmerex.mbstore.util;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import com.ixmerex.mbstore.R;
import com.ixmerex.mbstore.bean.IntentBean;
import com.ixmerex.mbstore.bean.NotificationBean;
import com.ixmerex.mbstore.ui.main.activity.LauncherActivity;

/**
 *    通知类
 */
public class NotificationUtil {

    private static final int NotificationID = 1;
    private static final String CHANNEL_ID = "push";

    public static void createNotification(Context context, NotificationBean notification){
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel whose id already exists doesn't reset its importance, so repeated
            // calls are harmless and settings the user changed are kept.
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "推送消息", NotificationManager.IMPORTANCE_DEFAULT));
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID);
        builder.setContentTitle(notification.title)
                .setContentText(notification.text)
                .setContentIntent(getDefaultIntent(context, notification))
                .setTicker(notification.title)
                .setWhen(System.currentTimeMillis())
                .setOngoing(false)
                .setDefaults(Notification.DEFAULT_ALL)
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher))
                .setStyle(new NotificationCompat.BigTextStyle().bigText(notification.text));

        Notification notification2 = builder.build();
        // Assigning flags replaces whatever the builder set, leaving only auto-cancel, so a tap
        // removes the notification.
        notification2.flags = Notification.FLAG_AUTO_CANCEL;
        notification2.icon = R.mipmap.ic_launcher;
        notification2.ledARGB = 4;

        manager.notify(NotificationID, notification2);
    }

    private static PendingIntent getDefaultIntent(Context context, NotificationBean notification) {
        Intent mIntent = null ;
        try {
            mIntent = new Intent( context , LauncherActivity.class ) ;
            // LauncherActivity reads this bean under "pushBean": the click type becomes its type,
            // the click parameter its param, and the push id its content.
            mIntent.putExtra("pushBean", new IntentBean.Builder(notification.clickType).setParam(notification.clickParameter)
            .setContent(notification.id).build());
            mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TOP);
        } catch (Exception es) {
            es.printStackTrace();
        }
        // FLAG_UPDATE_CURRENT keeps the existing PendingIntent for this request code but replaces
        // its extras, so a tap always carries the newest push.
        return PendingIntent.getActivity(context, NotificationID, mIntent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

}
