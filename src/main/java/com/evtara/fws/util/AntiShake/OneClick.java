/*
 * Holds one key's last accepted click time and judges each new click against a 500 ms window.
 */
package com.evtara.fws.util.AntiShake;

import java.util.Calendar;

public class OneClick {

    public String methodName;
    public long lastClickTime = 0;

    public OneClick(String methodName) {
        this.methodName = methodName;
    }


    public boolean isRapidClick() {
        Calendar calendar = Calendar.getInstance();
        long currentTime = calendar.getTimeInMillis();
        // Only a gap over 500 ms updates the time, so clicks at 1000, 1300 and 1600 ms give false,
        // true, false.
        if (currentTime - lastClickTime > 500L) {
            lastClickTime = currentTime;
            return false;
        }
        return true;
    }

    public String getMethodName() {
        return methodName;
    }
}
