/*
 * Generic response envelope whose redata payload is held as a plain Object. It is converted on
 * demand into a typed bean or a generic collection by serializing it back to JSON with Gson and
 * parsing the result.
 */
package com.ixmerex.mbstore.bean;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.mbstore.ixmerex.baselib.utils.EmptyUtil;
import com.mbstore.ixmerex.baselib.utils.LogUtil;

import java.lang.reflect.Type;

public class CommonBean {
    private String recode;//返回码，200为正确返回
    private String remsg;
    private Object redata;

    public boolean isSucceed() {
        return TextUtils.equals(recode, "200");
    }

    public String getRecode() {
        return recode;
    }

    public void setRecode(String recode) {
        this.recode = recode;
    }

    public String getRemsg() {
        return remsg;
    }

    public void setRemsg(String remsg) {
        this.remsg = remsg;
    }


    /**
     * Round-trips redata through JSON so that whatever shape it holds, such as a map, becomes an
     * instance of clazz; null redata yields null.
     */
    public <E> E getResultBean(Class<E> clazz) {
        if (redata == null) {
            return null;
        }
        LogUtil.i("getView", redata.toString());
        Gson gson = new GsonBuilder().create();
        return gson.fromJson(gson.toJson(redata), clazz);
    }


    public <T> T getListResultBean(final TypeToken<T> typeToken) {
        // Also returns null when the string form of redata is empty.
        if (redata == null || EmptyUtil.isEmpty(redata.toString())) {
            return null;
        }
        // TypeToken carries the full generic type, so an element type such as the one in
        // List<CouponListBean> survives erasure.
        Type type = typeToken.getType();
        Gson gson = new GsonBuilder().create();
        String json = gson.toJson(redata);
        return gson.fromJson(json, type);

    }

    public void setRedata(Object redata) {
        this.redata = redata;
    }

    public Object getRedata() {
        return redata;
    }
}
