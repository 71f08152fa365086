/** Stand-in for the Alibaba Baichuan trade SDK's Taobao cart page (not served by any registry). */
package com.alibaba.baichuan.android.trade.page;

public class AlibcMyCartsPage {
}
