/*
 * Binds InviteCashActivity's bank label, amount, two hint texts and logo from a source view, and
 * sends taps on the bank selector and the submit view to onViewClicked with the tapped view, which
 * the activity switches on by id. Each click view is kept in a field so unbind can remove its
 * listener; unbind nulls the activity's view fields and throws if called again after the target
 * was cleared.
 */
package com.evtara.fws.mvp.ui.moduleD;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evtara.fws.R;

public class InviteCashActivity_ViewBinding implements Unbinder {
  public InviteCashActivity target;

  public View view1483;

  public View view1694;

  @UiThread
  public InviteCashActivity_ViewBinding(final InviteCashActivity target, View source) {
    this.target = target;

    View view;
    target.mTvBankName = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'mTvBankName'", TextView.class);
    target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'mTvMoney'", TextView.class);
    target.mTvCashHint = Utils.findRequiredViewAsType(source, R.id.tv_cash_hint, "field 'mTvCashHint'", TextView.class);
    target.mTvWithDrawHint = Utils.findRequiredViewAsType(source, R.id.tv_withDraw_hint, "field 'mTvWithDrawHint'", TextView.class);
    target.mIvLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'mIvLogo'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.v_select_bank, "method 'onViewClicked'");
    view1483 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes p0, the clicked view, so the activity's switch on its id chooses bank selection
        // or submit.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
    view1694 = view;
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
    InviteCashActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvBankName = null;
    target.mTvMoney = null;
    target.mTvCashHint = null;
    target.mTvWithDrawHint = null;
    target.mIvLogo = null;

    // Listeners are removed before the references are dropped, so the anonymous listeners, which
    // capture target, no longer reach the activity from the views.
    view1483.setOnClickListener(null);
    view1483 = null;
    view1694.setOnClickListener(null);
    view1694 = null;
  }
}
