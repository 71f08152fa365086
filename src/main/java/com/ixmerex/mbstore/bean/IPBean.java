/*
 * Read-only pair of the cip and cname strings, with getters only.
 */
package com.ixmerex.mbstore.bean;

public class IPBean {
    private String cip;
    private String cname;

    public String getCip() {
        return cip;
    }

    public String getCname() {
        return cname;
    }
}
