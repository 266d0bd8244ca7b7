/*
 * Connects MyEarnestActivity's two text views from source to its fields and sends their clicks to
 * onViewClicked. unbind clears the fields and the listeners, and a second unbind throws.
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

public class MyEarnestActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; this is what makes a repeated unbind throw.
   */
  public MyEarnestActivity target;

  /**
   * Kept apart from the activity's fields so unbind can still remove the click listeners after
   * those fields are set to null.
   */
  public View viewPayment;

  public View viewPayDetail;

  @UiThread
  public MyEarnestActivity_ViewBinding(final MyEarnestActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_payment, "field 'mTvPayment' and method 'onViewClicked'");
    target.mTvPayment = Utils.castView(view, R.id.tv_payment, "field 'mTvPayment'", TextView.class);
    viewPayment = view;
    // Both views share onViewClicked, which tells them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pay_detail, "field 'mTvPayDetail' and method 'onViewClicked'");
    target.mTvPayDetail = Utils.castView(view, R.id.tv_pay_detail, "field 'mTvPayDetail'", TextView.class);
    viewPayDetail = view;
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
    MyEarnestActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvPayment = null;
    target.mTvPayDetail = null;

    // Removing the listeners stops later taps from calling into the released activity.
    viewPayment.setOnClickListener(null);
    viewPayment = null;
    viewPayDetail.setOnClickListener(null);
    viewPayDetail = null;
  }
}
