/*
 * Binds three shop and account text views of an EnterpriseAuthActivity from a source view and
 * sends clicks on the next button to its onViewClicked. The constructor must run on the UI thread
 * before the activity reads those fields. unbind reverses the binding once: it nulls the fields
 * and detaches the click listener, and a second call throws.
 */
package com.evtara.fws.mvp.ui.start;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.evtara.fws.R;

public class EnterpriseAuthActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, and a null value marks the bindings as already cleared.
   */
  public EnterpriseAuthActivity target;

  /**
   * Kept so unbind can remove the listener set on the next button.
   */
  public View clickView;

  @UiThread
  public EnterpriseAuthActivity_ViewBinding(final EnterpriseAuthActivity target, View source) {
    this.target = target;

    View view;
    target.mTvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'mTvShopName'", TextView.class);
    target.mTvBusinessAccount = Utils.findRequiredViewAsType(source, R.id.tv_business_account, "field 'mTvBusinessAccount'", TextView.class);
    target.mTvBankName = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'mTvBankName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "method 'onViewClicked'");
    clickView = view;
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
    EnterpriseAuthActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvShopName = null;
    target.mTvBusinessAccount = null;
    target.mTvBankName = null;

    clickView.setOnClickListener(null);
    clickView = null;
  }
}
