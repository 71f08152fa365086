/*
 * Shows a web page inside a WebView. onCreate wires the back control, enables JavaScript and DOM
 * storage, keeps link navigation inside the view, copies each page title into the screen title,
 * then loads the "h5_url" extra. onBackPressed steps back through the WebView's history before it
 * leaves the screen.
 */
package com.ixmerex.mbstore.ui.common.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.mbstore.ixmerex.baselib.utils.EmptyUtil;
import com.ixmerex.mbstore.R;
import com.ixmerex.mbstore.base.BaseActivity;

/**
 * 网页：打开 "h5_url"，标题取网页标题
 */
public class H5Activity extends BaseActivity {
    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_h5);
        setBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        webView = (WebView) findViewById(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // With a plain WebViewClient set, links are loaded inside this WebView rather than handed
        // to another app.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                setTitle(EmptyUtil.checkString(title));
            }
        });
        // If the extra is absent or empty, nothing is loaded and the view stays blank.
        String url = getIntent().getStringExtra("h5_url");
        if (!EmptyUtil.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }

    @Override
    public void onBackPressed() {
        // Back first steps through pages visited in the WebView; the screen closes only when there
        // is no page left to go back to.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
