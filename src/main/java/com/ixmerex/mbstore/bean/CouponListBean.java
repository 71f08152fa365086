/*
 * Data holder for one coupon, with bookkeeping fields, text fields, money and point amounts,
 * counts, times and a status. It is Serializable, so an instance can be put into an Intent or
 * Bundle, and it implements MultiItemEntity, so a multi-type adapter shows it with view type 3.
 * Every other member is a field with its getter and setter.
 */
package com.ixmerex.mbstore.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

public class CouponListBean  implements Serializable,MultiItemEntity {


    /**
     * id : 8252059
     * createTime : 1510820102000
     * updateTime : 1510820102000
     * mark :
     * systemName :
     * deleteFlag : 0
     * titles :
     * introduce :
     * content : testqaw
     * buyMoney : 0
     * buyJifun : 0
     * moneys : 111
     * jifun : 0
     * useMo : 9999999
     * noJson : null
     * yesJson : null
     * types : 1
     * typeName : null
     * shopId : null
     * quantity : 1
     * saleCounts : 0
     * canuseTime : 1510786181000
     * sellerTime : 1510786181000
     * status : 1
     */

    private String id;
    /**
     * createTime, updateTime, canuseTime and sellerTime are longs; values like the sample's
     * thirteen-digit numbers exceed int range.
     */
    private long createTime;
    private long updateTime;
    private String mark;
    private String systemName;
    private int deleteFlag;
    private String titles;
    private String introduce;
    private String content;
    /**
     * Money amounts are doubles, while the point counts buyJifun and jifun are ints, so a
     * fractional point value cannot be stored.
     */
    private double buyMoney;
    private int buyJifun;
    private double moneys;
    private int jifun;
    private double useMo;
    /**
     * Typed as Object so that any JSON shape can be stored, including the nulls in the sample
     * above; readers must cast or convert the value themselves.
     */
    private Object noJson;
    private Object yesJson;
    private int types;
    private Object typeName;
    private Object shopId;
    /**
     * quantity and saleCounts are plain counts; no bound or relation between them is checked here.
     */
    private int quantity;
    private int saleCounts;
    private long canuseTime;
    private long sellerTime;
    /**
     * Raw status code whose meanings are decided by the code that reads it.
     */
    private int status;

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

    public String getMark() {
        return mark;
    }

    public void setMark(String mark) {
        this.mark = mark;
    }

    public String getSystemName() {
        return systemName;
    }

    public void setSystemName(String systemName) {
        this.systemName = systemName;
    }

    public int getDeleteFlag() {
        return deleteFlag;
    }

    public void setDeleteFlag(int deleteFlag) {
        this.deleteFlag = deleteFlag;
    }

    public String getTitles() {
        return titles;
    }

    public void setTitles(String titles) {
        this.titles = titles;
    }

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public double getBuyMoney() {
        return buyMoney;
    }

    public void setBuyMoney(double buyMoney) {
        this.buyMoney = buyMoney;
    }

    public int getBuyJifun() {
        return buyJifun;
    }

    public void setBuyJifun(int buyJifun) {
        this.buyJifun = buyJifun;
    }

    public double getMoneys() {
        return moneys;
    }

    public void setMoneys(double moneys) {
        this.moneys = moneys;
    }

    public int getJifun() {
        return jifun;
    }

    public void setJifun(int jifun) {
        this.jifun = jifun;
    }

    public double getUseMo() {
        return useMo;
    }

    public void setUseMo(double useMo) {
        this.useMo = useMo;
    }

    /**
     * Returns the stored Object as is; for a JSON-parsed value this is null when the field was
     * null in the source.
     */
    public Object getNoJson() {
        return noJson;
    }

    public void setNoJson(Object noJson) {
        this.noJson = noJson;
    }

    public Object getYesJson() {
        return yesJson;
    }

    public void setYesJson(Object yesJson) {
        this.yesJson = yesJson;
    }

    public int getTypes() {
        return types;
    }

    public void setTypes(int types) {
        this.types = types;
    }

    public Object getTypeName() {
        return typeName;
    }

    public void setTypeName(Object typeName) {
        this.typeName = typeName;
    }

    public Object getShopId() {
        return shopId;
    }

    public void setShopId(Object shopId) {
        this.shopId = shopId;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public int getSaleCounts() {
        return saleCounts;
    }

    public void setSaleCounts(int saleCounts) {
        this.saleCounts = saleCounts;
    }

    public long getCanuseTime() {
        return canuseTime;
    }

    public void setCanuseTime(long canuseTime) {
        this.canuseTime = canuseTime;
    }

    public long getSellerTime() {
        return sellerTime;
    }

    public void setSellerTime(long sellerTime) {
        this.sellerTime = sellerTime;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * The multi-item adapter picks this row's layout by this value. 3 must match the type
     * registered with the adapter and differ from other beans' types, such as 5 in
     * CommodityListTitleBean.
     */
    @Override
    public int getItemType() {
        return 3;
    }

}
