/*
 * Receives a request's result on success or a readable message on failure.
 */
package com.mbstore.ixmerex.baselib.net.retrofit;

/**
 * 网络请求回调：成功或失败之后都会调用 onFinish
 */
public abstract class ApiCallback<T> {
    public abstract void onSuccess(T model);

    public abstract void onFailure(String msg);

    public abstract void onFinish();
}
