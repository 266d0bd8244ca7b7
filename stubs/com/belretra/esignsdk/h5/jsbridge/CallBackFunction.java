// Stand-in for the e-sign SDK's JS bridge (com.belretra.esignsdk.h5.jsbridge): the answer of a bridge call.
package com.belretra.esignsdk.h5.jsbridge;

public interface CallBackFunction {
    void onCallBack(String data);
}
