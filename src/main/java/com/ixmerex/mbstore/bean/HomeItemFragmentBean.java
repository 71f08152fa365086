/*
 * Read-only list item whose snake_case field names are kept as they stand so name-based mapping
 * finds them; every value, even the price, is a String.
 */
package com.ixmerex.mbstore.bean;

public class HomeItemFragmentBean {
    /**
     * A String here but a long in IntentBean, so passing it across needs conversion.
     */
    private String num_iid;
    private String title;
    private String pict_url;
    private String zk_final_price;
    private String coupon_info;
    private String coupon_click_url;
    private String item_url;

    public String getNum_iid() {
        return num_iid;
    }

    public String getTitle() {
        return title;
    }

    public String getPict_url() {
        return pict_url;
    }

    public String getZk_final_price() {
        return zk_final_price;
    }

    public String getCoupon_info() {
        return coupon_info;
    }

    public String getCoupon_click_url() {
        return coupon_click_url;
    }

    public String getItem_url() {
        return item_url;
    }
}
