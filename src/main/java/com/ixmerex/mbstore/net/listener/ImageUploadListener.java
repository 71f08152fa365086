/*
 * Callback contract for an OSS object upload: progress reports bytes sent out of the total, and
 * the upload ends in a success with its result or a failure with client or service exceptions.
 */
package com.ixmerex.mbstore.net.listener;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

/**
 * 上传图片回调
 */
public interface ImageUploadListener {

    void onSuccess(String objKey, PutObjectRequest request, PutObjectResult result);
    void onFailure(String objKey, PutObjectRequest request, ClientException cliEx, ServiceException serviceEx);
    void onProgress(String objKey, PutObjectRequest request, long currentSize, long totalSize);
}
