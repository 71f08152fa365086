/*
 * Payment option with a code and a name; checked is the only setter and holds the local selection.
 */
package com.ixmerex.mbstore.bean;

/**
 * 支付方式 zfb/wx
 */
public class PayWayBean {
    private String payCode;
    private String payName;
    private boolean checked;

    public String getPayCode() {
        return payCode;
    }

    public String getPayName() {
        return payName;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
