// Stand-in for the VIN OCR SDK's scan frame (com.telnero.view): a plain View that keeps its orientation and draws nothing.
package com.telnero.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class VinScanRectView extends View {
    private boolean mIsVertical = true;

    public VinScanRectView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setIsVertical(boolean isVertical) {
        mIsVertical = isVertical;
        invalidate();
    }
}
