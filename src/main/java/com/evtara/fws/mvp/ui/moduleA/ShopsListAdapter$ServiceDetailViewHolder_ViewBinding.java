/*
 * Looks up each view of a shop list row by its resource id under the row's root view and stores it
 * in the matching field of the holder, then clears those fields again in unbind. A lookup throws
 * if its id is missing or the view has a different class, so the row layout and the holder's
 * fields must agree. The constructor must run before unbind, and unbind may run only once.
 */
package com.evtara.fws.mvp.ui.moduleA;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evtara.fws.R;
import com.evtara.fws.view.FluidLayout;

public class ShopsListAdapter$ServiceDetailViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. unbind sets this to null, which is how a second unbind call is detected.
   */
  public ShopsListAdapter.ServiceDetailViewHolder target;

  @UiThread
  public ShopsListAdapter$ServiceDetailViewHolder_ViewBinding(
      ShopsListAdapter.ServiceDetailViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if source has no view with this id or the view is not of the given class.
    // The quoted text names the field in that error.
    target.mIvImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'mIvImg'", ImageView.class);
    target.mIvShopStar = Utils.findRequiredViewAsType(source, R.id.iv_shop_star, "field 'mIvShopStar'", ImageView.class);
    target.mTvShopType = Utils.findRequiredViewAsType(source, R.id.tv_shop_type, "field 'mTvShopType'", TextView.class);
    target.mTvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'mTvShopName'", TextView.class);
    target.mLlComment = Utils.findRequiredViewAsType(source, R.id.ll_comment, "field 'mLlComment'", LinearLayout.class);
    target.mTvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'mTvScore'", TextView.class);
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
    target.mTvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'mTvDistance'", TextView.class);
    target.mLlTags = Utils.findRequiredViewAsType(source, R.id.ll_tags, "field 'mLlTags'", FluidLayout.class);
    target.mRtItem = Utils.findRequiredViewAsType(source, R.id.rt_item, "field 'mRtItem'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopsListAdapter.ServiceDetailViewHolder target = this.target;
    // A second unbind finds this.target already null and is rejected here instead of nulling the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the holder no longer references any of the row's views, so its fields must not be
    // used until it is bound again.
    target.mIvImg = null;
    target.mIvShopStar = null;
    target.mTvShopType = null;
    target.mTvShopName = null;
    target.mLlComment = null;
    target.mTvScore = null;
    target.mTvAddress = null;
    target.mTvDistance = null;
    target.mLlTags = null;
    target.mRtItem = null;
  }
}
