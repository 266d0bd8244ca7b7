// Stand-in for the e-sign SDK's web view (com.belretra.esignsdk.h5.view): the bridge WebView declared in activity_h5.
package com.belretra.esignsdk.h5.view;

import android.content.Context;
import android.util.AttributeSet;

import com.belretra.esignsdk.h5.jsbridge.BridgeWebView;

public class X5WebView extends BridgeWebView {
    public X5WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
