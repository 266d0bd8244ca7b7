// Stand-in for the e-sign SDK's JS bridge (com.belretra.esignsdk.h5.jsbridge): a WebView that keeps the handlers the page may call; no page script runs here, so callHandler reaches no page.
package com.belretra.esignsdk.h5.jsbridge;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.Map;

public class BridgeWebView extends WebView {
    private final Map<String, BridgeHandler> mHandlers = new HashMap<>();

    public BridgeWebView(Context context) {
        super(context);
    }

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** 与 X5 内核的 WebView 一样，地址可为空（空地址不加载） */
    @Override public void loadUrl(@Nullable String url) {
        if (url != null) {
            super.loadUrl(url);
        }
    }

    public void registerHandler(String handlerName, BridgeHandler handler) {
        if (handler != null) {
            mHandlers.put(handlerName, handler);
        }
    }

    public void callHandler(String handlerName, String data, CallBackFunction callBack) {
    }
}
