/*
 * Checks HTTP responses after they arrive and, when a JSON body carries code "10003" with message
 * "token过期", logs the user out: it resets the stored token, clears the login flag, closes all
 * activities and opens LoginActivity. The response is always returned as received, and requests
 * pass through unchanged.
 */
package com.evtara.fws.app;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jess.arms.http.GlobalHttpHandler;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.ArmsUtils;
import com.evtara.fws.mvp.model.entity.BaseResponse;
import com.evtara.fws.mvp.ui.start.LoginActivity;
import com.evtara.fws.util.SpManager;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import timber.log.Timber;

public class GlobalHttpHandlerImpl implements GlobalHttpHandler {
    /**
     * Used both to reach the app component's Gson and to open SpManager.
     */
    public Context context;

    public GlobalHttpHandlerImpl(Context context) {
        this.context = context;
    }

    /**
     * 请求结果回调，token 过期时清除登录状态并回到登录页
     */
    @Override
    @NonNull
    public Response onHttpResultResponse(@Nullable String httpResult, @NonNull Interceptor.Chain chain, @NonNull Response response) {
        if (!TextUtils.isEmpty(httpResult) && com.jess.arms.http.log.RequestInterceptor.isJson(response.body().contentType())) {
            BaseResponse resMsg = ArmsUtils.obtainAppComponentFromContext(context).gson().fromJson(httpResult, BaseResponse.class);
            // TextUtils.equals treats null as equal only to null, so a body without code or msg
            // simply fails the match instead of throwing.
            if (TextUtils.equals(resMsg.getCode(), "10003") && TextUtils.equals(resMsg.getMsg(), "token过期")) {
                // RequestInterceptor reads the token from key "none", so writing "none" here makes
                // later requests send "none", the same as when no token was ever saved.
                SpManager.getInstance(context).put("none","none");
                SpManager.getInstance(context).put("IS_LOGIN_",false);
                AppManager.getAppManager().killAll();
                ArmsUtils.startActivity(LoginActivity.class);
                Timber.w("resCode ------> " + resMsg.getCode() + "    ||   resMsg------> " + resMsg.getMsg());
            }
        }
        return response;
    }

    @Override
    public Request onHttpRequestBefore(@NonNull Interceptor.Chain chain, @NonNull Request request) {
        return request;
    }
}
