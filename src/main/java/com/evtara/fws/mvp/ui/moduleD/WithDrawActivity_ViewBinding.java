/*
 * Connects WithDrawActivity's view fields to layout views by id, sends clicks on four of them to
 * onViewClicked, and undoes all of it in unbind. The constructor looks up each id under source,
 * and a missing view or a wrong type throws with the quoted description. The four clickable views
 * are kept in fields so that unbind can remove their listeners. unbind can run only once for each
 * binding.
 */
package com.evtara.fws.mvp.ui.moduleD;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evtara.fws.R;

public class WithDrawActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  public WithDrawActivity target;

  /**
   * Held only so unbind can take their click listeners off again.
   */
  public View viewAddBank;
  public View viewBankInfo;
  public View viewAllCash;
  public View viewBtnCash;

  @UiThread
  public WithDrawActivity_ViewBinding(WithDrawActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails at once, naming the field, when the id is absent or the view is
    // not a TextView.
    target.mTvBalanceMoney = Utils.findRequiredViewAsType(source, R.id.tv_balance_money, "field 'mTvBalanceMoney'", TextView.class);
    target.mTvNoCashMoney = Utils.findRequiredViewAsType(source, R.id.tv_no_cash_money, "field 'mTvNoCashMoney'", TextView.class);
    target.mTvCashMoney = Utils.findRequiredViewAsType(source, R.id.tv_cash_money, "field 'mTvCashMoney'", TextView.class);
    // Each clickable view is found once as a View and then cast, so the same reference serves the
    // field, the listener and the stored view.
    view = Utils.findRequiredView(source, R.id.tv_add_bank, "field 'mTvAddBank' and method 'onViewClicked'");
    target.mTvAddBank = Utils.castView(view, R.id.tv_add_bank, "field 'mTvAddBank'", TextView.class);
    viewAddBank = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap is handled as one
    // call to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mIvBankLogo = Utils.findRequiredViewAsType(source, R.id.iv_bank_logo, "field 'mIvBankLogo'", ImageView.class);
    target.mTvBankName = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'mTvBankName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_bank_info, "field 'mLayoutBankInfo' and method 'onViewClicked'");
    target.mLayoutBankInfo = Utils.castView(view, R.id.layout_bank_info, "field 'mLayoutBankInfo'", RelativeLayout.class);
    viewBankInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_all_cash, "field 'mTvAllCash' and method 'onViewClicked'");
    target.mTvAllCash = Utils.castView(view, R.id.tv_all_cash, "field 'mTvAllCash'", TextView.class);
    viewAllCash = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvCashRule = Utils.findRequiredViewAsType(source, R.id.tv_cash_rule, "field 'mTvCashRule'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_btn_cash, "field 'mTvBtnCash' and method 'onViewClicked'");
    target.mTvBtnCash = Utils.castView(view, R.id.tv_btn_cash, "field 'mTvBtnCash'", TextView.class);
    viewBtnCash = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvBankCode = Utils.findRequiredViewAsType(source, R.id.tv_bank_code, "field 'mTvBankCode'", TextView.class);
    target.mEtMoney = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'mEtMoney'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is read into a local and then cleared before any work, so a repeated call throws
    // instead of clearing twice.
    WithDrawActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Nulling the fields lets the activity drop its references to the layout's views.
    target.mTvBalanceMoney = null;
    target.mTvNoCashMoney = null;
    target.mTvCashMoney = null;
    target.mTvAddBank = null;
    target.mIvBankLogo = null;
    target.mTvBankName = null;
    target.mLayoutBankInfo = null;
    target.mTvAllCash = null;
    target.mTvCashRule = null;
    target.mTvBtnCash = null;
    target.mTvBankCode = null;
    target.mEtMoney = null;

    // The listeners capture target, so removing them also drops the views' hold on the activity.
    viewAddBank.setOnClickListener(null);
    viewAddBank = null;
    viewBankInfo.setOnClickListener(null);
    viewBankInfo = null;
    viewAllCash.setOnClickListener(null);
    viewAllCash = null;
    viewBtnCash.setOnClickListener(null);
    viewBtnCash = null;
  }
}
