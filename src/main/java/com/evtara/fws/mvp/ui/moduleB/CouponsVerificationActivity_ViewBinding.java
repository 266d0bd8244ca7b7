/*
 * Connects CouponsVerificationActivity to its layout: the constructor looks up the four views by
 * id, assigns them to the activity's fields and routes taps on the upload image and the submit
 * button to onViewClicked. unbind reverses this by nulling those fields and detaching both
 * listeners; it can run only once, because a second call finds target null and throws.
 */
package com.evtara.fws.mvp.ui.moduleB;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evtara.fws.R;

public class CouponsVerificationActivity_ViewBinding implements Unbinder {
  /**
   * Each required lookup throws if its id is missing from source, naming the field or method in
   * the message.
   */
  @UiThread
  public CouponsVerificationActivity_ViewBinding(CouponsVerificationActivity target, View source) {
    this.target = target;

    View view;
    target.mLlHeaderHint = Utils.findRequiredViewAsType(source, R.id.ll_header_hint, "field 'mLlHeaderHint'", LinearLayout.class);
    target.mTvUploadTitle = Utils.findRequiredViewAsType(source, R.id.tv_upload_title, "field 'mTvUploadTitle'", TextView.class);
    target.mTvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'mTvHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_upload, "field 'mIvUpload' and method 'onViewClicked'");
    target.mIvUpload = Utils.castView(view, R.id.iv_upload, "field 'mIvUpload'", ImageView.class);
    // The clickable views are kept so that unbind can remove their listeners.
    uploadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The submit button has no field in the activity; it is reached only through its click
    // listener and submitView.
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponsVerificationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlHeaderHint = null;
    target.mTvUploadTitle = null;
    target.mTvHint = null;
    target.mIvUpload = null;

    uploadView.setOnClickListener(null);
    uploadView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }

  public CouponsVerificationActivity target;

  public View uploadView;

  public View submitView;
}
