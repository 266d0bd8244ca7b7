// Stand-in for MVPArms (com.jess.arms): the settings that a ConfigModule gives (base URL, interceptors, HTTP and error handlers).
package com.jess.arms.di.module;

import com.jess.arms.http.BaseUrl;
import com.jess.arms.http.GlobalHttpHandler;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;
import okhttp3.Interceptor;

public class GlobalConfigModule {
    private final Builder mBuilder;

    private GlobalConfigModule(Builder builder) {
        mBuilder = builder;
    }

    public static Builder builder() {
        return new Builder();
    }

    public String baseUrl() {
        // This throws a NullPointerException when no BaseUrl was set, because the stub has no
        // fallback, and unlike MVPArms it offers no way to pass a plain URL string.
        return mBuilder.baseUrl.url().toString();
    }

    public GlobalHttpHandler globalHttpHandler() {
        return mBuilder.handler;
    }

    public ResponseErrorListener responseErrorListener() {
        return mBuilder.responseErrorListener;
    }

    public List<Interceptor> interceptors() {
        return mBuilder.interceptors;
    }

    public static final class Builder {
        private BaseUrl baseUrl;
        private GlobalHttpHandler handler;
        private ResponseErrorListener responseErrorListener;
        private final List<Interceptor> interceptors = new ArrayList<>();

        private Builder() {
        }

        public Builder baseurl(BaseUrl baseUrl) {
            this.baseUrl = baseUrl;
            return this;
        }

        public Builder globalHttpHandler(GlobalHttpHandler handler) {
            this.handler = handler;
            return this;
        }

        public Builder responseErrorListener(ResponseErrorListener listener) {
            this.responseErrorListener = listener;
            return this;
        }

        public Builder addInterceptor(Interceptor interceptor) {
            interceptors.add(interceptor);
            return this;
        }

        public GlobalConfigModule build() {
            return new GlobalConfigModule(this);
        }
    }
}
