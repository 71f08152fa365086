/*
 * Favorite entry with the product's id, name, image and lowest price.
 */
package com.ixmerex.mbstore.bean;

/**
 * 收藏，delete 为本地选中状态
 */
public class CollectListBean {
    /**
     * Identifies the favorite entry itself; productId is a separate value and the two must not be
     * swapped.
     */
    private String id;
    private String productId;
    private String productName;
    private String imagePath;
    private double minSalePrice;
    /**
     * The only field with a setter, so toggling it never touches the server-sourced fields.
     */
    private boolean delete;

    public String getId() {
        return id;
    }

    public String getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }

    public String getImagePath() {
        return imagePath;
    }

    public double getMinSalePrice() {
        return minSalePrice;
    }

    public boolean isDelete() {
        return delete;
    }

    public void setDelete(boolean delete) {
        this.delete = delete;
    }
}
