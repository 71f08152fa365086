/*
 * Offers an app update by showing the version name and description. On confirm with a non-empty
 * download URL, it queues a DownloadManager request into the app's external Downloads folder as
 * update.apk. The dialog closes in every case. A receiver on the application context waits for the
 * completion broadcast carrying this download's id, then unregisters itself and posts the file's
 * Uri on the default EventBus.
 */
package com.ixmerex.mbstore.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.mbstore.ixmerex.baselib.utils.EmptyUtil;
import com.mbstore.ixmerex.baselib.utils.ScreenUtil;
import com.mbstore.ixmerex.baselib.utils.ToastUtil;
import com.ixmerex.mbstore.R;
import com.ixmerex.mbstore.bean.UpdateVersionBean;
import com.ixmerex.mbstore.event.DownloadCompleteEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * New version offer. "立即更新" downloads the package with the system DownloadManager; when it is
 * complete a DownloadCompleteEvent carries its Uri (MainActivity opens the installer).
 */
public class UpdateDialog extends Dialog implements View.OnClickListener {

    private Activity activity;
    private UpdateVersionBean bean;

    public UpdateDialog(Activity activity, UpdateVersionBean bean) {
        super(activity, R.style.dialog);
        this.activity = activity;
        this.bean = bean;
        setContentView(R.layout.dialog_update);
        ((TextView) findViewById(R.id.tv_update_title)).setText(activity.getString(R.string.views_update_title, EmptyUtil.checkString(bean.getVersionName())));
        ((TextView) findViewById(R.id.tv_update_content)).setText(EmptyUtil.checkString(bean.getDescription()));
        findViewById(R.id.tv_update_cancel).setOnClickListener(this);
        findViewById(R.id.tv_update_confirm).setOnClickListener(this);
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
        layoutParams.width = (int) (ScreenUtil.getScreenWidth(activity) * 0.8);
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(layoutParams);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_update_confirm && !EmptyUtil.isEmpty(bean.getDownloadUrl())) {
            download(bean.getDownloadUrl());
        }
        // Runs for both cancel and confirm, after any download has been queued.
        dismiss();
    }

    private void download(String url) {
        // The application context holds the receiver and the service lookup, so they stay valid
        // after the dialog's activity is gone.
        final Context context = activity.getApplicationContext();
        final DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setTitle(context.getString(R.string.app_name));
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        // Every download asks for the same file name in the app-specific external Downloads
        // folder.
        request.setDestinationInExternalFilesDir(context, Environment.DIRECTORY_DOWNLOADS, "update.apk");
        // enqueue returns the id that the receiver later compares with EXTRA_DOWNLOAD_ID. It is
        // final so the anonymous receiver can capture it.
        final long id = manager.enqueue(request);
        context.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                // Completions for other downloads, or broadcasts without an id (-1), are ignored,
                // and the receiver stays registered.
                if (intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1) != id) return;
                // Unregistering here means the receiver handles at most one matching completion.
                context.unregisterReceiver(this);
                Uri uri = manager.getUriForDownloadedFile(id);
                // getUriForDownloadedFile returns null for an unsuccessful download, so nothing is
                // posted in that case.
                if (uri != null) EventBus.getDefault().post(new DownloadCompleteEvent(uri));
            }
        }, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        ToastUtil.showCenterSingleMsg(R.string.update_downloading);
    }
}
