/*
 * Read-only product list row: id, name, image path, minimum price as a double and sales count, a
 * subset of the detail bean's top-level fields.
 */
package com.ixmerex.mbstore.bean;

public class NativeCommodityListBean {
    private String id;
    private String productName;
    private String imagePath;
    private double minSalePrice;
    private int saleCounts;

    public String getId() {
        return id;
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

    public int getSaleCounts() {
        return saleCounts;
    }
}
