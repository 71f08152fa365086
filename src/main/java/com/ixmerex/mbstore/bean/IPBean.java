package com.ixmerex.mbstore.bean;

public class IPBean {
    private String cip;
    private String cid;
    private String cname;

    public String getCip() {
        return cip;
    }

    public String getCid() {
        return cid;
    }

    public String getCname() {
        return cname;
    }
}
