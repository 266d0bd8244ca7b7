/*
 * A dialog anchored to the bottom of the screen, with one input and a send button, built in code
 * in onCreate. Set a listener before the user taps send. The button trims the text; when the text
 * is empty it shows a toast and the dialog stays open, otherwise the dialog closes and the text
 * goes to OnTextSendListener.
 */
package com.evtara.fws.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evtara.fws.util.ToastUtils;

/**
 * 底部输入框弹窗：输入文字后点击发送，回调给监听器（回复评价用）
 */
public class EditTextDialog extends Dialog {

    private OnTextSendListener mListener;

    public EditTextDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public void setOnTextSendListener(OnTextSendListener listener) {
        mListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Context context = getContext();
        // Padding and margins are given in dp and scaled by density; 12dp at density 3 is 36px.
        float dp = context.getResources().getDisplayMetrics().density;

        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        layout.setBackgroundColor(Color.WHITE);
        layout.setPadding(Math.round(12 * dp), Math.round(8 * dp), Math.round(12 * dp), Math.round(8 * dp));

        EditText input = new EditText(context);
        input.setHint("请输入回复内容");
        input.setTextSize(14);
        // Width 0 with weight 1 lets the input take all the width the send button leaves.
        layout.addView(input, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));

        TextView send = new TextView(context);
        send.setText("发送");
        send.setTextColor(Color.WHITE);
        send.setBackgroundColor(0xFF4BAFFF);
        send.setPadding(Math.round(16 * dp), Math.round(8 * dp), Math.round(16 * dp), Math.round(8 * dp));
        send.setOnClickListener(v -> {
            String text = input.getText().toString().trim();
            if (TextUtils.isEmpty(text)) {
                ToastUtils.show(context, "请输入回复内容");
                return;
            }
            // Dismissing before the callback means the dialog is already closed when the listener
            // runs, even if the listener throws.
            dismiss();
            // With no listener the text is dropped after the dialog closes.
            if (mListener != null) {
                mListener.onTextSend(text);
            }
        });
        LinearLayout.LayoutParams sendParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        sendParams.leftMargin = Math.round(10 * dp);
        layout.addView(send, sendParams);

        setContentView(layout);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            // Full width and content height, so the bar spans the bottom of the screen.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Opens the keyboard with the dialog and resizes the window so the bar sits above the
            // keyboard.
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE
                    | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
    }

    public interface OnTextSendListener {
        void onTextSend(String msg);
    }
}
