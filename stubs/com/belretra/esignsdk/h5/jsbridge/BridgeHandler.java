// Stand-in for the e-sign SDK's JS bridge (com.belretra.esignsdk.h5.jsbridge): a handler that the page calls by name.
package com.belretra.esignsdk.h5.jsbridge;

public interface BridgeHandler {
    void handler(String data, CallBackFunction function);
}
