/*
 * Read-only bargain-list item holding ids, product name, image and description strings, two
 * counters, two prices and buyType. All fields are private with getters and no setters, so the
 * shown code never assigns them.
 */
package com.ixmerex.mbstore.bean;

public class RandomBargainListBean {
    private String id;
    private String ctid;
    private String productName;
    private String picImgs;
    private String description;
    private int saleCounts;
    private int vistiCounts;
    /**
     * Both prices are doubles, so comparing or subtracting them can show binary rounding; for
     * example, 0.3 - 0.1 is not exactly 0.2.
     */
    private double minSalePrice;
    private double nowprice;
    private int buyType;

    public String getId() {
        return id;
    }

    public String getCtid() {
        return ctid;
    }

    public String getProductName() {
        return productName;
    }

    public String getPicImgs() {
        return picImgs;
    }

    public String getDescription() {
        return description;
    }

    public int getSaleCounts() {
        return saleCounts;
    }

    public int getVistiCounts() {
        return vistiCounts;
    }

    public double getMinSalePrice() {
        return minSalePrice;
    }

    public double getNowprice() {
        return nowprice;
    }

    public int getBuyType() {
        return buyType;
    }
}
