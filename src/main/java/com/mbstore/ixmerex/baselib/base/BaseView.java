/*
 * Declares showing a loading message and hiding it again.
 */
package com.mbstore.ixmerex.baselib.base;

public interface BaseView {
    void showLoading(String msg);

    void dismissLoading();
}
