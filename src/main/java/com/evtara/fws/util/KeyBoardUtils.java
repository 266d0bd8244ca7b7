/*
 * Hides or shows the soft keyboard for an EditText through InputMethodManager.
 */
package com.evtara.fws.util;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class KeyBoardUtils {

    /**
     * @description 隐藏键盘
     *
     */
    public static void hideKeyboard(EditText editText, Context context){
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses the EditText's window token, so the view must be attached to a window for this to
        // act.
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    /**
     * @description 显示键盘
     *
     */
    public static void showKeyboard(EditText editText, Context context){
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // When showSoftInput is not accepted, toggleSoftInput forces the keyboard open as a
        // fallback.
        if (!imm.showSoftInput(editText, InputMethodManager.SHOW_FORCED)) {
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
        }
    }
}
