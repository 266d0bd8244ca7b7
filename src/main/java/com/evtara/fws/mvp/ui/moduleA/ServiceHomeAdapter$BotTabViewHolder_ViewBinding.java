/*
 * Connects the bottom tab row's views to BotTabViewHolder: the pager, five tabs each made of a
 * text label, an icon and a clickable frame (ids item1 to item5), and the "more" link. The
 * constructor fills the holder fields from the inflated row, and unbind clears them so the holder
 * no longer points at the views. The adapter's selectTab and its click wiring rely on every one of
 * these fields being set.
 */
package com.evtara.fws.mvp.ui.moduleA;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evtara.fws.R;
import com.evtara.fws.view.viewpager.CarefreePager;

public class ServiceHomeAdapter$BotTabViewHolder_ViewBinding implements Unbinder {
  public ServiceHomeAdapter.BotTabViewHolder target;

  @UiThread
  public ServiceHomeAdapter$BotTabViewHolder_ViewBinding(ServiceHomeAdapter.BotTabViewHolder target,
      View source) {
    this.target = target;

    // The pager is looked up as CarefreePager, so the element with this id must be that class or a
    // subclass, or the required lookup throws.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", CarefreePager.class);
    // Fields and ids pair by position: label mTvJy and icon mIvJy go with tv_item1 and iv_item1,
    // and mFlItem1 with fl_item1, and so on through item5. selectTab swaps icon and label
    // visibility within each pair.
    target.mTvJy = Utils.findRequiredViewAsType(source, R.id.tv_item1, "field 'mTvJy'", TextView.class);
    target.mIvJy = Utils.findRequiredViewAsType(source, R.id.iv_item1, "field 'mIvJy'", ImageView.class);
    target.mFlItem1 = Utils.findRequiredViewAsType(source, R.id.fl_item1, "field 'mFlItem1'", FrameLayout.class);
    target.mTvXc = Utils.findRequiredViewAsType(source, R.id.tv_item2, "field 'mTvXc'", TextView.class);
    target.mIvXc = Utils.findRequiredViewAsType(source, R.id.iv_item2, "field 'mIvXc'", ImageView.class);
    target.mFlItem2 = Utils.findRequiredViewAsType(source, R.id.fl_item2, "field 'mFlItem2'", FrameLayout.class);
    target.mTvWx = Utils.findRequiredViewAsType(source, R.id.tv_item3, "field 'mTvWx'", TextView.class);
    target.mIvWx = Utils.findRequiredViewAsType(source, R.id.iv_item3, "field 'mIvWx'", ImageView.class);
    target.mFlItem3 = Utils.findRequiredViewAsType(source, R.id.fl_item3, "field 'mFlItem3'", FrameLayout.class);
    target.mTvBy = Utils.findRequiredViewAsType(source, R.id.tv_item4, "field 'mTvBy'", TextView.class);
    target.mIvBy = Utils.findRequiredViewAsType(source, R.id.iv_item4, "field 'mIvBy'", ImageView.class);
    target.mFlItem4 = Utils.findRequiredViewAsType(source, R.id.fl_item4, "field 'mFlItem4'", FrameLayout.class);
    target.mTvNj = Utils.findRequiredViewAsType(source, R.id.tv_item5, "field 'mTvNj'", TextView.class);
    target.mIvNj = Utils.findRequiredViewAsType(source, R.id.iv_item5, "field 'mIvNj'", ImageView.class);
    target.mFlItem5 = Utils.findRequiredViewAsType(source, R.id.fl_item5, "field 'mFlItem5'", FrameLayout.class);
    target.mLayoutMore = Utils.findRequiredViewAsType(source, R.id.layout_more, "field 'mLayoutMore'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceHomeAdapter.BotTabViewHolder target = this.target;
    // A null target means unbind already ran, so calling it twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mTvJy = null;
    target.mIvJy = null;
    target.mFlItem1 = null;
    target.mTvXc = null;
    target.mIvXc = null;
    target.mFlItem2 = null;
    target.mTvWx = null;
    target.mIvWx = null;
    target.mFlItem3 = null;
    target.mTvBy = null;
    target.mIvBy = null;
    target.mFlItem4 = null;
    target.mTvNj = null;
    target.mIvNj = null;
    target.mFlItem5 = null;
    target.mLayoutMore = null;
  }
}
