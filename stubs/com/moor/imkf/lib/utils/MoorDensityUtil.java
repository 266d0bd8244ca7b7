// Stand-in for 7moor IM SDK (com.moor.imkf.lib.utils.MoorDensityUtil): dp to px with the system display density.
package com.moor.imkf.lib.utils;

import android.content.res.Resources;

public class MoorDensityUtil {
    public static int dp2px(float dpValue) {
        return (int) (dpValue * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
