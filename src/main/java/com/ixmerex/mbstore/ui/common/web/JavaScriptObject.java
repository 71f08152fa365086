package com.ixmerex.mbstore.ui.common.web;

import android.app.Activity;

/**
 * 网页中 js 调用的 app 对象（页面里的 "app."）
 */
public class JavaScriptObject {
    public JavaScriptObject(Activity activity) {
    }
}
