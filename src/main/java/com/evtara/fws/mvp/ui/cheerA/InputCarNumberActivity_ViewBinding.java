/*
 * Binds InputCarNumberActivity to its layout. The input field gets a TextWatcher that forwards
 * each finished edit to afterTextNumber, and the tv_input view gets a debounced click listener
 * that calls onViewClicked. unbind clears the injected fields, removes both the watcher and the
 * listener, and throws if it is called a second time.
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

public class InputCarNumberActivity_ViewBinding implements Unbinder {
  public InputCarNumberActivity target;

  public View etInputView;

  /**
   * Kept because removeTextChangedListener needs the same instance that was added.
   */
  public TextWatcher textWatcher;

  public View tvInputView;

  @UiThread
  public InputCarNumberActivity_ViewBinding(InputCarNumberActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.et_input, "field 'mEtInput' and method 'afterTextNumber'");
    target.mEtInput = Utils.castView(view, R.id.et_input, "field 'mEtInput'", CleanableEditText.class);
    etInputView = view;
    // Only afterTextChanged is forwarded, and the other two callbacks are required by TextWatcher
    // but do nothing.
    textWatcher = new TextWatcher() {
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
    ((TextView) view).addTextChangedListener(textWatcher);
    // The local view variable is reused for the second lookup, after its first value was saved in
    // etInputView.
    view = Utils.findRequiredView(source, R.id.tv_input, "field 'mTvInput' and method 'onViewClicked'");
    target.mTvInput = Utils.castView(view, R.id.tv_input, "field 'mTvInput'", TextView.class);
    tvInputView = view;
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InputCarNumberActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtInput = null;
    target.mTvInput = null;

    ((TextView) etInputView).removeTextChangedListener(textWatcher);
    // The watcher must be removed before this reference is dropped, because removal matches the
    // exact instance passed in.
    textWatcher = null;
    etInputView = null;
    tvInputView.setOnClickListener(null);
    tvInputView = null;
  }
}
