/*
 * Application subclass that, in onCreate, starts the video player, file downloader, push service,
 * image loading, the X5 web core and the WeChat API, then publishes itself through a static
 * accessor.
 */
package com.rallario.lazyshop.config;

import android.content.Context;

import cn.jpush.android.api.JPushInterface;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.liulishuo.filedownloader.FileDownloader;
import com.rallario.core.BaseApplication;
import com.rallario.core.listener.DataConfigProvider;
import com.rallario.lazyshop.video.VideoManger;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.smtt.sdk.QbSdk;

public class LazyShopApp extends BaseApplication {

    /**
     * Assigned in onCreate, so getInstance returns null if called before the framework has created
     * the application.
     */
    private static LazyShopApp myApp;
    public static final String WX_APP_ID = "YOUR_WX_APP_ID";
    private IWXAPI api;

    @Override
    public void onCreate() {
        super.onCreate();
        myApp = this;
        VideoManger.initIjkPlayer();
        FileDownloader.init(this);
        JPushInterface.setDebugMode(false);
        JPushInterface.init(this);

        Fresco.initialize(this);

        initX5(this);

        // The same WX_APP_ID creates the handle and registers the app with it.
        api = WXAPIFactory.createWXAPI(this, WX_APP_ID);
        api.registerApp(WX_APP_ID);
    }

    public static LazyShopApp getInstance() {
        return myApp;
    }

    @Override
    protected DataConfigProvider dataConfig() {
        return new DataCofig();
    }

    private static void initX5(Context context) {
        // Both callbacks are empty, so the outcome of X5 initialisation is not observed.
        QbSdk.PreInitCallback cb = new QbSdk.PreInitCallback() {
            @Override
            public void onCoreInitFinished() {

            }

            @Override
            public void onViewInitFinished(boolean b) {

            }
        };

        QbSdk.initX5Environment(context, cb);
    }

}
