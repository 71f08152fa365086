package com.ixmerex.mbstore.net;

import com.mbstore.ixmerex.baselib.common.BaseConstant;
import com.mbstore.ixmerex.baselib.net.retrofit.ApiClient;

/**
 * ApiService 单例
 */
public class ApiServiceFactory {
    private static ApiService apiService;
    private static String host;

    public static synchronized ApiService getApiServiceInstance() {
        // the base address is a setting; build again when it changed
        if (apiService == null || !BaseConstant.getHost().equals(host)) {
            host = BaseConstant.getHost();
            apiService = ApiClient.create(ApiService.class);
        }
        return apiService;
    }
}
