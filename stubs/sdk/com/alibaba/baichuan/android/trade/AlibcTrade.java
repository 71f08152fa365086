/** Stand-in for the Alibaba Baichuan trade SDK's page display (not served by any registry): no Taobao here, so the cart shows as a plain local page naming it. */
package com.alibaba.baichuan.android.trade;

import android.webkit.WebView;

import com.alibaba.baichuan.android.trade.page.AlibcMyCartsPage;

public class AlibcTrade {
    public static void show(WebView webView, AlibcMyCartsPage page) {
        webView.loadDataWithBaseURL(null, "<html><body><h3>淘宝购物车</h3></body></html>", "text/html", "utf-8", null);
    }
}
