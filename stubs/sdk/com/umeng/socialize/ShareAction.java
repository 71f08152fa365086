/** Stand-in for the Umeng share SDK (not served by any registry): a simple share board; a share succeeds locally, no network. */
package com.umeng.socialize;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.ShareBoardConfig;

public class ShareAction {
    private final Activity activity;
    private Object media;
    private SHARE_MEDIA platform;
    private SHARE_MEDIA[] displayList = SHARE_MEDIA.values();
    private UMShareListener listener;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction withMedia(UMWeb web) {
        media = web;
        return this;
    }

    public ShareAction withMedia(UMImage image) {
        media = image;
        return this;
    }

    public ShareAction setDisplayList(SHARE_MEDIA... list) {
        displayList = list;
        return this;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    public void open() {
        open(null);
    }

    /** Shows the board; choosing a platform shares to it. */
    public void open(ShareBoardConfig config) {
        String[] names = new String[displayList.length];
        for (int i = 0; i < names.length; i++) names[i] = label(displayList[i]);
        new AlertDialog.Builder(activity)
                .setTitle(config != null && config.titleText != null ? config.titleText : "分享到")
                .setItems(names, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        platform = displayList[which];
                        share();
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    /** Shares to the set platform: onStart, then onResult on the main thread. */
    public void share() {
        final SHARE_MEDIA p = platform;
        final UMShareListener l = listener;
        // With no listener this stub returns without sharing anything, while Umeng's ShareAction
        // still shares to the platform when no callback is set.
        if (l == null) return;
        if (p == null || media == null) {
            l.onError(p, new IllegalStateException("no platform or media"));
            return;
        }
        l.onStart(p);
        // Umeng hands the media to the chosen platform's app. This stub sends nothing and posts
        // onResult for every share that gets this far, so onCancel is never called.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                l.onResult(p);
            }
        });
    }

    private static String label(SHARE_MEDIA m) {
        switch (m) {
            case WEIXIN: return "微信";
            case WEIXIN_CIRCLE: return "朋友圈";
            case WEIXIN_FAVORITE: return "微信收藏";
            case QQ: return "QQ";
            default: return "QQ空间";
        }
    }
}
