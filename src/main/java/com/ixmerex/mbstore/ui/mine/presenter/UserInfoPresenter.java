/*
 * Loads the user profile and replaces the avatar. getUserInfo runs quietly, with no indicator and
 * no error messages. uploadImage stores the picked file through AliOssManager and posts each
 * listener callback to the main thread. On success it chains into updateHead, which submits the
 * stored object's URL through the model. The loading indicator spans both steps and is hidden
 * either by the upload failure branch or by updateHead's onFinish.
 */
package com.ixmerex.mbstore.ui.mine.presenter;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.mbstore.ixmerex.baselib.net.retrofit.ApiCallback;
import com.mbstore.ixmerex.baselib.utils.EmptyUtil;
import com.mbstore.ixmerex.baselib.utils.ToastUtil;
import com.ixmerex.mbstore.R;
import com.ixmerex.mbstore.bean.CommonBean;
import com.ixmerex.mbstore.bean.UserInfoBean;
import com.ixmerex.mbstore.net.AliOssManager;
import com.ixmerex.mbstore.net.listener.ImageUploadListener;
import com.ixmerex.mbstore.ui.mine.contract.UserInfoContract;
import com.ixmerex.mbstore.util.ResultMsgUtil;

public class UserInfoPresenter extends UserInfoContract.Presenter {

    @Override
    public void getUserInfo() {
        addSubscription(model.getUserInfo(), new ApiCallback<CommonBean>() {
            @Override
            public void onSuccess(CommonBean result) {
                // Success is read from isSucceed directly, with a null reply guarded. Failures and
                // rejected replies leave the view unchanged.
                if (result == null || !result.isSucceed()) return;
                UserInfoBean bean = result.getResultBean(UserInfoBean.class);
                if (bean != null) {
                    view.loadUserInfo(bean);
                }
            }

            @Override
            public void onFailure(String msg) {
            }

            @Override
            public void onFinish() {
            }
        });
    }

    /**
     * 头像先传到OSS，再把图片地址提交给服务器
     */
    @Override
    public void uploadImage(String path) {
        // An empty path returns before the loading indicator is shown.
        if (EmptyUtil.isEmpty(path)) return;
        view.showLoading(null);
        // The handler is bound to the main looper, so the posted runnables update the view and
        // start the next request on the UI thread, whatever thread the listener calls from.
        final Handler handler = new Handler(Looper.getMainLooper());
        // The key is "head/" plus the current time in milliseconds plus ".png"; for example, a
        // time of 123456 gives "head/123456.png". The extension is the same whatever the file
        // type.
        String objKey = "head/" + System.currentTimeMillis() + ".png";
        AliOssManager.getInstance(mContext).uploadImg(objKey, path, new ImageUploadListener() {
            @Override
            public void onSuccess(final String objKey, PutObjectRequest request, PutObjectResult result) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // The loading indicator stays visible here; updateHead hides it when its
                        // own request finishes.
                        updateHead(AliOssManager.getObjectUrl(objKey));
                    }
                });
            }

            @Override
            public void onFailure(String objKey, PutObjectRequest request, ClientException cliEx, ServiceException serviceEx) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // The upload failed, so updateHead never runs and the indicator has to be
                        // hidden here.
                        view.dismissLoading();
                        ToastUtil.showCenterSingleMsg(R.string.upload_head_fail);
                    }
                });
            }

            @Override
            public void onProgress(String objKey, PutObjectRequest request, long currentSize, long totalSize) {
            }
        });
    }

    private void updateHead(String url) {
        addSubscription(model.updateHead(url), new ApiCallback<CommonBean>() {
            @Override
            public void onSuccess(CommonBean result) {
                // The reply message is shown in both cases, after loadUpdateHeadResult when the
                // reply is accepted.
                if (ResultMsgUtil.checkSuccess(result)) {
                    view.loadUpdateHeadResult(result);
                }
                ResultMsgUtil.showMsg(result);
            }

            @Override
            public void onFailure(String msg) {
                ToastUtil.showCenterSingleMsg(msg);
            }

            @Override
            public void onFinish() {
                view.dismissLoading();
            }
        });
    }
}
