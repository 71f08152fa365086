/*
 * Read-only id and price pair; nowprice is a double here, unlike BarginBean's String.
 */
package com.ixmerex.mbstore.bean;

public class CheckCommodityBean {
    private String id;
    private double nowprice;

    public String getId() {
        return id;
    }

    public double getNowprice() {
        return nowprice;
    }
}
