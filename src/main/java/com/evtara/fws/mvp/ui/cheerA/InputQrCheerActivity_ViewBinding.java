/*
 * Connects the activity's layout views to its fields and handlers, and undoes that on unbind. The
 * constructor looks up etInput and tvInput in the source view and stores them into mEtInput and
 * mTvInput. It forwards each afterTextChanged to afterTextNumber and each debounced click to
 * onViewClicked. It keeps both views and the watcher so that unbind can detach exactly the
 * listeners it added.
 */
package com.evtara.fws.mvp.ui.cheerA;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evtara.fws.R;
import com.evtara.fws.view.CleanableEditText;

public class InputQrCheerActivity_ViewBinding implements Unbinder {
    /**
     * Becomes null on unbind, so a second unbind finds null and throws.
     */
    public InputQrCheerActivity target;

    public View etInputView;
    public TextWatcher inputWatcher;
    public View tvInputView;

    @UiThread
    public InputQrCheerActivity_ViewBinding(InputQrCheerActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with this description if the layout lacks the id, and castView
        // fails if the view is not a CleanableEditText.
        view = Utils.findRequiredView(source, R.id.etInput, "field 'mEtInput' and method 'afterTextNumber'");
        target.mEtInput = Utils.castView(view, R.id.etInput, "field 'mEtInput'", CleanableEditText.class);
        etInputView = view;
        // Only afterTextChanged does work; the other two callbacks are empty.
        inputWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                target.afterTextNumber(editable);
            }
        };
        ((TextView) view).addTextChangedListener(inputWatcher);
        view = Utils.findRequiredView(source, R.id.tvInput, "field 'mTvInput' and method 'onViewClicked'");
        target.mTvInput = Utils.castView(view, R.id.tvInput, "field 'mTvInput'", TextView.class);
        tvInputView = view;
        // DebouncingOnClickListener drops clicks that arrive too close together before doClick
        // runs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        InputQrCheerActivity target = this.target;
        // Guards against clearing the bindings twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEtInput = null;
        target.mTvInput = null;

        ((TextView) etInputView).removeTextChangedListener(inputWatcher);
        inputWatcher = null;
        etInputView = null;
        // Removing the click listener stops the view from calling into the released activity.
        tvInputView.setOnClickListener(null);
        tvInputView = null;
    }
}
