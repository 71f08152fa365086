/*
 * Both time and context are plain Strings, so no date parsing happens here.
 */
package com.ixmerex.mbstore.bean;

/**
 * 物流跟踪：一条记录
 */
public class KdMsgBean {
    private String time;
    private String context;

    public String getTime() {
        return time;
    }

    public String getContext() {
        return context;
    }
}
