/*
 * Binds the scanner layout to ScanQrCheerActivity with ButterKnife helpers. The constructor finds
 * the ZBarView and gallery text view by id, stores them in the activity's fields, and routes
 * gallery taps through a debouncing listener to onViewClicked. Calling unbind once clears the
 * fields and the listener, and a second call throws IllegalStateException.
 */
package com.evtara.fws.mvp.ui.cheerA;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.qrcode.zbar.ZBarView;

import com.evtara.fws.R;

public class ScanQrCheerActivity_ViewBinding implements Unbinder {
  public ScanQrCheerActivity target;

  /**
   * The gallery view is kept so unbind can detach its click listener.
   */
  public View viewSelGallery;

  @UiThread
  public ScanQrCheerActivity_ViewBinding(final ScanQrCheerActivity target, View source) {
    this.target = target;

    View view;
    // The lookup fails with the given description if the id is absent or the view has the wrong
    // type.
    target.mZBarView = Utils.findRequiredViewAsType(source, R.id.zbarview, "field 'mZBarView'", ZBarView.class);
    view = Utils.findRequiredView(source, R.id.tv_sel_gallery, "field 'mTvSelGallery' and method 'onViewClicked'");
    target.mTvSelGallery = Utils.castView(view, R.id.tv_sel_gallery, "field 'mTvSelGallery'", TextView.class);
    viewSelGallery = view;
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
    ScanQrCheerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mZBarView = null;
    target.mTvSelGallery = null;

    viewSelGallery.setOnClickListener(null);
    viewSelGallery = null;
  }
}
