/*
 * Converts dp to pixels with the system display density.
 */
package com.evtara.fws.util;

import android.content.res.Resources;

/**
 * @description: dp转px
 */
public class DensityUtil {

    /**
     * dp转px
     */
    public static int dpToPx(float dpValue) {
        final float scale = Resources.getSystem().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to nearest: 10 dp at density 2.75 gives 27.5 + 0.5,
        // so 28.
        return (int) (dpValue * scale + 0.5f);
    }
}
