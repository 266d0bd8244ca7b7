// Stand-in for the e-sign SDK's bridge handler (com.belretra.esignsdk.h5.handle): the page's "close" call finishes the H5 screen.
package com.belretra.esignsdk.h5.handle;

import android.app.Activity;

import com.belretra.esignsdk.h5.jsbridge.BridgeHandler;
import com.belretra.esignsdk.h5.jsbridge.CallBackFunction;

public class CloseBridgeHandler implements BridgeHandler {
    private final Activity mActivity;

    public CloseBridgeHandler(Activity activity) {
        mActivity = activity;
    }

    @Override public void handler(String data, CallBackFunction function) {
        mActivity.finish();
    }
}
