// Stand-in for the e-sign SDK's web client (com.belretra.esignsdk.h5.base): the WebViewClient base of H5Activity's client, holding its activity.
package com.belretra.esignsdk.h5.base;

import android.app.Activity;
import android.webkit.WebViewClient;

import com.belretra.esignsdk.h5.jsbridge.BridgeWebView;

public class BaseWebViewClient extends WebViewClient {
    protected Activity mActivity;

    public BaseWebViewClient(Activity activity, BridgeWebView webView) {
        mActivity = activity;
    }
}
