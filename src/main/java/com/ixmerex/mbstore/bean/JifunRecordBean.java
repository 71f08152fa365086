/*
 * Read-only record with a remark, a signed int amount and a creation time.
 */
package com.ixmerex.mbstore.bean;

/**
 * 积分记录：remark 来源（签到、分享、积分支付），jifun 正为获得、负为支出
 */
public class JifunRecordBean {
    private String remark;
    private int jifun;
    /**
     * A raw long; any formatting is left to callers.
     */
    private long createTime;

    public String getRemark() {
        return remark;
    }

    public int getJifun() {
        return jifun;
    }

    public long getCreateTime() {
        return createTime;
    }
}
