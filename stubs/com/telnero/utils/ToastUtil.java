// Stand-in for the VIN OCR SDK's toast helper (com.telnero.utils): a short Toast.
package com.telnero.utils;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil {
    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
