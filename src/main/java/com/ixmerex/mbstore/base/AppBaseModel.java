package com.ixmerex.mbstore.base;

import com.ixmerex.mbstore.net.ApiService;
import com.mbstore.ixmerex.baselib.base.BaseModel;

/**
 * App的Model基类，apiService 为 ApiService 类型
 */
public abstract class AppBaseModel extends BaseModel<ApiService> {
}
