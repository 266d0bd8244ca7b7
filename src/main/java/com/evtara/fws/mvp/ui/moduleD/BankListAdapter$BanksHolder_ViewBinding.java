/*
 * Connects each bank-card row's views to a BanksHolder. The constructor finds the logo image,
 * name, type, number and delete text views, and the clickable row layout, by id in the row view.
 * Each lookup is required and typed, so the holder's fields are set before onBindViewHolder reads
 * them. unbind later nulls all six fields and drops the holder reference. A second unbind call
 * throws instead of running again.
 */
package com.evtara.fws.mvp.ui.moduleD;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evtara.fws.R;

public class BankListAdapter$BanksHolder_ViewBinding implements Unbinder {
  public BankListAdapter.BanksHolder target;

  @UiThread
  public BankListAdapter$BanksHolder_ViewBinding(BankListAdapter.BanksHolder target, View source) {
    this.target = target;

    target.mIvBankLogo = Utils.findRequiredViewAsType(source, R.id.iv_bank_logo, "field 'mIvBankLogo'", ImageView.class);
    target.mTvBankName = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'mTvBankName'", TextView.class);
    target.mTvBankType = Utils.findRequiredViewAsType(source, R.id.tv_bank_type, "field 'mTvBankType'", TextView.class);
    target.mTvBankCode = Utils.findRequiredViewAsType(source, R.id.tv_bank_code, "field 'mTvBankCode'", TextView.class);
    target.mDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'mDelete'", TextView.class);
    // mLayout receives the select click in select mode, so it must be the row's outer clickable
    // layout.
    target.mLayout = Utils.findRequiredViewAsType(source, R.id.ll_click, "field 'mLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BankListAdapter.BanksHolder target = this.target;
    // Clearing target first means any later unbind on this object fails fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBankLogo = null;
    target.mTvBankName = null;
    target.mTvBankType = null;
    target.mTvBankCode = null;
    target.mDelete = null;
    target.mLayout = null;
  }
}
