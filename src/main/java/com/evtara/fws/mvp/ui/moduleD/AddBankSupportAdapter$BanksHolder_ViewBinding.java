/*
 * Fills a BanksHolder's logo, name and row-layout fields from its item view and clears them in
 * unbind. unbind may run only once, because it nulls target first and throws on a repeat call.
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

public class AddBankSupportAdapter$BanksHolder_ViewBinding implements Unbinder {
  public AddBankSupportAdapter.BanksHolder target;

  @UiThread
  public AddBankSupportAdapter$BanksHolder_ViewBinding(AddBankSupportAdapter.BanksHolder target,
      View source) {
    this.target = target;

    target.mIvBankLogo = Utils.findRequiredViewAsType(source, R.id.iv_bank_logo, "field 'mIvBankLogo'", ImageView.class);
    target.mTvBankName = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'mTvBankName'", TextView.class);
    // The row layout is the view on which the adapter sets its click listener.
    target.mLayoutItem = Utils.findRequiredViewAsType(source, R.id.iv_layout_item, "field 'mLayoutItem'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddBankSupportAdapter.BanksHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBankLogo = null;
    target.mTvBankName = null;
    target.mLayoutItem = null;
  }
}
