/*
 * Binds AddAccountActivity's two input fields and two buttons by id, attaches a text watcher to
 * the phone field and click listeners to both buttons, and keeps those views so unbind can detach
 * the listeners again. Each listener forwards to the activity: text changes go to afterTextNumber
 * and both buttons go to onViewClicked, which tells them apart by view id.
 */
package com.evtara.fws.mvp.ui.moduleD;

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

public class AddAccountActivity_ViewBinding implements Unbinder {
  public AddAccountActivity target;

  /**
   * Kept so unbind can remove the watcher and the listeners even after the activity's own fields
   * have been nulled.
   */
  public View phoneNumberView;

  public TextWatcher phoneNumberWatcher;

  public View getCodeView;

  public View addView;

  @UiThread
  public AddAccountActivity_ViewBinding(final AddAccountActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.et_phone_number, "field 'mEtPhoneNumber' and method 'afterTextNumber'");
    target.mEtPhoneNumber = Utils.castView(view, R.id.et_phone_number, "field 'mEtPhoneNumber'", CleanableEditText.class);
    phoneNumberView = view;
    // Only afterTextChanged does anything; the other two callbacks are empty.
    phoneNumberWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        target.afterTextNumber(s);
      }
    };
    ((TextView) view).addTextChangedListener(phoneNumberWatcher);
    target.mEtCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'mEtCode'", CleanableEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'mTvGetCode' and method 'onViewClicked'");
    target.mTvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'mTvGetCode'", TextView.class);
    getCodeView = view;
    // ButterKnife's DebouncingOnClickListener drops rapid repeat clicks, on top of the AntiShake
    // check inside onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'mTvAdd' and method 'onViewClicked'");
    target.mTvAdd = Utils.castView(view, R.id.tv_add, "field 'mTvAdd'", TextView.class);
    addView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddAccountActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtPhoneNumber = null;
    target.mEtCode = null;
    target.mTvGetCode = null;
    target.mTvAdd = null;

    ((TextView) phoneNumberView).removeTextChangedListener(phoneNumberWatcher);
    phoneNumberWatcher = null;
    phoneNumberView = null;

    // Listeners are cleared before the view references are dropped; unbind throws if it is called
    // twice, because target is already null by then.
    getCodeView.setOnClickListener(null);
    getCodeView = null;
    addView.setOnClickListener(null);
    addView = null;
  }
}
