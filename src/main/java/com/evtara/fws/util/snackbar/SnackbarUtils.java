/*
 * Wraps one Snackbar for chained styling. Build it with shortSnackbar or longSnackbar, apply any
 * styling calls, each of which returns the same wrapper, and end with show.
 */
package com.evtara.fws.util.snackbar;

import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.snackbar.Snackbar;

/**
 * Snackbar 的链式样式设置
 */
public class SnackbarUtils {
    private final Snackbar snackbar;

    private SnackbarUtils(Snackbar snackbar) {
        this.snackbar = snackbar;
    }

    public static SnackbarUtils shortSnackbar(View view, String message) {
        return new SnackbarUtils(Snackbar.make(view, message, Snackbar.LENGTH_SHORT));
    }

    public static SnackbarUtils longSnackbar(View view, String message) {
        return new SnackbarUtils(Snackbar.make(view, message, Snackbar.LENGTH_LONG));
    }

    private TextView messageView() {
        // Looks up the message TextView again on each call, using the material library's
        // snackbar_text id.
        return snackbar.getView().findViewById(com.google.android.material.R.id.snackbar_text);
    }

    public SnackbarUtils backColor(int color) {
        snackbar.getView().setBackgroundColor(color);
        return this;
    }

    public SnackbarUtils centerMessage() {
        // Sets gravity and view text alignment together to center the message.
        messageView().setGravity(Gravity.CENTER);
        messageView().setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        return this;
    }

    public SnackbarUtils messageSize(float size) {
        messageView().setTextSize(size);
        return this;
    }

    public SnackbarUtils messageColor(int color) {
        messageView().setTextColor(color);
        return this;
    }

    /**
     * Styling calls must come before show; show returns nothing, which ends the chain.
     */
    public void show() {
        snackbar.show();
    }
}
