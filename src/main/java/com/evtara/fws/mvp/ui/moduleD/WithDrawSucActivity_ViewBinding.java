/*
 * Attaches a click listener to the success screen's return view that calls the activity's
 * onViewClicked. It keeps that view so unbind can detach the listener, and a second unbind throws.
 */
package com.evtara.fws.mvp.ui.moduleD;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evtara.fws.R;

public class WithDrawSucActivity_ViewBinding implements Unbinder {
  public WithDrawSucActivity target;

  public View returnView;

  @UiThread
  public WithDrawSucActivity_ViewBinding(final WithDrawSucActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.mTvReturn, "method 'onViewClicked'");
    returnView = view;
    // The debouncing listener drops clicks that arrive before the current one has been handled, so
    // a quick double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WithDrawSucActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    returnView.setOnClickListener(null);
    returnView = null;
  }
}
