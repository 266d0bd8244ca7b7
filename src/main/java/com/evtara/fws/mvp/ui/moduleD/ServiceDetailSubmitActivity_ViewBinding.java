/*
 * Connects the layout's iv_back view to ServiceDetailSubmitActivity.onViewClicked through a
 * debounced click listener. unbind detaches that listener and drops both references; a second
 * unbind throws IllegalStateException.
 */
package com.evtara.fws.mvp.ui.moduleD;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evtara.fws.R;

public class ServiceDetailSubmitActivity_ViewBinding implements Unbinder {
  public ServiceDetailSubmitActivity target;

  public View backView;

  @UiThread
  public ServiceDetailSubmitActivity_ViewBinding(ServiceDetailSubmitActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if iv_back is not in source, and it names onViewClicked in the
    // message.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    backView = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
