package com.ixmerex.mbstore.bean;

import java.io.Serializable;

public class RandomBargainDetailBean implements Serializable {
    private static final long serialVersionUID = 1L;
    private String id;
    private double nowprice;
    private ProductBean product;

    public String getId() {
        return id;
    }

    public double getNowprice() {
        return nowprice;
    }

    public ProductBean getProduct() {
        return product;
    }

    public static class ProductBean implements Serializable {
        private static final long serialVersionUID = 1L;
        private String id;
        private String productName;
        private String imagePath;

        public String getId() {
            return id;
        }

        public String getProductName() {
            return productName;
        }

        public String getImagePath() {
            return imagePath;
        }
    }
}
