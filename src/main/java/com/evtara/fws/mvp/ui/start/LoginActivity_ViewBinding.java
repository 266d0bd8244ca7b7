/*
 * Connects a LoginActivity to its layout. The constructor looks up seven required views, assigns
 * them to the activity's fields, and routes phone-number text changes, checkbox changes and four
 * kinds of click to the activity's handlers. Each view that gets a listener is kept in a field,
 * along with the text watcher, so unbind can detach exactly those listeners and null every field.
 * The constructor must run on the UI thread before any handler fires, and unbind may run only
 * once.
 */
package com.evtara.fws.mvp.ui.start;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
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

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Nulled first in unbind, which is how a second call is detected and rejected.
   */
  public LoginActivity target;

  public View phoneNumberView;

  /**
   * Held so the same watcher instance can be passed to removeTextChangedListener, because a new
   * instance would not be removed.
   */
  public TextWatcher phoneNumberWatcher;

  public View getCodeView;

  public View checkView;

  public View regView;

  public View secView;

  public View loginView;

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, naming the field and method in its message, and
    // castView then checks the view's type.
    view = Utils.findRequiredView(source, R.id.et_phone_number, "field 'mEtPhoneNumber' and method 'afterTextNumber'");
    target.mEtPhoneNumber = Utils.castView(view, R.id.et_phone_number, "field 'mEtPhoneNumber'", CleanableEditText.class);
    phoneNumberView = view;
    phoneNumberWatcher = new TextWatcher() {
      @Override
      public void afterTextChanged(Editable p0) {
        // Only afterTextChanged forwards, so the activity sees the full edited text once per
        // change.
        target.afterTextNumber(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }
    };
    ((TextView) view).addTextChangedListener(phoneNumberWatcher);
    target.mEtInputCode = Utils.findRequiredViewAsType(source, R.id.et_input_code, "field 'mEtInputCode'", CleanableEditText.class);
    view = Utils.findRequiredView(source, R.id.mTvGetCode, "field 'mTvGetCode' and method 'onViewClick'");
    target.mTvGetCode = Utils.castView(view, R.id.mTvGetCode, "field 'mTvGetCode'", TextView.class);
    getCodeView = view;
    // DebouncingOnClickListener drops further clicks until the main thread has handled the current
    // one. The activity applies AntiShake as a second filter.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_check, "field 'mBtnCheck' and method 'onCheckedChanged'");
    target.mBtnCheck = Utils.castView(view, R.id.btn_check, "field 'mBtnCheck'", CheckBox.class);
    checkView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        // Passes only the new checked state and drops the CompoundButton argument.
        target.onCheckedChanged(p1);
      }
    });
    // The two agreement links share onViewClicked, while the get-code and login controls share
    // onViewClick. Each handler switches on the view id.
    view = Utils.findRequiredView(source, R.id.mBtnReg, "field 'mBtnReg' and method 'onViewClicked'");
    target.mBtnReg = Utils.castView(view, R.id.mBtnReg, "field 'mBtnReg'", TextView.class);
    regView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mBtnSec, "field 'mBtnSec' and method 'onViewClicked'");
    target.mBtnSec = Utils.castView(view, R.id.mBtnSec, "field 'mBtnSec'", TextView.class);
    secView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mBtnLogin, "field 'mBtnLogin' and method 'onViewClick'");
    target.mBtnLogin = Utils.castView(view, R.id.mBtnLogin, "field 'mBtnLogin'", Button.class);
    loginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtPhoneNumber = null;
    target.mEtInputCode = null;
    target.mTvGetCode = null;
    target.mBtnCheck = null;
    target.mBtnReg = null;
    target.mBtnSec = null;
    target.mBtnLogin = null;

    ((TextView) phoneNumberView).removeTextChangedListener(phoneNumberWatcher);
    phoneNumberWatcher = null;
    phoneNumberView = null;
    getCodeView.setOnClickListener(null);
    getCodeView = null;
    ((CompoundButton) checkView).setOnCheckedChangeListener(null);
    checkView = null;
    regView.setOnClickListener(null);
    regView = null;
    secView.setOnClickListener(null);
    secView = null;
    loginView.setOnClickListener(null);
    loginView = null;
  }
}
