/*
 * Wires the views of the deposit payment layout into EarnestPayActivity and routes their events to
 * its methods. The constructor looks up each view by id and stores it on the activity. It then
 * attaches a text watcher, two debounced click listeners and a check-change listener, which
 * forward to afterTextNumber, onViewClicked, onCheckedChanged and onViewClick. The views that
 * carry listeners are also kept in fields here so that unbind can detach those listeners and null
 * the references. unbind may run only once per instance.
 */
package com.evtara.fws.mvp.ui.moduleD;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evtara.fws.R;
import com.evtara.fws.view.CleanableEditText;

public class EarnestPayActivity_ViewBinding implements Unbinder {
    public EarnestPayActivity target;

    /**
     * Kept together with the watcher so that unbind can remove exactly this listener from the
     * field.
     */
    public View etMoneyView;
    public TextWatcher moneyTextWatcher;
    public View payView;

    public View checkBoxView;

    public View viewClickView;

    @UiThread
    public EarnestPayActivity_ViewBinding(EarnestPayActivity target, View source) {
        this.target = target;
        View view;
        // findRequiredView throws if the layout lacks the id, so a renamed view fails at bind time
        // rather than later. The string only names the field and method in that error.
        view = Utils.findRequiredView(source, R.id.et_money, "field 'mEtMoney' and method 'afterTextNumber'");
        target.mEtMoney = Utils.castView(view, R.id.et_money, "field 'mEtMoney'", CleanableEditText.class);
        this.etMoneyView = view;
        // Only afterTextChanged forwards, so the activity sees the whole text after each edit,
        // including the prefill set by getEarnestResult.
        moneyTextWatcher = new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                target.afterTextNumber(s);
            }
        };
        ((TextView) view).addTextChangedListener(moneyTextWatcher);

        target.mTvError = Utils.findRequiredViewAsType(source, R.id.tv_error, "field 'mTvError'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_pay, "field 'mTvPay' and method 'onViewClicked'");
        target.mTvPay = Utils.castView(view, R.id.tv_pay, "field 'mTvPay'", TextView.class);
        this.payView = view;
        // Butter Knife's DebouncingOnClickListener drops a click that arrives before the previous
        // one has been handled; onViewClicked adds its own AntiShake check on top.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.btn_check, "field 'mBtnCheck' and method 'onCheckedChanged'");
        target.mBtnCheck = Utils.castView(view, R.id.btn_check, "field 'mBtnCheck'", CheckBox.class);
        this.checkBoxView = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                target.onCheckedChanged(isChecked);
            }
        });

        // This view is not stored on the activity; only its click is bound.
        view = Utils.findRequiredView(source, R.id.mBtnSec, "method 'onViewClick'");
        this.viewClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // target is cleared before the views, so a second call reaches the exception instead of
        // unbinding twice.
        EarnestPayActivity activity = target;
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target = null;

        activity.mEtMoney = null;
        activity.mTvError = null;
        activity.mTvPay = null;
        activity.mBtnCheck = null;

        ((TextView) etMoneyView).removeTextChangedListener(moneyTextWatcher);
        moneyTextWatcher = null;
        etMoneyView = null;
        payView.setOnClickListener(null);
        payView = null;
        ((CompoundButton) checkBoxView).setOnCheckedChangeListener(null);
        checkBoxView = null;
        viewClickView.setOnClickListener(null);
        viewClickView = null;
    }
}
