/*
 * Binds the account and name input fields of InviteBindAlipayActivity from a source view and sends
 * taps on the submit view to its no-argument onViewClicked; unbind clears those fields and
 * detaches the listener. The constructor must run before unbind, and unbind works only once per
 * binding, since a second call finds target null and throws.
 */
package com.evtara.fws.mvp.ui.moduleD;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evtara.fws.R;
import com.evtara.fws.view.CleanableEditText;

public class InviteBindAlipayActivity_ViewBinding implements Unbinder {
  public InviteBindAlipayActivity target;

  public View view1859;

  @UiThread
  public InviteBindAlipayActivity_ViewBinding(final InviteBindAlipayActivity target, View source) {
    this.target = target;

    View view;
    target.mEtInputAccount = Utils.findRequiredViewAsType(source, R.id.et_input_account, "field 'mEtInputAccount'", CleanableEditText.class);
    target.mEtInputName = Utils.findRequiredViewAsType(source, R.id.et_input_name, "field 'mEtInputName'", CleanableEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
    // Kept in a field so unbind can detach the listener; otherwise the listener, which captures
    // target, would keep reaching the activity after unbinding.
    view1859 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InviteBindAlipayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtInputAccount = null;
    target.mEtInputName = null;

    view1859.setOnClickListener(null);
    view1859 = null;
  }
}
