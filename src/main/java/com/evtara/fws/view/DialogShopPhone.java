/*
 * Collects a business phone number in a bottom dialog and hands it to the StaffListener. The
 * confirm button reads phoneInput, rejects an empty value with a snackbar, and otherwise reports
 * the number and closes. Cancel closes without a callback, and clicks that AntiShake flags as
 * repeats are ignored.
 */
package com.evtara.fws.view;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.evtara.fws.R;
import com.evtara.fws.mvp.ui.MainActivity;
import com.evtara.fws.util.AntiShake.AntiShake;
import com.evtara.fws.util.TTUtil;
import com.evtara.fws.util.ToastUtils;

public class DialogShopPhone extends AlertDialog {
    public EditText phoneInput;
    public StaffListener listener;
    /**
     * Used for the confirm handler's snackbar and cast to MainActivity there, so the dialog must
     * be created from a MainActivity or that cast throws.
     */
    private final Context ownerContext;

    public DialogShopPhone(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.ownerContext = context;
    }

    public static DialogShopPhone create(Context context) {
        return new DialogShopPhone(context, R.style.CommonDialogTheme);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_shop_phone);

        setCanceledOnTouchOutside(true);
        setCancelable(true);

        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.DialogBottomAnimation);
        // Clearing this flag lets the soft keyboard reach phoneInput; the window then spans the
        // full width and wraps its content.
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(params);

        TextView tvBack = findViewById(R.id.tv_cancel);
        TextView tvConfirm = findViewById(R.id.tv_sure);
        phoneInput = findViewById(R.id.et_shop_phone);

        tvBack.setOnClickListener(v -> {
            if (!AntiShake.isDoubleClick(v.getId())) {
                dismiss();
            }
        });

        tvConfirm.setOnClickListener(v -> {
            if (AntiShake.isDoubleClick(v.getId())) {
                return;
            }
            // The number is read at click time, so it always reflects the field's current
            // contents.
            String phone = TTUtil.trimmedText(phoneInput);
            // An empty entry shows a snackbar and keeps the dialog open so the user can type
            // again.
            if (TextUtils.isEmpty(phone)) {
                ToastUtils.showSnackbarAlt((MainActivity) ownerContext, "请输入营业电话");
                return;
            }
            // With no listener set, nothing is reported and the dialog stays open.
            if (listener != null && phone.length() > 0) {
                listener.onPhoneEntered(phone);
                dismiss();
            }
        });
    }

    public void setListener(StaffListener listener) {
        this.listener = listener;
    }

    public interface StaffListener {
        void onPhoneEntered(String phone);
    }
}
