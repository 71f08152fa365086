/*
 * Serializable order with shop name, totals, status, express info and its line items. The nested
 * item class is Serializable too, which Java serialization needs before the items list can be
 * written.
 */
package com.ixmerex.mbstore.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 订单，orderStatus 1-6
 */
public class NativeOrderBean implements Serializable {
    /**
     * Fixed at 1 so serialized copies stay compatible when fields are added.
     */
    private static final long serialVersionUID = 1L;
    private String id;
    private String shopName;
    /**
     * orderMoney is a double while jifunpayMoney is an int; they are separate fields of different
     * types.
     */
    private double orderMoney;
    private int jifunpayMoney;
    private int orderStatus;
    private String expressNum;
    private String expressCompany;
    private List<ItemsBean> items;

    public String getId() {
        return id;
    }

    public String getShopName() {
        return shopName;
    }

    public double getOrderMoney() {
        return orderMoney;
    }

    public int getJifunpayMoney() {
        return jifunpayMoney;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public String getExpressNum() {
        return expressNum;
    }

    public String getExpressCompany() {
        return expressCompany;
    }

    public List<ItemsBean> getItems() {
        return items;
    }

    /**
     * Line item with product id, name, spec text, image, quantity and price, carrying its own
     * serialVersionUID.
     */
    public static class ItemsBean implements Serializable {
        private static final long serialVersionUID = 1L;
        private String productId;
        private String productName;
        private String specsName;
        private String productImg;
        private int buyNum;
        private double salePrice;

        public String getProductId() {
            return productId;
        }

        public String getProductName() {
            return productName;
        }

        public String getSpecsName() {
            return specsName;
        }

        public String getProductImg() {
            return productImg;
        }

        public int getBuyNum() {
            return buyNum;
        }

        public double getSalePrice() {
            return salePrice;
        }
    }
}
