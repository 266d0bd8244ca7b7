// Stand-in for Kongzue DialogV3 (com.kongzue.dialog.v3.WaitDialog): a real AlertDialog with the given text, replacing the current tip/wait dialog.
package com.kongzue.dialog.v3;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.KeyEvent;

import com.kongzue.dialog.interfaces.OnBackClickListener;

public class WaitDialog extends TipDialog {
    private OnBackClickListener mOnBackClickListener;

    public static WaitDialog show(Activity activity, String message) {
        dismiss();
        WaitDialog waitDialog = new WaitDialog();
        sCurrent = waitDialog;
        if (activity == null) return waitDialog;
        // A plain AlertDialog holding only the message, not the library's own styled wait view.
        AlertDialog dialog = new AlertDialog.Builder(activity).setMessage(message).setCancelable(false).create();
        // 返回键交给 OnBackClickListener，未设置时等待框不关闭
        dialog.setOnKeyListener((d, keyCode, event) -> keyCode == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_UP
                && waitDialog.mOnBackClickListener != null
                && waitDialog.mOnBackClickListener.onBackClick());
        waitDialog.showDialog(activity, dialog);
        return waitDialog;
    }

    public WaitDialog setOnBackClickListener(OnBackClickListener onBackClickListener) {
        mOnBackClickListener = onBackClickListener;
        return this;
    }
}
