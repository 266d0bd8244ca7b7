// Stand-in for the VIN OCR SDK's helpers (com.telnero.utils): activation check (always fails: no valid licence), expiry tip, fast-click guard.
package com.telnero.utils;

import android.app.Activity;

import com.telnero.vin.VINAPI;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class VinOcrUtils {
    private static final long FAST_CLICK_MS = 500;
    private static long sLastClickTime;

    /** 检查识别核心是否已激活：授权总是无效，返回 false。 */
    public static boolean checkActivation(Activity activity, VINAPI vinApi) {
        return false;
    }

    /** 授权到期日（yyyy-MM-dd）在 days 天内时给出提示，否则为空 */
    public static String getExpireTip(String endTime, int days) {
        try {
            Date end = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(endTime);
            long left = TimeUnit.MILLISECONDS.toDays(end.getTime() - System.currentTimeMillis());
            return left <= days ? "授权将于" + endTime + "到期" : "";
        } catch (ParseException e) {
            return "";
        }
    }

    public static boolean isFastClick() {
        long now = System.currentTimeMillis();
        boolean fast = now - sLastClickTime < FAST_CLICK_MS;
        sLastClickTime = now;
        return fast;
    }
}
