/** Stand-in for the Alibaba Baichuan trade SDK (not served by any registry): affiliate (taoke) parameters. */
package com.alibaba.baichuan.trade.biz.core.taoke;

public class AlibcTaokeParams {
    public String pid;
    public String adzoneid;
}
