/*
 * Builds Retrofit services against BaseConstant's host using one shared OkHttpClient. That
 * client's interceptor appends the login token, device id, channel and version code as query
 * parameters to every request. request subscribes an Observable on the IO scheduler and delivers
 * results on the main thread. It turns errors into short user-facing messages before calling
 * onFinish.
 */
package com.mbstore.ixmerex.baselib.net.retrofit;

import com.mbstore.ixmerex.baselib.App;
import com.mbstore.ixmerex.baselib.common.BaseConstant;
import com.mbstore.ixmerex.baselib.utils.LogUtil;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.HttpException;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Retrofit 客户端：每个请求带上 token/imei/channel/version 公共参数
 */
public class ApiClient {
    /**
     * Created lazily once and shared by every service that create builds.
     */
    private static OkHttpClient okHttpClient;

    /** 按 BaseConstant.getHost() 创建接口 */
    public static <S> S create(Class<S> service) {
        // A new Retrofit is built on each call and reads the host at that moment. A changed
        // mbstore.api property therefore applies only to services created afterwards.
        return new Retrofit.Builder()
                .baseUrl(BaseConstant.getHost())
                .client(getOkHttpClient())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build()
                .create(service);
    }

    /**
     * Synchronized so that concurrent first calls still create a single client.
     */
    private static synchronized OkHttpClient getOkHttpClient() {
        if (okHttpClient == null) {
            okHttpClient = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(20, TimeUnit.SECONDS)
                    .addInterceptor(new Interceptor() {
                        @Override
                        public okhttp3.Response intercept(Chain chain) throws IOException {
                            Request request = chain.request();
                            // Values are read per request, so a login or logout takes effect on
                            // the next call. addQueryParameter appends, so a request that already
                            // carries one of these names ends up with two.
                            HttpUrl url = request.url().newBuilder()
                                    .addQueryParameter("token", App.getUserToken())
                                    .addQueryParameter("imei", App.imei == null ? "" : App.imei)
                                    .addQueryParameter("channel", App.appContext == null ? "" : App.getChannel(App.appContext))
                                    .addQueryParameter("version", App.appContext == null ? "" : String.valueOf(App.getVersionCode(App.appContext)))
                                    .build();
                            return chain.proceed(request.newBuilder().url(url).build());
                        }
                    })
                    .build();
        }
        return okHttpClient;
    }

    /** IO线程请求，主线程回调 */
    public static <T> Subscription request(Observable<T> observable, final ApiCallback<T> callback) {
        return observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<T>() {
                    @Override
                    public void onNext(T t) {
                        callback.onSuccess(t);
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtil.e("request failed: " + e);
                        String msg;
                        // Example: a 500 response gives the server message with code 500, and a
                        // timeout or lost connection (IOException) gives the network message.
                        // Anything else gives its own message, or a generic one when that message
                        // is null.
                        if (e instanceof HttpException) {
                            msg = "服务器异常(" + ((HttpException) e).code() + ")";
                        } else if (e instanceof IOException) {
                            msg = "网络连接失败，请检查网络";
                        } else {
                            msg = e.getMessage() == null ? "请求失败" : e.getMessage();
                        }
                        callback.onFailure(msg);
                        // RxJava does not call onCompleted after onError, so onFinish must be
                        // called here.
                        callback.onFinish();
                    }

                    @Override
                    public void onCompleted() {
                        // On success, onFinish runs after onSuccess once the stream completes.
                        callback.onFinish();
                    }
                });
    }
}
