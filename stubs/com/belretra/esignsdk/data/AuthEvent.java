// Stand-in for the e-sign SDK (com.belretra.esignsdk.data): the EventBus event carrying an H5 business result (JSON text).
package com.belretra.esignsdk.data;

public class AuthEvent {
    public String result;

    public void setResult(String result) {
        this.result = result;
    }
}
