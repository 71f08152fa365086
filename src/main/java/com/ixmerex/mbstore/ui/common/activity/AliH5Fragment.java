/*
 * Shows a web page in a WebView with JavaScript enabled. If a url argument is present it is loaded
 * directly; without one, type "shoppingCart" opens the cart page through AlibcTrade. The arguments
 * come only from newInstance, which stores type, url and itemId in a Bundle.
 */
package com.ixmerex.mbstore.ui.common.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alibaba.baichuan.android.trade.AlibcTrade;
import com.alibaba.baichuan.android.trade.page.AlibcMyCartsPage;
import com.mbstore.ixmerex.baselib.utils.EmptyUtil;
import com.ixmerex.mbstore.R;

/**
 * 淘宝网页（商品页 / 购物车），type 为 "detail" 或 "shoppingCart"
 */
public class AliH5Fragment extends Fragment {

    /**
     * Arguments are kept in a Bundle so that they survive when the fragment is recreated.
     */
    public static AliH5Fragment newInstance(String type, String url, long itemId) {
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        bundle.putString("url", url);
        bundle.putLong("itemId", itemId);
        AliH5Fragment fragment = new AliH5Fragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ali_h5, container, false);
        WebView webView = (WebView) view.findViewById(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // a browser.
        webView.setWebViewClient(new WebViewClient());
        // A null arguments Bundle is treated as no url.
        String url = getArguments() == null ? null : getArguments().getString("url");
        // 淘宝购物车（"shoppingCart"，无 url）由百川 SDK 在此 WebView 中打开
        if (!EmptyUtil.isEmpty(url)) {
            webView.loadUrl(url);
        } else if ("shoppingCart".equals(getArguments().getString("type"))) {
            AlibcTrade.show(webView, new AlibcMyCartsPage());
        }
        return view;
    }
}
