/*
 * Turns a failed request's Throwable into a short Chinese message and shows it as a toast, after
 * logging the throwable's message under the tag Catch-Error. Unknown host, timeout, HTTP status
 * and parsing failures each get their own text, and HTTP failures are split further by status
 * code.
 */
package com.evtara.fws.app;

import android.content.Context;
import android.net.ParseException;

import com.google.gson.JsonIOException;
import com.google.gson.JsonParseException;
import com.evtara.fws.util.ToastUtils;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;

import org.json.JSONException;

import retrofit2.HttpException;

import timber.log.Timber;

/***
 * net error handler
 */
public class ResponseErrorListenerImpl implements ResponseErrorListener {

    @Override
    public void handleResponseError(Context context, Throwable t) {
        Timber.tag("Catch-Error").w(t.getMessage());
        String hinit;
        // Checks run in order and the first matching type wins; anything else, such as a
        // ConnectException, gets the generic unknown-error text.
        if (t instanceof UnknownHostException) {
            hinit = "网络不可用";
        } else if (t instanceof SocketTimeoutException) {
            hinit = "请求网络超时";
        } else if (t instanceof HttpException) {
            HttpException httpException = (HttpException) t;
            hinit = getHttpErrorMessage(httpException);
        } else if (t instanceof JsonParseException
                || t instanceof ParseException
                || t instanceof JSONException
                || t instanceof JsonIOException) {
            hinit = "数据解析错误";
        } else {
            hinit = "未知错误";
        }
        ToastUtils.show(context, hinit);
    }

    /**
     * Maps an HTTP status to text; 502 and 503 share one message, and an unlisted code such as 401
     * falls to the default, which returns the response's own status message from
     * HttpException.message().
     */
    public final String getHttpErrorMessage(HttpException httpException) {
        String message = "";
        switch (httpException.code()) {
            case 500:
                message = "服务器发生错误";
                break;
            case 502:
            case 503:
                message = "网络繁忙，请稍后再试";
                break;
            case 307:
                message = "请求被重定向到其他页面";
                break;
            case 403:
                message = "请求被服务器拒绝";
                break;
            case 404:
                message = "请求地址不存在";
                break;
            default:
                message = httpException.message();
                break;
        }
        return message;
    }
}
