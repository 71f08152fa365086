/*
 * Wraps a single int jifun value, read-only.
 */
package com.ixmerex.mbstore.bean;

public class JifunBean {
    private int jifun;

    public int getJifun() {
        return jifun;
    }
}
