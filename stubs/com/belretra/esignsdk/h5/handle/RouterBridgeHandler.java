// Stand-in for the e-sign SDK's bridge handler (com.belretra.esignsdk.h5.handle): the page's "router" call (accepted; no native page to route to).
package com.belretra.esignsdk.h5.handle;

import android.app.Activity;

import com.belretra.esignsdk.h5.jsbridge.BridgeHandler;
import com.belretra.esignsdk.h5.jsbridge.CallBackFunction;

public class RouterBridgeHandler implements BridgeHandler {
    public RouterBridgeHandler(Activity activity) {
    }

    @Override public void handler(String data, CallBackFunction function) {
    }
}
