/*
 * Connects AddBankActivity's bound fields to views in the given source hierarchy and sends clicks
 * on the bank selector and the confirm button to onViewClicked. The constructor does all lookups
 * and listener wiring. unbind reverses this once, clearing the activity's fields and the listeners
 * held through selBankView and confirmView.
 */
package com.evtara.fws.mvp.ui.moduleD;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evtara.fws.R;
import com.evtara.fws.view.CleanableEditText;

public class AddBankActivity_ViewBinding implements Unbinder {
  public AddBankActivity target;

  public View selBankView;

  public View confirmView;

  @UiThread
  public AddBankActivity_ViewBinding(final AddBankActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the field if the id is missing or the view
    // has another type.
    target.mEtCardName = Utils.findRequiredViewAsType(source, R.id.et_card_name, "field 'mEtCardName'", CleanableEditText.class);
    target.mEtCardCode = Utils.findRequiredViewAsType(source, R.id.et_card_code, "field 'mEtCardCode'", CleanableEditText.class);
    // This view backs both a field and a click handler, so it is found once, cast for the field
    // and kept so unbind can clear its listener.
    view = Utils.findRequiredView(source, R.id.tv_sel_bank, "field 'mTvSelBank' and method 'onViewClicked'");
    target.mTvSelBank = Utils.castView(view, R.id.tv_sel_bank, "field 'mTvSelBank'", TextView.class);
    selBankView = view;
    // The debouncing listener ignores further clicks that arrive right after one is handled, so a
    // quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mEtCardPhone = Utils.findRequiredViewAsType(source, R.id.et_card_phone, "field 'mEtCardPhone'", CleanableEditText.class);
    target.mEtDepositBank = Utils.findRequiredViewAsType(source, R.id.et_deposit_bank, "field 'mEtDepositBank'", CleanableEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'mTvConfirm' and method 'onViewClicked'");
    target.mTvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'mTvConfirm'", TextView.class);
    confirmView = view;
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
    AddBankActivity target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtCardName = null;
    target.mEtCardCode = null;
    target.mTvSelBank = null;
    target.mEtCardPhone = null;
    target.mEtDepositBank = null;
    target.mTvConfirm = null;

    // Removing the listeners stops the views from holding references to the activity through them.
    selBankView.setOnClickListener(null);
    selBankView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
