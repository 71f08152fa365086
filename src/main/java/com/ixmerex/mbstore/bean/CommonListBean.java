/*
 * Public-field holder for one review; video starts as an empty string, not null.
 */
package com.ixmerex.mbstore.bean;

public class CommonListBean {
    public String productId;
    public String reviewContent;
    public String imgs;
    public String video ="";
    public String shopStarts;
    public String specsName;
}
