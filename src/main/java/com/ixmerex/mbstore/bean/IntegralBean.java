/*
 * Holds jifun as a String, unlike the int in JifunBean.
 */
package com.ixmerex.mbstore.bean;

public class IntegralBean {
    private String jifun;

    public String getJifun() {
        return jifun;
    }
}
