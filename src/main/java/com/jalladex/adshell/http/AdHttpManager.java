/*
 * Builds the Retrofit client for AdHttpService once and hands it out through a lazily created
 * singleton. create assembles OkHttp with timeouts, an SSL factory, extra interceptors and
 * optional body logging. The base URL comes from e.f().d().getBaseServerUrl(), and responses are
 * converted with Gson into RxJava3 Observables.
 */
package com.jalladex.adshell.http;

import com.google.gson.Gson;

import com.blankj.utilcode.util.CollectionUtils;

import h.r.a.e;

import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class AdHttpManager {

    /**
     * Used for the connect, read and write timeouts alike, so each phase of a call may take up to
     * 60 seconds.
     */
    private static final long DEFAULT_CONNECTION_TIMEOUT_SECONDS = 60L;

    private static AdHttpManager sInstance;

    /**
     * Created on the first getAdService call and reused after that; the interceptor and logging
     * settings read at that moment stay fixed for this instance.
     */
    private AdHttpService mHttpService;

    private AdHttpManager() {

    }

    private <T> T create(Class<? extends T> service) {
        OkHttpClient.Builder httpClientBuilder = new OkHttpClient.Builder()
                .connectTimeout(DEFAULT_CONNECTION_TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .readTimeout(DEFAULT_CONNECTION_TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .writeTimeout(DEFAULT_CONNECTION_TIMEOUT_SECONDS, TimeUnit.SECONDS);
        // If building the SSL parameters throws, the exception is printed and the builder keeps
        // OkHttp's default socket factory instead of failing.
        try {
            final HttpsUtil.SSLParams sslParams = HttpsUtil.getSslSocketFactory();
            httpClientBuilder
                    .sslSocketFactory(sslParams.sSLSocketFactory, sslParams.trustManager);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Outside the catch block, e names the imported class again, not the caught exception;
        // every Interceptor in e.f().g() is added in list order.
        if (CollectionUtils.isNotEmpty(e.f().g())) {
            for (Interceptor interceptor : e.f().g()) {
                httpClientBuilder.addInterceptor(interceptor);
            }
        }
        // Full request and response bodies are logged only when isDebug() on e.f().d() is true at
        // the moment the client is built.
        if (e.f().d().isDebug()) {
            HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
            loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
            httpClientBuilder.addInterceptor(loggingInterceptor);
        }
        final OkHttpClient okHttpClient = httpClientBuilder.build();

        final Gson gson = new Gson();
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder()
                .baseUrl(e.f().d()
                        .getBaseServerUrl())
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create());
        return retrofitBuilder.build().create(service);
    }

    /**
     * Creates the single instance on first call; the null check is repeated inside the lock so two
     * threads racing past the outer check still create only one.
     */
    public static AdHttpManager getInstance() {
        if (sInstance == null) {
            synchronized (AdHttpManager.class) {
                if (sInstance == null) {
                    sInstance = new AdHttpManager();
                }
            }
        }
        return sInstance;
    }

    /**
     * Builds the Retrofit service the first time and returns the same object on every later call.
     */
    public AdHttpService getAdService() {
        if (mHttpService == null) {
            mHttpService = create(AdHttpService.class);
        }
        return mHttpService;
    }
}
