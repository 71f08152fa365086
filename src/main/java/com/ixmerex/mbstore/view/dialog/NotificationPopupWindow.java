/*
 * In-app notification banner: a full-width popup at the top of the screen that shows the push logo
 * followed by a message. It plays the default notification sound whenever the message is set and
 * hides itself after five seconds. Callers create it with newInstance, then call setMsg and
 * setIntentBean, then show with an anchor view. Tapping the message cancels the timer, opens the
 * page described by intentBean, reports the message as read using the bean's content, and
 * dismisses. The subscription field holds the pending auto-dismiss timer, so a new show or a tap
 * can cancel it.
 */
package com.ixmerex.mbstore.view.dialog;

import android.content.Context;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.mbstore.ixmerex.baselib.net.retrofit.ApiCallback;
import com.mbstore.ixmerex.baselib.net.retrofit.ApiClient;
import com.ixmerex.mbstore.R;
import com.ixmerex.mbstore.bean.CommonBean;
import com.ixmerex.mbstore.bean.IntentBean;
import com.ixmerex.mbstore.net.ApiServiceFactory;
import com.ixmerex.mbstore.util.IntentUtil;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class NotificationPopupWindow extends PopupWindow implements View.OnClickListener {
    /**
     * Kept for the image span, the ringtone lookup and navigation on tap.
     */
    private Context mContext;

    private String msg;
    private TextView tvMsg;
    /**
     * The pending five-second auto-dismiss; it is replaced on every show.
     */
    private Subscription subscription;

    /**
     * Must be set before the user can tap, because onClick reads its content and passes it to
     * IntentUtil.
     */
    private IntentBean intentBean;

    /**
     * Private because the content view has to be inflated first, which newInstance does.
     */
    private NotificationPopupWindow(Context context, View view) {
        super(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mContext = context;
        initView();
    }

    public static NotificationPopupWindow newInstance(Context context) {
        // Inflated with a null parent; the popup's own MATCH_PARENT by WRAP_CONTENT size then
        // applies.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_notification, null);
        return new NotificationPopupWindow(context, view);
    }

    private void initView() {
        // Only the message text is clickable; this window is its listener.
        tvMsg = (TextView) getContentView().findViewById(R.id.tv_notification_msg);
        tvMsg.setOnClickListener(this);
        setAnimationStyle(R.style.popup_anim_style);
    }

    public String getMsg() {
        return msg;
    }

    /**
     * Each call replaces the text and plays the sound again, even while the popup is hidden.
     */
    public void setMsg(String msg) {
        this.msg = msg;

        ImageSpan imageSpan = new ImageSpan(mContext, R.mipmap.ic_push_logo);
        // The placeholder is exactly four characters, matching the span range 0 to 4, so only the
        // logo image shows. Changing the text means changing the end index as well.
        String msgImg = "icon";
        SpannableString spannableString = new SpannableString(msgImg);
        spannableString.setSpan(imageSpan, 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvMsg.setText(spannableString);
        // append keeps the image span already set and adds the message after a space.
        tvMsg.append(" " + msg);

        // 播放通知声音
        try {
            // Any sound failure, such as getRingtone returning null, is caught so it cannot
            // interrupt the text update.
            Uri notification = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            Ringtone ringtone = RingtoneManager.getRingtone(mContext.getApplicationContext(), notification);
            ringtone.play();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void show(View view) {
        // The anchor only supplies the window token; TOP gravity with zero offsets pins the banner
        // to the top edge.
        showAtLocation(view, Gravity.TOP, 0, 0);
        // Each show restarts the full five seconds.
        dismissTimer();
    }

    private void dismissTimer() {
        // Cancel any running timer first so an earlier show cannot close a newer banner early.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        // Emits once after 5 seconds on RxJava's computation scheduler; observeOn moves the
        // dismiss to the main thread, where the popup must be touched.
        subscription = Observable
                .timer(5, TimeUnit.SECONDS)
                .onBackpressureDrop()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Long>() {
                    @Override
                    public void call(Long aLong) {
                        dismiss();
                    }
                });
    }

    @Override
    public void onClick(View v) {
        // Stops the auto-dismiss so it does not fire after this tap's own dismiss.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        // Navigation runs first, then the read report goes out. The report's callbacks are all
        // empty, so the popup closes at once and a failed report is not noticed.
        IntentUtil.intentToPage(mContext,intentBean);
        ApiClient.request(ApiServiceFactory.getApiServiceInstance().markMessage("rest_push_read", intentBean.getContent()), new ApiCallback<CommonBean>() {
            @Override
            public void onSuccess(CommonBean model) {
            }

            @Override
            public void onFailure(String msg) {
            }

            @Override
            public void onFinish() {
            }
        });

        dismiss();
    }

    public void setIntentBean(IntentBean intentBean) {
        this.intentBean = intentBean;
    }
}
