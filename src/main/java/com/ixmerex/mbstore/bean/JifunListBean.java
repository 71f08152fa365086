/*
 * Read-only list entry with id, name, image path and minSaleJifun as an int; it has no price
 * field.
 */
package com.ixmerex.mbstore.bean;

public class JifunListBean {
    private String id;
    private String productName;
    private String imagePath;
    private int minSaleJifun;

    public String getId() {
        return id;
    }

    public String getProductName() {
        return productName;
    }

    public String getImagePath() {
        return imagePath;
    }

    public int getMinSaleJifun() {
        return minSaleJifun;
    }
}
