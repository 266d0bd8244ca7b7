/*
 * Shows brief messages. One shared Toast, centred and built from the application context, is
 * reused for every call, so a new message replaces the current toast's text instead of stacking
 * toasts. The Snackbar helpers show text on the activity's decor view with a translucent dark
 * background and centred white 16-size text, in short or long duration.
 */
package com.evtara.fws.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.Toast;

import com.evtara.fws.util.snackbar.SnackbarUtils;

public class ToastUtils {

    public static Toast toast;
    public static String lastMessage;
    public static long lastShowTime;
    public static long currentTime;

    /**
     * Toast控件
     */
    public static void show(Context context, String message) {

        // On the first call lastMessage stays null, so a repeat of the same text takes the
        // text-update branch below.
        if (null == toast) {

            toast = Toast.makeText(context.getApplicationContext(), message, Toast.LENGTH_SHORT);

            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();

            lastShowTime = System.currentTimeMillis();

        } else {
            currentTime = System.currentTimeMillis();
            // Repeats the same text only if the clock has moved past lastShowTime.
            if (message.equals(lastMessage)) {
                if (currentTime - lastShowTime > 0) toast.show();
            } else {
                lastMessage = message;
                toast.setText(message);
                toast.show();
            }
        }
        lastShowTime = currentTime;
    }

    /**
     * Snackbar控件
     *
     * @param message 展示的内容信息
     */
    public static void showSnackbar(Activity activity, String message) {
        // Short duration. showSnackbarAlt differs only in using the long duration.
        SnackbarUtils snackbarUtils = SnackbarUtils.shortSnackbar(activity.getWindow().getDecorView(), message);
        snackbarUtils.backColor(Color.parseColor("#a6000000"));
        snackbarUtils.centerMessage();
        snackbarUtils.messageSize(16.0F);
        snackbarUtils.messageColor(Color.parseColor("#ffffffff"));
        snackbarUtils.show();
    }

    public static void showSnackbarAlt(Activity activity, String message) {
        SnackbarUtils snackbarUtils = SnackbarUtils.longSnackbar(activity.getWindow().getDecorView(), message);
        snackbarUtils.backColor(Color.parseColor("#a6000000"));
        snackbarUtils.centerMessage();
        snackbarUtils.messageSize(16.0F);
        snackbarUtils.messageColor(Color.parseColor("#ffffffff"));
        snackbarUtils.show();
    }
}
