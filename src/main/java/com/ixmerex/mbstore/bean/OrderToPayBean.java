/*
 * Serializable payment request holding its own id, the order ids and the amount as a double.
 */
package com.ixmerex.mbstore.bean;

import java.io.Serializable;

/**
 * 待支付订单，orderId 为逗号分隔的订单号
 */
public class OrderToPayBean implements Serializable {
    /**
     * Kept at 1 so serialized copies stay compatible across added fields.
     */
    private static final long serialVersionUID = 1L;
    private String id;
    private String orderId;
    private double payMoney;

    public String getId() {
        return id;
    }

    public String getOrderId() {
        return orderId;
    }

    public double getPayMoney() {
        return payMoney;
    }
}
