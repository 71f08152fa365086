/*
 * Plain data holder for one bargain-helper list entry. It holds strings for the topic id, user,
 * note, product name and images, five prices as doubles, an end time as a long, and two int status
 * fields. It has no logic; every member is a field with a matching getter and setter.
 */
package com.ixmerex.mbstore.bean;

public class BarginHelperListBean {

    /**
     * Fields that are never set keep Java defaults: null for the strings and 0 for the numbers, so
     * a missing price reads as 0.0 rather than as absent.
     */
    private String activityCutpriceTopicId;
    private String userLogo;
    private String userNick;
    private String cutNote;
    private String productName;
    private String imgs;
    /**
     * No relation among these prices is enforced here; any arithmetic on them is done by callers.
     */
    private double minSalePrice;
    private double cutprice;
    private double nowprice;
    private double cutDownPrice;
    private double hasCutPrice;
    /**
     * Held as a long, so values beyond int range survive unchanged.
     */
    private long endTime;
    /**
     * state and bangIsbuy are raw ints whose meanings are decided by the code that reads them.
     */
    private int state;
    private int bangIsbuy;


    public String getActivityCutpriceTopicId() {
        return activityCutpriceTopicId;
    }

    public void setActivityCutpriceTopicId(String activityCutpriceTopicId) {
        this.activityCutpriceTopicId = activityCutpriceTopicId;
    }

    public String getUserLogo() {
        return userLogo;
    }

    public void setUserLogo(String userLogo) {
        this.userLogo = userLogo;
    }

    public String getUserNick() {
        return userNick;
    }

    public void setUserNick(String userNick) {
        this.userNick = userNick;
    }

    public String getCutNote() {
        return cutNote;
    }

    public void setCutNote(String cutNote) {
        this.cutNote = cutNote;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getImgs() {
        return imgs;
    }

    public void setImgs(String imgs) {
        this.imgs = imgs;
    }

    public double getMinSalePrice() {
        return minSalePrice;
    }

    public void setMinSalePrice(double minSalePrice) {
        this.minSalePrice = minSalePrice;
    }

    public double getCutprice() {
        return cutprice;
    }

    public void setCutprice(double cutprice) {
        this.cutprice = cutprice;
    }

    public double getNowprice() {
        return nowprice;
    }

    public void setNowprice(double nowprice) {
        this.nowprice = nowprice;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getBangIsbuy() {
        return bangIsbuy;
    }

    public void setBangIsbuy(int bangIsbuy) {
        this.bangIsbuy = bangIsbuy;
    }

    public double getCutDownPrice() {
        return cutDownPrice;
    }

    public void setCutDownPrice(double cutDownPrice) {
        this.cutDownPrice = cutDownPrice;
    }

    public double getHasCutPrice() {
        return hasCutPrice;
    }

    public void setHasCutPrice(double hasCutPrice) {
        this.hasCutPrice = hasCutPrice;
    }
}
