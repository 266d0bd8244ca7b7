// Stand-in for the e-sign SDK's bridge handler (com.belretra.esignsdk.h5.handle): the page's "notification" call (accepted; no page script runs here to notify).
package com.belretra.esignsdk.h5.handle;

import android.app.Activity;

import com.belretra.esignsdk.h5.jsbridge.BridgeHandler;
import com.belretra.esignsdk.h5.jsbridge.CallBackFunction;

public class NotificationBridgeHandler implements BridgeHandler {
    public interface OnNotification {
        void backToFinish();

        void businessResult(String status);

        void record(String url);
    }

    public NotificationBridgeHandler(Activity activity, OnNotification onNotification) {
    }

    @Override public void handler(String data, CallBackFunction function) {
    }
}
