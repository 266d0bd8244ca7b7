/*
 * Reads display metrics from the context's resources for dp conversion and for the screen size in
 * pixels.
 */
package com.evtara.fws.util.snackbar;

import android.content.Context;

/**
 * 屏幕尺寸与 dp 换算
 */
public class ScreenUtil {

    public static int dp2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 rounds to the nearest pixel: 10dp at density 2.75 is 27.5, giving 28.
        return (int) (dpValue * scale + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
