/*
 * Read-only cart row whose fields are private with getters only and no setters, so the shown code
 * never assigns them.
 */
package com.ixmerex.mbstore.bean;

/**
 * 购物车一行（rest_product_cartList），按店铺排列；ischeck 1 为选中，quantity 为可买数量
 */
public class ShoppingCartBean {
    private String id;
    private String shopId;
    private String shopName;
    private String productName;
    private String imagePath;
    private String priceName;
    /**
     * price is a double, so totals summed from several rows carry floating-point rounding.
     */
    private double price;
    private int jifun;
    private int count;
    private int quantity;
    /**
     * This is an int flag rather than a boolean, and isCheck converts it.
     */
    private int ischeck;

    public String getId() {
        return id;
    }

    public String getShopId() {
        return shopId;
    }

    public String getShopName() {
        return shopName;
    }

    public String getProductName() {
        return productName;
    }

    public String getImagePath() {
        return imagePath;
    }

    public String getPriceName() {
        return priceName;
    }

    public double getPrice() {
        return price;
    }

    public int getJifun() {
        return jifun;
    }

    public int getCount() {
        return count;
    }

    public int getQuantity() {
        return quantity;
    }

    /**
     * Only the value 1 counts as checked; 0, 2 or any other value returns false.
     */
    public boolean isCheck() {
        return ischeck == 1;
    }
}
