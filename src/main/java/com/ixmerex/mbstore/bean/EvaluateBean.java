/*
 * Read-only product review with avatar, nickname, star score, time, spec text, content and five
 * image fields.
 */
package com.ixmerex.mbstore.bean;

/**
 * 商品评价
 */
public class EvaluateBean {
    private String headImg;
    /**
     * A float, so fractional scores are kept.
     */
    private float shopStarts;
    private String userNick;
    private long createTime;
    private String productSpecs;
    private String reviewContent;
    /**
     * Images come as five separate fields rather than a list, so callers read each getter in turn.
     */
    private String reviewImg1;
    private String reviewImg2;
    private String reviewImg3;
    private String reviewImg4;
    private String reviewImg5;

    public String getHeadImg() {
        return headImg;
    }

    public float getShopStarts() {
        return shopStarts;
    }

    public String getUserNick() {
        return userNick;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getProductSpecs() {
        return productSpecs;
    }

    public String getReviewContent() {
        return reviewContent;
    }

    public String getReviewImg1() {
        return reviewImg1;
    }

    public String getReviewImg2() {
        return reviewImg2;
    }

    public String getReviewImg3() {
        return reviewImg3;
    }

    public String getReviewImg4() {
        return reviewImg4;
    }

    public String getReviewImg5() {
        return reviewImg5;
    }
}
