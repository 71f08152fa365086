/*
 * Public-field holder for a push notification payload parsed from JSON; every field, including id
 * and flag, is declared as a String.
 */
package com.ixmerex.mbstore.bean;

public class NotificationBean {
    /**
     *
     *      {"clickType":"h5","id":7640562,"type":"notice",
     *      "clickParameter":"http://shop.example/h5/pages/productDetails/productDetails.html?productId=6180478",
     *      "flag":false,"title":"乒乓球拍纯手工专业乒乓球拍","text":"你收藏的商品已降价了，赶快来抢购吧！"}
     */

    public String clickType;//2    1 ：跳转主页  2：H5
    public String id;
    public String type;//1:推送消息 2.验证码消息
    public String clickParameter;
    public String flag;
    public String title;
    public String text;

}
