/*
 * Shows a bottom dialog of amount choices and reports the one picked. The caller fills the radio
 * group through setAmounts after the dialog's views exist. The checked-change listener stores the
 * picked string in selectedAmount, and the confirm button passes it to the StaffListener and
 * closes the dialog. Cancel, a tap outside or the back key close the dialog without any callback.
 */
package com.evtara.fws.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.evtara.fws.R;
import com.evtara.fws.util.AntiShake.AntiShake;
import com.evtara.fws.util.ToastUtils;
import com.evtara.fws.util.snackbar.ScreenUtil;

import java.util.List;

public class DialogShopMoney extends AlertDialog {
    public RadioGroup amountGroup;
    public StaffListener listener;
    /**
     * Null until a radio button is checked; the confirm handler treats null or empty as no choice
     * and shows a snackbar instead of reporting.
     */
    public String selectedAmount;
    private final Context ownerContext;

    public DialogShopMoney(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        ownerContext = context;
    }

    /**
     * The confirm handler casts this context to FragmentActivity, so the caller must pass one.
     */
    public static DialogShopMoney create(Context context) {
        return new DialogShopMoney(context, R.style.CommonDialogTheme);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_shop_money);

        setCanceledOnTouchOutside(true);
        setCancelable(true);

        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.DialogBottomAnimation);
        // Clearing FLAG_ALT_FOCUSABLE_IM lets the soft keyboard work with this window; the window
        // is then stretched to full width and sized to its content.
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(params);

        TextView tvTitle = findViewById(R.id.tv_title);
        TextView tvBack = findViewById(R.id.tv_cancel);
        TextView tvConfirm = findViewById(R.id.tv_sure);
        // Stored as a field because populateOptions adds its buttons here, so options can only be
        // added once onCreate has run; before that this field is null.
        amountGroup = findViewById(R.id.rg_money);

        tvBack.setOnClickListener(v -> {
            // Clicks that AntiShake reports as a repeat of the same view id are dropped, so a
            // quick double tap does not act twice.
            if (!AntiShake.isDoubleClick(v.getId())) {
                dismiss();
            }
        });

        tvConfirm.setOnClickListener(v -> {
            if (AntiShake.isDoubleClick(v.getId())) {
                return;
            }
            if (TextUtils.isEmpty(selectedAmount)) {
                ToastUtils.showSnackbarAlt((FragmentActivity) ownerContext, "请选择金额");
                return;
            }
            // dismiss is only reached inside this branch, so with no listener set the dialog stays
            // open even after a valid choice.
            if (listener != null) {
                listener.onSelected(selectedAmount);
                dismiss();
            }
        });
    }

    public void setAmounts(List<String> list) {
        populateOptions(list);
    }

    @SuppressLint("UseCompatLoadingForColorStateLists")
    public final void populateOptions(List<String> list) {
        Context context = ownerContext;
        // A null list adds nothing; an empty list loops zero times and leaves the group as it was.
        if (list == null) {
            return;
        }
        // Buttons are appended to whatever the group already holds; nothing is removed first.
        for (int i = 0; i < list.size(); i++) {
            //自定义按钮
            RadioButton radioButton = new RadioButton(context);
            RadioGroup.LayoutParams layoutParam = new RadioGroup.LayoutParams(
                    RadioGroup.LayoutParams.WRAP_CONTENT,
                    RadioGroup.LayoutParams.WRAP_CONTENT);
            radioButton.setPadding(ScreenUtil.dp2px(context, 25), ScreenUtil.dp2px(context, 6), ScreenUtil.dp2px(context, 25), ScreenUtil.dp2px(context, 6));
            radioButton.setBackgroundResource(R.drawable.selector_money_radio);
            radioButton.setText(list.get(i));
            // The view id is the list index, which lets the change listener map checkedId back to
            // its string: for ["10", "20"], checking the second button gives checkedId 1 and
            // selectedAmount "20".
            radioButton.setId(i);
            radioButton.setTextColor(context.getResources().getColorStateList(R.drawable.selector_money_text));
            radioButton.setText(list.get(i));
            radioButton.setButtonDrawable(null);
            //设置间距
            layoutParam.setMargins(ScreenUtil.dp2px(context, 5), ScreenUtil.dp2px(context, 15), ScreenUtil.dp2px(context, 5), ScreenUtil.dp2px(context, 5));
            //将按钮增加到布局中
            amountGroup.addView(radioButton, layoutParam);
            // Set again on every pass, so only the listener from the last iteration stays
            // attached; each one reads the same list.
            amountGroup.setOnCheckedChangeListener((group, checkedId) -> {
                // Only ids below list.size() are looked up in the list.
                if (checkedId < list.size()) {
                    selectedAmount = list.get(checkedId);
                }
            });
        }
    }

    public void setListener(StaffListener listener) {
        this.listener = listener;
    }

    public interface StaffListener {
        void onSelected(String amount);
    }
}
