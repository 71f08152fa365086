/*
 * Read-only order detail with totals and line items. Unlike NativeOrderBean, it is not
 * Serializable, and its items carry lastMoney in place of salePrice and have no productId.
 */
package com.ixmerex.mbstore.bean;

import java.util.List;

public class OrderDetailBean {
    private String id;
    private double orderMoney;
    private int jifunpayMoney;
    private List<ItemsBean> items;

    public String getId() {
        return id;
    }

    public double getOrderMoney() {
        return orderMoney;
    }

    public int getJifunpayMoney() {
        return jifunpayMoney;
    }

    public List<ItemsBean> getItems() {
        return items;
    }

    /**
     * Items hold no product id, so on their own they cannot link back to a product.
     */
    public static class ItemsBean {
        private String productName;
        private String specsName;
        private String productImg;
        private double lastMoney;
        private int buyNum;

        public String getProductName() {
            return productName;
        }

        public String getSpecsName() {
            return specsName;
        }

        public String getProductImg() {
            return productImg;
        }

        public double getLastMoney() {
            return lastMoney;
        }

        public int getBuyNum() {
            return buyNum;
        }
    }
}
