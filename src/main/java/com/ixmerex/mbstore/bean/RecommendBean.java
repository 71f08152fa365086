/*
 * Holds one recommended product record as plain mutable fields, each read and written only through
 * its own getter and setter pair, with no validation, derivation or link between fields. Setters
 * can be called in any order, and none of them checks or rewrites its argument. A numeric field
 * that is never set keeps its default of 0 or 0.0, so an absent value reads the same as a real
 * zero. String, Object and List fields stay null until set.
 */
package com.ixmerex.mbstore.bean;

import java.util.List;

public class RecommendBean {
    
    private String introduce;
    private String id;
    /**
     * Stored as a raw long that nothing here converts or compares with updateTime, so a createTime
     * later than updateTime is accepted as given.
     */
    private long createTime;
    private long updateTime;
    private String systemName;
    /**
     * Typed Object, like the other Object fields, so any value type is accepted and a reader must
     * check the runtime type before casting. A wrong cast fails with ClassCastException in the
     * caller, not in this class.
     */
    private Object mark;
    private Object deleteFlag;
    private String shopId;
    private String categoryId;
    private String brandId;
    /**
     * One of three spec forms, alongside specsStr and specsList. Each is set on its own and
     * nothing keeps them in step, so updating one leaves the other two as they were.
     */
    private String specs;
    private double fxBaseMoney;
    private Object specsStr;
    private String descId;
    private Object activityId;
    private Object activityType;
    private String productName;
    private String productCode;
    private String imagePath;
    /**
     * Prices are binary doubles, so decimal amounts such as 0.1 are held only approximately, and
     * summing many of them can drift by small fractions.
     */
    private double marketPrice;
    private int unitNumber;
    private double minSalePrice;
    private String priceName;
    /**
     * Counters are 32-bit ints with no range check, so a negative value passed to the setter is
     * stored and returned unchanged.
     */
    private int vistiCounts;
    private int saleCounts;
    private int quantity;
    private int minSaleJifun;
    private String remark;
    private Object shopName;
    /**
     * An int rather than a boolean, so any integer is accepted, not only 0 or 1. The same holds
     * for ischeck.
     */
    private int isfavorites;
    private int ischeck;
    private Object cartNum;
    private Object descBean;
    private Object proList;
    /**
     * Held by reference: setSpecsList stores the list it is given and getSpecsList returns that
     * same object, so changes made through either side show up in this bean.
     */
    private List<String> specsList;

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public String getSystemName() {
        return systemName;
    }

    public void setSystemName(String systemName) {
        this.systemName = systemName;
    }

    public Object getMark() {
        return mark;
    }

    public void setMark(Object mark) {
        this.mark = mark;
    }

    public Object getDeleteFlag() {
        return deleteFlag;
    }

    public void setDeleteFlag(Object deleteFlag) {
        this.deleteFlag = deleteFlag;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getBrandId() {
        return brandId;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public String getSpecs() {
        return specs;
    }

    public void setSpecs(String specs) {
        this.specs = specs;
    }

    public double getFxBaseMoney() {
        return fxBaseMoney;
    }

    public void setFxBaseMoney(double fxBaseMoney) {
        this.fxBaseMoney = fxBaseMoney;
    }

    public Object getSpecsStr() {
        return specsStr;
    }

    public void setSpecsStr(Object specsStr) {
        this.specsStr = specsStr;
    }

    public String getDescId() {
        return descId;
    }

    public void setDescId(String descId) {
        this.descId = descId;
    }

    public Object getActivityId() {
        return activityId;
    }

    public void setActivityId(Object activityId) {
        this.activityId = activityId;
    }

    public Object getActivityType() {
        return activityType;
    }

    public void setActivityType(Object activityType) {
        this.activityType = activityType;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProductCode() {
        return productCode;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public double getMarketPrice() {
        return marketPrice;
    }

    public void setMarketPrice(double marketPrice) {
        this.marketPrice = marketPrice;
    }

    public int getUnitNumber() {
        return unitNumber;
    }

    public void setUnitNumber(int unitNumber) {
        this.unitNumber = unitNumber;
    }

    public double getMinSalePrice() {
        return minSalePrice;
    }

    public void setMinSalePrice(double minSalePrice) {
        this.minSalePrice = minSalePrice;
    }

    public String getPriceName() {
        return priceName;
    }

    public void setPriceName(String priceName) {
        this.priceName = priceName;
    }

    public int getVistiCounts() {
        return vistiCounts;
    }

    public void setVistiCounts(int vistiCounts) {
        this.vistiCounts = vistiCounts;
    }

    public int getSaleCounts() {
        return saleCounts;
    }

    public void setSaleCounts(int saleCounts) {
        this.saleCounts = saleCounts;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public int getMinSaleJifun() {
        return minSaleJifun;
    }

    public void setMinSaleJifun(int minSaleJifun) {
        this.minSaleJifun = minSaleJifun;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public Object getShopName() {
        return shopName;
    }

    public void setShopName(Object shopName) {
        this.shopName = shopName;
    }

    public int getIsfavorites() {
        return isfavorites;
    }

    public void setIsfavorites(int isfavorites) {
        this.isfavorites = isfavorites;
    }

    public int getIscheck() {
        return ischeck;
    }

    public void setIscheck(int ischeck) {
        this.ischeck = ischeck;
    }

    public Object getCartNum() {
        return cartNum;
    }

    public void setCartNum(Object cartNum) {
        this.cartNum = cartNum;
    }

    public Object getDescBean() {
        return descBean;
    }

    public void setDescBean(Object descBean) {
        this.descBean = descBean;
    }

    public Object getProList() {
        return proList;
    }

    public void setProList(Object proList) {
        this.proList = proList;
    }

    public List<String> getSpecsList() {
        return specsList;
    }

    /**
     * Passing null clears the field, after which getSpecsList returns null rather than an empty
     * list.
     */
    public void setSpecsList(List<String> specsList) {
        this.specsList = specsList;
    }
}
