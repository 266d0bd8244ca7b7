/*
 * Connects a CountsHolder's four view fields to views found by id inside an item view, and later
 * releases them. The constructor looks up each id in the source view and assigns it to the holder.
 * unbind nulls the holder reference first and then every field, and a second call throws.
 */
package com.evtara.fws.mvp.ui.moduleC;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evtara.fws.R;

public class CountsAdapter$CountsHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; null after unbind, which is the signal used to refuse a repeated unbind.
   */
  public CountsAdapter.CountsHolder target;

  @UiThread
  public CountsAdapter$CountsHolder_ViewBinding(CountsAdapter.CountsHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type, and the quoted field
    // name goes into that error.
    target.mIvLogo = Utils.findRequiredViewAsType(source, R.id.mIvLogo, "field 'mIvLogo'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.mTvTitle, "field 'mTvTitle'", TextView.class);
    target.mTvCnt = Utils.findRequiredViewAsType(source, R.id.mTvCnt, "field 'mTvCnt'", TextView.class);
    target.mRtItem = Utils.findRequiredViewAsType(source, R.id.mRtItem, "field 'mRtItem'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CountsAdapter.CountsHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so a second call stops at the null check.
    this.target = null;

    target.mIvLogo = null;
    target.mTvTitle = null;
    target.mTvCnt = null;
    target.mRtItem = null;
  }
}
