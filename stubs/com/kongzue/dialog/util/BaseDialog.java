// Stand-in for Kongzue DialogV3 (com.kongzue.dialog.util.BaseDialog): keeps the shown dialogs so that they can be closed together.
package com.kongzue.dialog.util;

import android.app.Activity;
import android.app.Dialog;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class BaseDialog {
    private static final List<BaseDialog> sShownDialogs = new CopyOnWriteArrayList<>();

    protected Dialog mDialog;

    /** 在给定的界面上显示，界面已在关闭时不显示 */
    protected void showDialog(Activity activity, Dialog dialog) {
        mDialog = dialog;
        if (activity == null || activity.isFinishing()) return;
        sShownDialogs.add(this);
        dialog.setOnDismissListener(d -> sShownDialogs.remove(this));
        dialog.show();
    }

    public void doDismiss() {
        sShownDialogs.remove(this);
        if (mDialog != null && mDialog.isShowing()) mDialog.dismiss();
    }

    /** 关闭所有已显示的对话框 */
    public static void unloadAllDialog() {
        for (BaseDialog dialog : sShownDialogs) {
            dialog.doDismiss();
        }
        sShownDialogs.clear();
    }
}
