/*
 * Supplies the MVPArms options: a base URL taken from a system property, a request interceptor, a
 * global HTTP handler and a response error listener. It also builds a Qiniu upload configuration
 * that points at the same host over plain HTTP.
 */
package com.evtara.fws.app;

import android.content.Context;

import androidx.annotation.NonNull;

import com.jess.arms.di.module.GlobalConfigModule;
import com.jess.arms.integration.ConfigModule;
import com.qiniu.android.common.FixedZone;
import com.qiniu.android.storage.Configuration;

import okhttp3.HttpUrl;

/**
 * App 的 MVPArms 配置（清单 meta-data 声明）：接口地址、请求头、token 过期处理与网络错误提示。
 */
public class GlobalConfiguration implements ConfigModule {
    /** 服务端地址的设置项（系统属性），接口与七牛上传共用，默认本机 */
    public static final String SERVER_PROPERTY = "fws.server";
    public static final String DEFAULT_SERVER = "http://127.0.0.1:8866/";

    public static HttpUrl serverUrl() {
        // A malformed property value makes HttpUrl.get throw an IllegalArgumentException, and this
        // happens on every call.
        return HttpUrl.get(System.getProperty(SERVER_PROPERTY, DEFAULT_SERVER));
    }

    /** 七牛上传配置：固定上传到设置项的主机 */
    public static Configuration qiniuConfiguration() {
        HttpUrl url = serverUrl();
        return new Configuration.Builder()
                .zone(new FixedZone(new String[]{url.host() + ":" + url.port()}))
                .useHttps(false)
                .build();
    }

    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlobalConfigModule.Builder builder) {
        // The method reference lets MVPArms ask for the URL itself rather than receive a value
        // fixed at this point.
        builder.baseurl(GlobalConfiguration::serverUrl)
                .addInterceptor(new RequestInterceptor())
                .globalHttpHandler(new GlobalHttpHandlerImpl(context))
                .responseErrorListener(new ResponseErrorListenerImpl());
    }
}
