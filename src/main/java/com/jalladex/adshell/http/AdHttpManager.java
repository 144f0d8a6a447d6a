package com.jalladex.adshell.http;

import com.google.gson.Gson;

import h.h.a.a.f_2;
import h.r.a.e;

import java.util.concurrent.TimeUnit;

import k.b.a_2;

import n.u;
import n.z.a.h_2;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public class AdHttpManager {

    private static final long DEFAULT_CONNECTION_TIMEOUT_SECONDS = 60L;

    private static AdHttpManager sInstance;

    private AdHttpService mHttpService;

    private AdHttpManager() {

    }

    private <T> T create(Class<? extends T> service) {
        OkHttpClient.Builder httpClientBuilder = new OkHttpClient.Builder()
                .connectTimeout(DEFAULT_CONNECTION_TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .readTimeout(DEFAULT_CONNECTION_TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .writeTimeout(DEFAULT_CONNECTION_TIMEOUT_SECONDS, TimeUnit.SECONDS);
        try {
            final HttpsUtil.SSLParams sslParams = HttpsUtil.getSslSocketFactory();
            httpClientBuilder
                    .sslSocketFactory(sslParams.sSLSocketFactory, sslParams.trustManager);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (f_2.b(e.f().g())) {
            for (Interceptor interceptor : e.f().g()) {
                httpClientBuilder.addInterceptor(interceptor);
            }
        }
        if (e.f().d().isDebug()) {
            a_2 debugInterceptor = new a_2();
            debugInterceptor.d(a_2.a_3.BODY);
            httpClientBuilder.addInterceptor(debugInterceptor);
        }
        final OkHttpClient okHttpClient = httpClientBuilder.build();

        final Gson gson = new Gson();
        u.b retrofitBuilder = new u.b()
                .c(e.f().d()
                        .getBaseServerUrl())
                .g(okHttpClient)
                .b(n.a0.a.a_2.a(gson))
                .a(h_2.d());
        return retrofitBuilder.e().b(service);
    }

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

    public AdHttpService getAdService() {
        if (mHttpService == null) {
            mHttpService = create(AdHttpService.class);
        }
        return mHttpService;
    }
}
