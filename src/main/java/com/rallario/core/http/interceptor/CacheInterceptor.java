package com.rallario.core.http.interceptor;

import com.rallario.core.BaseApplication;
import com.rallario.core.utils.CommonUtils;

import java.io.IOException;

import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Cache rules for requests made with caching on. Offline, a request is answered from the cache
 * only (OkHttp answers 504 when nothing is cached). Online, it goes to the network and the reply is
 * marked "max-age=0", so the stored copy is never used while online and serves only later offline
 * requests.
 */
public class CacheInterceptor implements Interceptor {

    private static final int MAX_AGE = 0;

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (!CommonUtils.isNetworkConnected(BaseApplication.getInstance())) {
            request = request.newBuilder().cacheControl(CacheControl.FORCE_CACHE).build();
            return chain.proceed(request);
        }
        Response response = chain.proceed(request);
        return response.newBuilder()
                .header("Cache-Control", "public, max-age=" + MAX_AGE)
                .removeHeader("Pragma")
                .build();
    }
}
