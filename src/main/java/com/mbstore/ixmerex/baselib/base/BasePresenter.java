/*
 * Holds the model and view a screen attaches and picks a Context from the view. It collects
 * request subscriptions so that detachView can cancel them all at once.
 */
package com.mbstore.ixmerex.baselib.base;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;

import com.mbstore.ixmerex.baselib.App;
import com.mbstore.ixmerex.baselib.net.retrofit.ApiCallback;
import com.mbstore.ixmerex.baselib.net.retrofit.ApiClient;

import rx.Observable;
import rx.subscriptions.CompositeSubscription;

/**
 * Presenter基类：持有model/view，管理网络请求的订阅
 */
public class BasePresenter<M, V> {
    protected M model;
    protected V view;
    protected Context mContext;
    private CompositeSubscription mCompositeSubscription;

    public void attachView(M model, V view) {
        this.model = model;
        this.view = view;
        if (view instanceof Activity) {
            // Falls back to the application Context when the view is neither an Activity nor an
            // attached Fragment. A Fragment whose getActivity() is null takes this fallback.
            mContext = (Activity) view;
        } else if (view instanceof Fragment && ((Fragment) view).getActivity() != null) {
            mContext = ((Fragment) view).getActivity();
        } else {
            mContext = App.appContext;
        }
    }

    /** 界面销毁时调用：取消所有请求 */
    public void detachView() {
        if (mCompositeSubscription != null) {
            mCompositeSubscription.unsubscribe();
            // An unsubscribed CompositeSubscription unsubscribes anything added to it later.
            // Nulling the field lets a later addSubscription start a fresh one.
            mCompositeSubscription = null;
        }
    }

    protected <T> void addSubscription(Observable<T> observable, ApiCallback<T> callback) {
        if (mCompositeSubscription == null) {
            mCompositeSubscription = new CompositeSubscription();
        }
        mCompositeSubscription.add(ApiClient.request(observable, callback));
    }
}
