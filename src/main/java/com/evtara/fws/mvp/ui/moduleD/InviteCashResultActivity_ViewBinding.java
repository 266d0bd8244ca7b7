/*
 * Binds the four text views of InviteCashResultActivity from a source view and clears them in
 * unbind; no click listeners are attached, since the screen's only button comes from its options
 * menu, outside this binding.
 */
package com.evtara.fws.mvp.ui.moduleD;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evtara.fws.R;

public class InviteCashResultActivity_ViewBinding implements Unbinder {
  public InviteCashResultActivity target;

  @UiThread
  public InviteCashResultActivity_ViewBinding(InviteCashResultActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails at bind time when an id is missing or holds another view type,
    // so layout mismatches show up as soon as the screen binds.
    target.mTvStep2 = Utils.findRequiredViewAsType(source, R.id.tv_step2, "field 'mTvStep2'", TextView.class);
    target.mTvStep1 = Utils.findRequiredViewAsType(source, R.id.tv_step1, "field 'mTvStep1'", TextView.class);
    target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'mTvMoney'", TextView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InviteCashResultActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvStep2 = null;
    target.mTvStep1 = null;
    target.mTvMoney = null;
    target.mTvName = null;
  }
}
