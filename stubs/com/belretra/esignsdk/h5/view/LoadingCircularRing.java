// Stand-in for the e-sign SDK's loading ring (com.belretra.esignsdk.h5.view): a plain View; startAnim/stopAnim only switch its state.
package com.belretra.esignsdk.h5.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class LoadingCircularRing extends View {
    public LoadingCircularRing(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startAnim() {
        setActivated(true);
    }

    public void stopAnim() {
        setActivated(false);
    }
}
