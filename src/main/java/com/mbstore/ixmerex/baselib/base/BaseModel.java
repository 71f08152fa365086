/*
 * Holds the API service of type S that subclasses call.
 */
package com.mbstore.ixmerex.baselib.base;

/**
 * Model基类，持有网络接口
 */
public class BaseModel<S> {
    protected S apiService;

    public void setService(S service) {
        this.apiService = service;
    }
}
