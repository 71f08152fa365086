/*
 * Validates and packages a single product's review, then publishes it through the model with
 * loading shown until the request finishes. Image urls from finished uploads are joined with
 * commas and placed with the other review fields into a CommonListBean, which is sent as a
 * one-element JSON array string. A validation problem shows a toast and stops before any request
 * is made.
 */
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

public class CommentPresenter extends CommentContract.Presenter {
    @Override
    public void comment(String orderId, String anonymous, String serviceScore, String shopScore, String productId, String content, String specsName, String goodsScore, List<CommentImageBean> images) {
        // An empty review text stops here with a toast and no request.
        if (EmptyUtil.isEmpty(content)) {
            ToastUtil.showCenterSingleMsg("未填写评论！");
            return;
        }
        StringBuilder imageUrls = new StringBuilder();
        // With no images, imgs ends up as an empty string.
        if (!EmptyUtil.isEmpty(images)) {
            for (CommentImageBean bean : images) {
                // every image must have finished uploading before the comment is sent
                if (bean.getStatus() != 3) {
                    ToastUtil.showCenterSingleMsg("图片没上传完成！");
                    return;
                }
                // items of type 1 carry no uploaded image url
                if (bean.getType() == 1) {
                    continue;
                }
                imageUrls.append(bean.getImageUrl());
                imageUrls.append(",");
            }
        }
        // Drops the trailing comma: urls a and b give "a,b," and become "a,b"; with no urls
        // nothing is removed.
        if (imageUrls.length() > 0) {
            imageUrls.deleteCharAt(imageUrls.length() - 1);
        }
        CommonListBean orderProduct = new CommonListBean();
        orderProduct.imgs = imageUrls.toString();
        orderProduct.productId = productId;
        orderProduct.reviewContent = content;
        orderProduct.specsName = specsName;
        // The goods score is stored in the shopStarts field.
        orderProduct.shopStarts = goodsScore;
        JSONArray jsonArray = new JSONArray();
        try {
            // The bean is serialized by ParamsUtil.getJson and reparsed into a JSONObject so it
            // can sit in the array.
            jsonArray.put(new JSONObject(ParamsUtil.getJson(orderProduct)));
        } catch (JSONException e) {
            // If parsing fails the array stays empty and "[]" is sent as orderProduct.
            e.printStackTrace();
        }
        String orderProductJson = jsonArray.toString();

        // The loading shown here is dismissed in onFinish.
        view.showLoading(null);
        addSubscription(model.comment(orderId, anonymous, serviceScore, shopScore, orderProductJson), new ApiCallback<CommonBean>() {
            @Override
            public void onSuccess(CommonBean bean) {
                if (ResultMsgUtil.checkSuccess(bean)) {
                    view.commentSucceed();
                } else {
                    ResultMsgUtil.showMsg(bean);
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
