// Stand-in for the VIN OCR SDK's status-bar helper (com.telnero.utils): status bar height and a translucent status bar.
package com.telnero.utils;

import android.app.Activity;
import android.view.WindowManager;

public class StatusBarUtil {
    public static int getStatusBarHeight(Activity activity) {
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
    }

    public static void setTranslucentStatus(Activity activity) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    }
}
