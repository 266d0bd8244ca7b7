// Stand-in for Kongzue DialogV3 (com.kongzue.dialog.v3.TipDialog): the one tip/wait dialog on screen; dismiss() closes it.
package com.kongzue.dialog.v3;

import com.kongzue.dialog.util.BaseDialog;

public class TipDialog extends BaseDialog {
    protected static TipDialog sCurrent;

    /** 关闭当前的提示/等待框 */
    public static void dismiss() {
        TipDialog current = sCurrent;
        sCurrent = null;
        if (current != null) current.doDismiss();
    }
}
