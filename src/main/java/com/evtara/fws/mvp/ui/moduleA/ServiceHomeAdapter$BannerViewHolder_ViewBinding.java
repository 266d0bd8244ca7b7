/*
 * Connects the banner row's views to BannerViewHolder. The constructor looks up each child of the
 * inflated row by its layout id and stores it in the matching holder field. unbind reverses this
 * by dropping the holder and nulling every bound field.
 */
package com.evtara.fws.mvp.ui.moduleA;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evtara.fws.R;
import com.youth.banner.Banner;

public class ServiceHomeAdapter$BannerViewHolder_ViewBinding implements Unbinder {
  public ServiceHomeAdapter.BannerViewHolder target;

  @UiThread
  public ServiceHomeAdapter$BannerViewHolder_ViewBinding(ServiceHomeAdapter.BannerViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required: if the row lacks the id or the view has another type, ButterKnife
    // throws with the quoted field name in the message, so the layout and the holder must change
    // together.
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
    target.mIvScan = Utils.findRequiredViewAsType(source, R.id.iv_scan, "field 'mIvScan'", ImageView.class);
    target.mTvScanHint = Utils.findRequiredViewAsType(source, R.id.tv_scan_hint, "field 'mTvScanHint'", TextView.class);
    target.mIvCall = Utils.findRequiredViewAsType(source, R.id.iv_call, "field 'mIvCall'", ImageView.class);
    target.mTvCallHint = Utils.findRequiredViewAsType(source, R.id.tv_call_hint, "field 'mTvCallHint'", TextView.class);
    target.mIvHelp = Utils.findRequiredViewAsType(source, R.id.iv_help, "field 'mIvHelp'", ImageView.class);
    target.mTvHelpHint = Utils.findRequiredViewAsType(source, R.id.tv_help_hint, "field 'mTvHelpHint'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceHomeAdapter.BannerViewHolder target = this.target;
    // Clearing target first makes a second unbind fail here instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBanner = null;
    target.mIvScan = null;
    target.mTvScanHint = null;
    target.mIvCall = null;
    target.mTvCallHint = null;
    target.mIvHelp = null;
    target.mTvHelpHint = null;
  }
}
