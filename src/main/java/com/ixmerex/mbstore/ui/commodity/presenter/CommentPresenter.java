package com.ixmerex.mbstore.ui.commodity.presenter;

import com.mbstore.ixmerex.baselib.net.retrofit.ApiCallback;
import com.mbstore.ixmerex.baselib.utils.EmptyUtil;
import com.mbstore.ixmerex.baselib.utils.ParamsUtil;
import com.mbstore.ixmerex.baselib.utils.ToastUtil;
import com.ixmerex.mbstore.bean.CommentImageBean;
import com.ixmerex.mbstore.bean.CommonBean;
import com.ixmerex.mbstore.bean.CommonListBean;
import com.ixmerex.mbstore.ui.commodity.contract.CommentContract;
import com.ixmerex.mbstore.util.ResultMsgUtil;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Validates the comment and its images, then sends them as a one-item JSON array for a single
 * product.
 */
public class CommentPresenter extends CommentContract.Presenter {
    @Override
    public void comment(String usrId, String usrToken, String requestPage, String orderNo, String productId, String conment, String formatDesc, String score, List<CommentImageBean> imgs) {
        // An empty comment text stops here with a toast, and nothing is sent.
        if (EmptyUtil.isEmpty(conment)) {
            ToastUtil.showCenterSingleMsg("未填写评论！");
            return;
        }
        // Collects the uploaded image urls joined by commas, e.g. "a,b".
        StringBuilder imgsB = new StringBuilder();
        if (!EmptyUtil.isEmpty(imgs)) {
            for (CommentImageBean bean : imgs) {
                // every image must have finished uploading before the comment is sent
                if (bean.getStatus() != 3) {
                    ToastUtil.showCenterSingleMsg("图片没上传完成！");
                    return;
                }
                // items of type 1 carry no uploaded image url
                if (bean.getType() == 1) {
                    continue;
                }
                imgsB.append(bean.getImaUrl());
                imgsB.append(",");
            }
        }
        // Removes the trailing comma left by the loop, so "a,b," becomes "a,b". A builder with no
        // urls stays empty.
        if (imgsB.length() > 0) {
            imgsB.deleteCharAt(imgsB.length() - 1);
        }
        CommonListBean orderProduct = new CommonListBean();
        orderProduct.imgs = imgsB.toString();
        orderProduct.productId = productId;
        orderProduct.reviewContent = conment;
        orderProduct.specsName = formatDesc;
        orderProduct.shopStarts = score;
        // orderProduct is sent as a JSON array holding this one product's object.
        JSONArray jsonArray = new JSONArray();
        try {
            jsonArray.put(new JSONObject(ParamsUtil.getJson(orderProduct)));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String orderProductS = jsonArray.toString();

        // The loading indicator is shown only after validation passes, so the early returns leave
        // no indicator behind.
        view.showLoading(null);
        addSubscription(model.comment(usrId, usrToken, requestPage, orderNo, orderProductS), new ApiCallback<CommonBean>() {
            @Override
            public void onSuccess(CommonBean nullBean) {
                if (ResultMsgUtil.checkSuccess(nullBean)) {
                    view.commentSucceed();
                } else {
                    ResultMsgUtil.showMsg(nullBean);
                }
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
