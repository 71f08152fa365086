/*
 * Read-only coupon detail: id, title, image path, price as a double and a description, with
 * getters only.
 */
package com.ixmerex.mbstore.bean;

public class CouponDetailBean {
    private String id;
    private String title;
    private String imagePath;
    private double price;
    private String description;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getImagePath() {
        return imagePath;
    }

    public double getPrice() {
        return price;
    }

    public String getDescription() {
        return description;
    }
}
