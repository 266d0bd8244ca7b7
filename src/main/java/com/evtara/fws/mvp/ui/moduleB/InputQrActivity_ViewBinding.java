/*
 * Connects the layout to `InputQrActivity`. It finds `et_input` and `tv_input`, stores them in the
 * activity's fields, forwards each text change to `afterTextNumber` and routes clicks through a
 * debouncing listener to `onViewClicked`. `unbind()` undoes all of this once.
 */
package com.evtara.fws.mvp.ui.moduleB;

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

public class InputQrActivity_ViewBinding implements Unbinder {
  public InputQrActivity target;

  public View etInputView;

  public TextWatcher textWatcher;

  public View tvInputView;

  @UiThread
  public InputQrActivity_ViewBinding(final InputQrActivity target, View source) {
    this.target = target;

    View view;
    // `findRequiredView` is used, so the layout must contain both ids; the string names the field
    // and method in its error.
    view = Utils.findRequiredView(source, R.id.et_input, "field 'mEtInput' and method 'afterTextNumber'");
    target.mEtInput = Utils.castView(view, R.id.et_input, "field 'mEtInput'", CleanableEditText.class);
    etInputView = view;
    this.textWatcher = new TextWatcher() {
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
    ((TextView) view).addTextChangedListener(this.textWatcher);
    view = Utils.findRequiredView(source, R.id.tv_input, "field 'mTvInput' and method 'onViewClicked'");
    target.mTvInput = Utils.castView(view, R.id.tv_input, "field 'mTvInput'", TextView.class);
    tvInputView = view;
    // The debouncing listener adds a second click filter before the activity's own `AntiShake`
    // check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InputQrActivity target = this.target;
    // A second call throws, because the first call nulls `target`.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mEtInput = null;
    target.mTvInput = null;

    ((TextView) etInputView).removeTextChangedListener(textWatcher);
    textWatcher = null;
    etInputView = null;
    tvInputView.setOnClickListener(null);
    tvInputView = null;
  }
}
