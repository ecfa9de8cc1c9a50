/*
 * Builds a Retrofit service for one API interface on each request and runs the request through
 * RxJava, sending results to callbacks with an optional loading dialog. initRetrofitHttp must run
 * first to create the single instance that holds the base URL, the interface class and a disk
 * cache; getInstance returns that instance. Each doHttpDeal call builds a fresh OkHttp client
 * whose timeout and caching follow its arguments. It then asks the ObservableProvider for the
 * call, maps the result through BaseResponse, and delivers it to a ProgressSubscriber on the main
 * thread.
 */
package com.rallario.core.http.http;

import android.content.Context;
import android.util.Log;

import com.rallario.core.http.interceptor.CacheInterceptor;
import com.rallario.core.http.listener.HttpResponseProvider;
import com.rallario.core.http.response.BaseResponse;
import com.rallario.core.http.subscribers.ProgressSubscriber;
import com.rallario.core.listener.ObservableProvider;
import com.rallario.core.mvp.BaseActivity;
import com.rallario.core.utils.FileManager;
import com.trello.rxlifecycle.ActivityEvent;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class HttpManager<H> {
    /**
     * Shared by all calls and measured in seconds. A positive timeout passed to buildService
     * overwrites it, so a later call passing 0 reuses the last value: passing 10 and then 0 gives
     * 10 seconds both times.
     */
    private static int DEFAULT_TIMEOUT = 6;
    private String baseUrl;
    private Class<H> hClass;
    private static HttpManager INSTANCE;
    private File cacheDirectory;
    private Cache cache;
    /**
     * Double-checked creation means only the first call sets the base URL and interface class;
     * later calls with other values are ignored.
     */
    public static <H> void initRetrofitHttp(Class<H> clazz, String baseUrl) {
        if (INSTANCE == null) {
            synchronized (HttpManager.class) {
                if (INSTANCE == null) {
                    INSTANCE = new HttpManager(clazz, baseUrl);
                }
            }
        }
    }
    private HttpManager(Class<H> clazz, String baseUrl) {
        this.hClass = clazz;
        this.baseUrl = baseUrl;
        cacheDirectory = new File(FileManager.getRootDir(), "HttpCache");
        // The cache lives in an HttpCache folder under the app root directory and is capped at 50
        // * 1024 * 1024 = 52,428,800 bytes; every client built with caching on shares it.
        cache = new Cache(cacheDirectory, 50 * 1024 * 1024);
    }
    /**
     * Builds a new OkHttp client and Retrofit on each call, so the timeout and cache choice apply
     * per request; connect, read and write all get the same timeout.
     */
    private H buildService(int time, boolean isOpenCache) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
        // BODY level logs full request and response bodies; it is used only when the HttpManager
        // log tag is enabled at DEBUG level.
        httpLoggingInterceptor.setLevel(Log.isLoggable("HttpManager", Log.DEBUG)
                ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);
        builder.addInterceptor(httpLoggingInterceptor);
        getAppToken();
        // CacheInterceptor is registered both as an application interceptor and as a network
        // interceptor, so it sees both the cached response and the network response.
        if (isOpenCache) {
            builder.cache(cache);
            builder.addInterceptor(new CacheInterceptor());
            builder.addNetworkInterceptor(new CacheInterceptor());
        }
        if (time > 0) {
            DEFAULT_TIMEOUT = time;
        }
        builder.connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS);
        builder.readTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS);
        builder.writeTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS);
        OkHttpClient httpClient = builder.build();
        Retrofit retrofit = new Retrofit.Builder()
                .client(httpClient)
                .addConverterFactory( GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .baseUrl(baseUrl)
                .build();
        // Retrofit implements the interface stored in hClass, and doHttpDeal casts the result to
        // its own type parameter.
        return retrofit.create(hClass);
    }
    private String getAppToken(){
        return null;
    }

    /**
     * Returns null until initRetrofitHttp has run.
     */
    public static HttpManager getInstance() {
        return INSTANCE;
    }

    public <B, H> void doHttpDeal(Context activity, boolean isShow, boolean useCache, int timeOut, HttpResponseProvider<B> httpResponseProvider, ObservableProvider<H> observableProvider) {
        H service = (H) buildService(timeOut, useCache);
        try {
            // When the context is not a BaseActivity this cast throws ClassCastException, and the
            // catch branch runs the same chain without lifecycle binding.
            BaseActivity baseActivity = (BaseActivity) activity;
            BaseResponse<B> baseResponse = new BaseResponse(new ProgressSubscriber<B>(httpResponseProvider, activity, isShow), observableProvider);
            // The request runs and is unsubscribed on the IO scheduler, while the BaseResponse map
            // and the subscriber callbacks run on the Android main thread; with a BaseActivity the
            // subscription ends when the activity is destroyed.
            baseResponse.getObservable(service)
                    .compose(baseActivity.bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .map(baseResponse)
                    .subscribe(baseResponse.getSubscirber())
            ;
        } catch (Exception e) {
            // 非BaseActivity时不绑定生命周期
            BaseResponse<B> baseResponse = new BaseResponse(new ProgressSubscriber<B>(httpResponseProvider, activity, isShow), observableProvider);
            baseResponse.getObservable(service)
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .map(baseResponse)
                    .subscribe(baseResponse.getSubscirber())
            ;
        }

    }
}
