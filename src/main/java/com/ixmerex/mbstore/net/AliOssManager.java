/*
 * Uploads local images to an OSS bucket through one shared OSS client and tracks each running
 * upload by its object key. getInstance builds the client once, pointing it at the server host
 * plus "oss" with path-style access. uploadImg starts an asynchronous put, stores its task under
 * objKey, and passes progress, success and failure on to the listener. Both completion paths and
 * cancel remove the task from the map, so cancel only reaches uploads that are still stored.
 */
package com.ixmerex.mbstore.net;

import android.content.Context;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.ixmerex.mbstore.net.listener.ImageUploadListener;
import com.mbstore.ixmerex.baselib.common.BaseConstant;

import java.util.HashMap;
import java.util.Map;

/**
 * 阿里云OSS图片上传，按 objKey 管理上传任务
 */
public class AliOssManager {
    public static final String BUCKET = "mbstore";
    /**
     * Created lazily under the class lock in getInstance; later calls ignore their context
     * argument.
     */
    private static AliOssManager instance;
    private final OSS oss;
    /**
     * Running uploads keyed by objKey. Every access goes through synchronized (tasks), since
     * completion callbacks may run on another thread.
     */
    private final Map<String, OSSAsyncTask> tasks = new HashMap<>();

    private AliOssManager(Context context) {
        ClientConfiguration conf = new ClientConfiguration();
        conf.setCustomPathPrefixEnable(true);
        conf.setPathStyleAccessEnable(true);
        oss = new OSSClient(context.getApplicationContext(), getEndpoint(),
                new OSSPlainTextAKSKCredentialProvider("mbstore", "mbstore"), conf);
    }

    public static synchronized AliOssManager getInstance(Context context) {
        if (instance == null) {
            instance = new AliOssManager(context);
        }
        return instance;
    }

    /** OSS地址 = 服务器地址 + "oss" */
    public static String getEndpoint() {
        // Appends "oss" to the host string with no separator added; a host "H/" gives "H/oss".
        return BaseConstant.getHost() + "oss";
    }

    /** 上传后的图片地址 */
    public static String getObjectUrl(String objKey) {
        // Joins the endpoint, bucket and key with "/"; key "a/b.jpg" gives endpoint + "/" + BUCKET
        // + "/a/b.jpg".
        return getEndpoint() + "/" + BUCKET + "/" + objKey;
    }

    public void uploadImg(final String objKey, String localPath, final ImageUploadListener listener) {
        PutObjectRequest put = new PutObjectRequest(BUCKET, objKey, localPath);
        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                listener.onProgress(objKey, request, currentSize, totalSize);
            }
        });
        OSSAsyncTask task = oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                remove(objKey);
                listener.onSuccess(objKey, request, result);
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                remove(objKey);
                listener.onFailure(objKey, request, clientException, serviceException);
            }
        });
        synchronized (tasks) {
            // A second upload with the same objKey replaces the stored task, so cancel then
            // reaches only the newer one.
            tasks.put(objKey, task);
        }
    }

    public void cancel(String objKey) {
        OSSAsyncTask task = remove(objKey);
        if (task != null) {
            task.cancel();
        }
    }

    private OSSAsyncTask remove(String objKey) {
        synchronized (tasks) {
            return tasks.remove(objKey);
        }
    }
}
