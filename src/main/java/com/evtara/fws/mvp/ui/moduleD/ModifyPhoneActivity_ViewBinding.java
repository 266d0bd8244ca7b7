/*
 * Connects ModifyPhoneActivity's fields and handlers to its layout using ButterKnife helpers. The
 * constructor finds each view by id in source and stores it in the activity's field. It puts a
 * text watcher on the phone field and click listeners on the code and confirm views, each calling
 * the activity's methods. unbind undoes all of this and may run only once.
 */
package com.evtara.fws.mvp.ui.moduleD;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evtara.fws.R;
import com.evtara.fws.view.CleanableEditText;

public class ModifyPhoneActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second call is detected.
   */
  public ModifyPhoneActivity target;

  /**
   * References to the views that have listeners, kept apart from the activity's fields so unbind
   * can still detach the listeners after those fields are cleared.
   */
  public View viewPhoneNumber;

  public TextWatcher phoneNumberTextWatcher;

  public View viewGetCode;

  public View viewConfirm;

  @UiThread
  public ModifyPhoneActivity_ViewBinding(final ModifyPhoneActivity target, View source) {
    this.target = target;

    View view;
    // The description names the field and method and goes into the error raised when the id is not
    // found in source.
    view = Utils.findRequiredView(source, R.id.et_phoneNumber, "field 'mEtPhoneNumber' and method 'afterTextNumber'");
    target.mEtPhoneNumber = Utils.castView(view, R.id.et_phoneNumber, "field 'mEtPhoneNumber'", CleanableEditText.class);
    viewPhoneNumber = view;
    // Only afterTextChanged is passed on, so afterTextNumber gets the full text after each edit;
    // the other two callbacks do nothing.
    phoneNumberTextWatcher = new TextWatcher() {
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
    ((TextView) view).addTextChangedListener(phoneNumberTextWatcher);
    target.mEtInputCode = Utils.findRequiredViewAsType(source, R.id.et_input_code, "field 'mEtInputCode'", CleanableEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'mTvGetCode' and method 'onViewClick'");
    target.mTvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'mTvGetCode'", TextView.class);
    viewGetCode = view;
    // Both click views call the same onViewClick, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'mBtnConfirm' and method 'onViewClick'");
    target.mBtnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'mBtnConfirm'", Button.class);
    viewConfirm = view;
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
    ModifyPhoneActivity target = this.target;
    // A second unbind fails here instead of using views that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtPhoneNumber = null;
    target.mEtInputCode = null;
    target.mTvGetCode = null;
    target.mTvTitle = null;
    target.mBtnConfirm = null;

    ((TextView) viewPhoneNumber).removeTextChangedListener(phoneNumberTextWatcher);
    phoneNumberTextWatcher = null;
    viewPhoneNumber = null;

    // Listeners are removed from the views themselves, not just dropped, so later clicks no longer
    // reach the released activity.
    viewGetCode.setOnClickListener(null);
    viewGetCode = null;
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
  }
}
