/*
 * Event object carrying one Uri, set in the constructor and read through getPath.
 */
package com.ixmerex.mbstore.event;

import android.net.Uri;

/**
 * 安装包下载完成事件
 */
public class DownloadCompleteEvent {
    private Uri path;

    public DownloadCompleteEvent(Uri path) {
        this.path = path;
    }

    public Uri getPath() {
        return path;
    }
}
