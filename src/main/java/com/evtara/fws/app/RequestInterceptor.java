/*
 * Adds an Authorization header and a JSON Content-Type to each outgoing request, then passes the
 * rebuilt request down the chain. The Authorization value joins device id, client IP, stored token
 * and a signature with colons.
 */
package com.evtara.fws.app;

import android.text.TextUtils;

import com.evtara.fws.InitApplication;
import com.evtara.fws.util.SpManager;
import com.evtara.fws.util.SystemUtil;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class RequestInterceptor implements Interceptor {

    public RequestInterceptor() {

    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        //获取请求Url
        String.format("%s", request.url());
        //读取保存的 token，为空时使用 none
        String token = (String) SpManager.getInstance(InitApplication.getAppContext()).get("none", "");
        // An unset token (default "") becomes "none", the value GlobalHttpHandlerImpl writes on
        // token expiry, so both cases send a value like "id:ip:none:sign".
        if (TextUtils.isEmpty(token)) {
            token = "none";
        }
        //添加请求头
        Request newRequest = request.newBuilder()
                .addHeader("Authorization", SystemUtil.getDeviceId()+ ":" + SystemUtil.getClientIp() + ":" + token+":"+ SystemUtil.getSign(InitApplication.getAppContext()))
                .addHeader("Content-Type", "application/json")
                .build();

        return chain.proceed(newRequest);
    }

}
