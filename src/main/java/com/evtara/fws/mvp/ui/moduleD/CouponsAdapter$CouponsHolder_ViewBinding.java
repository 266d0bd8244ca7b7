/*
 * Connects the seven views of one coupon list row to the fields of a CouponsAdapter.CouponsHolder
 * and clears them again. The constructor looks up each view by id in the row and assigns it to the
 * matching holder field. unbind releases the holder and nulls those fields. CouponsHolder's
 * constructor reaches this class through ButterKnife.bind.
 */
package com.evtara.fws.mvp.ui.moduleD;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evtara.fws.R;

public class CouponsAdapter$CouponsHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  public CouponsAdapter.CouponsHolder target;

  @UiThread
  public CouponsAdapter$CouponsHolder_ViewBinding(CouponsAdapter.CouponsHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws an IllegalStateException naming the quoted field when an id is
    // absent or the view is not the requested type, so the item_coupons row must contain all seven
    // ids.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mLayoutLeft = Utils.findRequiredViewAsType(source, R.id.layout_left, "field 'mLayoutLeft'", LinearLayout.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    target.mTvCondition = Utils.findRequiredViewAsType(source, R.id.tv_condition, "field 'mTvCondition'", TextView.class);
    target.mLayoutRight = Utils.findRequiredViewAsType(source, R.id.layout_right, "field 'mLayoutRight'", LinearLayout.class);
    target.mLayoutItem = Utils.findRequiredViewAsType(source, R.id.layout_item, "field 'mLayoutItem'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponsAdapter.CouponsHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvTime = null;
    target.mLayoutLeft = null;
    target.mTvPrice = null;
    target.mTvCondition = null;
    target.mLayoutRight = null;
    target.mLayoutItem = null;
  }
}
