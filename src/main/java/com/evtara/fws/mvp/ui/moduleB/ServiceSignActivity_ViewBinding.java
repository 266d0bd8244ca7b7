/*
 * Connects ServiceSignActivity to its layout: the constructor looks up the title and signature
 * views into the activity's fields and routes clicks on the clear and submit views to
 * onViewClicked. The two click views are kept so unbind can detach their listeners and drop every
 * reference, after which a second unbind throws.
 */
package com.evtara.fws.mvp.ui.moduleB;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evtara.fws.R;
import com.evtara.fws.view.SignatureView;

public class ServiceSignActivity_ViewBinding implements Unbinder {
  public ServiceSignActivity target;

  public View clearView;

  public View submitView;

  @UiThread
  public ServiceSignActivity_ViewBinding(final ServiceSignActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is absent from source; the quoted text names the
    // field in that error.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mVSignature = Utils.findRequiredViewAsType(source, R.id.v_signature, "field 'mVSignature'", SignatureView.class);
    view = Utils.findRequiredView(source, R.id.tv_clear, "method 'onViewClicked'");
    clearView = view;
    // DebouncingOnClickListener drops a click that follows another too quickly, before
    // onViewClicked applies its own check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
    submitView = view;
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
    ServiceSignActivity target = this.target;
    // target doubles as the bound marker: it is nulled straight away, so unbind can succeed only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mVSignature = null;

    clearView.setOnClickListener(null);
    clearView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
