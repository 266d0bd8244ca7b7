// Stand-in for the VIN OCR SDK's density helper (com.telnero.utils): dp to px.
package com.telnero.utils;

import android.content.Context;

public class DensityUtil {
    public static int dip2px(Context context, float dpValue) {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
