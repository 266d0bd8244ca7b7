// Stand-in for MVPArms (com.jess.arms): builds Retrofit (OkHttp, Gson, RxJava2) from the GlobalConfigModule and caches its services.
package com.jess.arms.integration;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.jess.arms.di.module.GlobalConfigModule;
import com.jess.arms.http.GlobalHttpHandler;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RepositoryManager implements IRepositoryManager {
    private final GlobalConfigModule mConfig;
    private final Gson mGson;
    private final Map<Class<?>, Object> mRetrofitServiceCache = new HashMap<>();
    private Retrofit mRetrofit;

    public RepositoryManager(GlobalConfigModule config, Gson gson) {
        mConfig = config;
        mGson = gson;
    }

    @NonNull
    @Override
    public synchronized <T> T obtainRetrofitService(@NonNull Class<T> service) {
        // Retrofit is built here on the first call, from the config's handler, interceptors and
        // base URL, whereas MVPArms has Dagger inject a Retrofit that its ClientModule builds.
        if (mRetrofit == null) {
            mRetrofit = buildRetrofit();
        }
        Object retrofitService = mRetrofitServiceCache.get(service);
        if (retrofitService == null) {
            retrofitService = mRetrofit.create(service);
            mRetrofitServiceCache.put(service, retrofitService);
        }
        return service.cast(retrofitService);
    }

    private Retrofit buildRetrofit() {
        OkHttpClient.Builder client = new OkHttpClient.Builder();
        GlobalHttpHandler handler = mConfig.globalHttpHandler();
        if (handler != null) {
            // 请求前交给 handler，响应体以不消耗的方式读出后交给 handler
            client.addInterceptor(chain -> {
                Response response = chain.proceed(handler.onHttpRequestBefore(chain, chain.request()));
                return handler.onHttpResultResponse(response.peekBody(Long.MAX_VALUE).string(), chain, response);
            });
        }
        for (Interceptor interceptor : mConfig.interceptors()) {
            client.addInterceptor(interceptor);
        }
        return new Retrofit.Builder()
                .baseUrl(mConfig.baseUrl())
                .client(client.build())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(mGson))
                .build();
    }
}
