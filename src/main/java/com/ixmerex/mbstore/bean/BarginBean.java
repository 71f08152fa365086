/*
 * Read-only bargain record with its prices, end time, state and a nested product summary.
 */
package com.ixmerex.mbstore.bean;

/**
 * 砍价记录，state 0 进行中
 */
public class BarginBean {
    private String id;
    /**
     * cutprice and nowprice are Strings while minSalePrice is a double, so the string values must
     * be parsed before any arithmetic with it.
     */
    private String cutprice;
    private String nowprice;
    private double minSalePrice;
    private long endTime;
    private int state;
    private ProductBean product;

    public String getId() {
        return id;
    }

    public String getCutprice() {
        return cutprice;
    }

    public String getNowprice() {
        return nowprice;
    }

    public double getMinSalePrice() {
        return minSalePrice;
    }

    public long getEndTime() {
        return endTime;
    }

    public int getState() {
        return state;
    }

    public ProductBean getProduct() {
        return product;
    }

    /**
     * Slim product summary per record; imgs is a single String, not a list.
     */
    public static class ProductBean {
        private String id;
        private String productName;
        private String imgs;

        public String getId() {
            return id;
        }

        public String getProductName() {
            return productName;
        }

        public String getImgs() {
            return imgs;
        }
    }
}
