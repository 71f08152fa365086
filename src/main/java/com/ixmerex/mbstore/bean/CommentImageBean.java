/*
 * Tracks one review image through upload: its local uri, the key it receives in OSS, a status and
 * a progress string. The two helpers turn these into a local file path and a public URL.
 */
package com.ixmerex.mbstore.bean;

import android.content.Context;
import android.net.Uri;

import com.ixmerex.mbstore.net.AliOssManager;
import com.ixmerex.mbstore.util.ImageUtil;

/**
 * 评价图片：type 1 为添加按钮；status 1 待上传，2 上传中，3 完成，-1 失败
 */
public class CommentImageBean {
    private String url;//本地图片uri
    private int type;
    private int status;
    private String fileName;//OSS objKey
    /**
     * Kept as a String that starts at "0", so callers format progress before setting it.
     */
    private String progress = "0";

    public CommentImageBean() {
    }

    public CommentImageBean(String url, int type) {
        this.url = url;
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getProgress() {
        return progress;
    }

    public void setProgress(String progress) {
        this.progress = progress;
    }

    /** 本地文件路径 */
    public String getPath(Context context) {
        // Parses the stored uri string and resolves it through ImageUtil with the given context.
        return ImageUtil.parsePicturePath(context, Uri.parse(url));
    }

    /** 上传后的图片地址 */
    public String getImageUrl() {
        // Passes fileName to AliOssManager, so the result depends on setFileName having been
        // called.
        return AliOssManager.getObjectUrl(fileName);
    }
}
