/*
 * Wires ServiceDetailActivity's fields to the views under a source view and routes taps on
 * tvFinish and ivCall to the activity's onViewClicked. The source must contain every listed id
 * with the listed view type, because each required lookup throws otherwise. unbind nulls every
 * view field, detaches both click listeners and can run only once.
 */
package com.evtara.fws.mvp.ui.moduleD;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evtara.fws.R;
import com.evtara.fws.view.MaxRecyclerView;

public class ServiceDetailActivity_ViewBinding implements Unbinder {
  public ServiceDetailActivity target;

  /**
   * The two clickable views are kept so unbind can remove their listeners; orderView holds the
   * ivCall view.
   */
  public View orderView;
  public View finishView;

  @UiThread
  public ServiceDetailActivity_ViewBinding(final ServiceDetailActivity target, View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", TextView.class);
    target.mLayoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'mLayoutTitle'", RelativeLayout.class);
    target.mTvServiceType = Utils.findRequiredViewAsType(source, R.id.tvServiceType, "field 'mTvServiceType'", TextView.class);
    target.mTvServiceOrder = Utils.findRequiredViewAsType(source, R.id.tvServiceOrder, "field 'mTvServiceOrder'", TextView.class);
    target.mTvOrderTimeTitle = Utils.findRequiredViewAsType(source, R.id.tvOrderTimeTitle, "field 'mTvOrderTimeTitle'", TextView.class);
    target.mTvServiceTime = Utils.findRequiredViewAsType(source, R.id.tvServiceTime, "field 'mTvServiceTime'", TextView.class);
    target.mTvServiceMoney = Utils.findRequiredViewAsType(source, R.id.tvServiceMoney, "field 'mTvServiceMoney'", TextView.class);
    target.mTvOrder = Utils.findRequiredViewAsType(source, R.id.tvOrder, "field 'mTvOrder'", TextView.class);
    View view;
    // tvFinish is looked up once and used both as a field and as a click source, so the
    // description string names both.
    view = Utils.findRequiredView(source, R.id.tvFinish, "field 'mTvFinish' and method 'onViewClicked'");
    // castView throws if the view found is not a TextView.
    target.mTvFinish = Utils.castView(view, R.id.tvFinish, "field 'mTvFinish'", TextView.class);
    finishView = view;
    // Both listeners call the same onViewClicked, so the activity tells the two views apart by the
    // view it receives. The debouncing listener ignores further clicks until the main thread has
    // run once more after the current click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view, here tvFinish.
        target.onViewClicked(p0);
      }
    });
    target.mFlBot = Utils.findRequiredViewAsType(source, R.id.flBot, "field 'mFlBot'", FrameLayout.class);
    target.mLlPic = Utils.findRequiredViewAsType(source, R.id.llPic, "field 'mLlPic'", LinearLayout.class);
    // The recycler fields must be MaxRecyclerView in the layout, or this lookup throws.
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", MaxRecyclerView.class);
    target.mTvOrderConfirm1 = Utils.findRequiredViewAsType(source, R.id.tvOrderConfirm1, "field 'mTvOrderConfirm1'", TextView.class);
    target.mTvOrderConfirm1Hint = Utils.findRequiredViewAsType(source, R.id.tvOrderConfirm1Hint, "field 'mTvOrderConfirm1Hint'", TextView.class);
    target.mRecycler1 = Utils.findRequiredViewAsType(source, R.id.recycler1, "field 'mRecycler1'", MaxRecyclerView.class);
    target.mTvOrderConfirm2 = Utils.findRequiredViewAsType(source, R.id.tvOrderConfirm2, "field 'mTvOrderConfirm2'", TextView.class);
    target.mRecycler2 = Utils.findRequiredViewAsType(source, R.id.recycler2, "field 'mRecycler2'", MaxRecyclerView.class);
    target.mLlOrderConfirm = Utils.findRequiredViewAsType(source, R.id.llOrderConfirm, "field 'mLlOrderConfirm'", LinearLayout.class);
    target.mFlServiceFee = Utils.findRequiredViewAsType(source, R.id.flServiceFee, "field 'mFlServiceFee'", FrameLayout.class);
    target.mTvOrderConfirm3 = Utils.findRequiredViewAsType(source, R.id.tvOrderConfirm3, "field 'mTvOrderConfirm3'", TextView.class);
    target.mRecycler3 = Utils.findRequiredViewAsType(source, R.id.recycler3, "field 'mRecycler3'", MaxRecyclerView.class);
    target.mTvTopHint = Utils.findRequiredViewAsType(source, R.id.tvTopHint, "field 'mTvTopHint'", TextView.class);
    target.mLlHint = Utils.findRequiredViewAsType(source, R.id.llHint, "field 'mLlHint'", LinearLayout.class);
    target.mTvPlatformMoney = Utils.findRequiredViewAsType(source, R.id.tvPlatformMoney, "field 'mTvPlatformMoney'", TextView.class);
    target.mTvCarMoney = Utils.findRequiredViewAsType(source, R.id.tvCarMoney, "field 'mTvCarMoney'", TextView.class);
    target.mFlPlatformFee = Utils.findRequiredViewAsType(source, R.id.flPlatformFee, "field 'mFlPlatformFee'", FrameLayout.class);
    target.mFlCarPay = Utils.findRequiredViewAsType(source, R.id.flCarPay, "field 'mFlCarPay'", FrameLayout.class);
    // ivCall gets no field on the activity; only its click is bound.
    view = Utils.findRequiredView(source, R.id.ivCall, "method 'onViewClicked'");
    orderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the ivCall view.
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceDetailActivity target = this.target;
    // A second unbind throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references into the view tree.
    target.mTvTitle = null;
    target.mLayoutTitle = null;
    target.mTvServiceType = null;
    target.mTvServiceOrder = null;
    target.mTvOrderTimeTitle = null;
    target.mTvServiceTime = null;
    target.mTvServiceMoney = null;
    target.mTvOrder = null;
    target.mTvFinish = null;
    target.mFlBot = null;
    target.mLlPic = null;
    target.mRecycler = null;
    target.mTvOrderConfirm1 = null;
    target.mTvOrderConfirm1Hint = null;
    target.mRecycler1 = null;
    target.mTvOrderConfirm2 = null;
    target.mRecycler2 = null;
    target.mLlOrderConfirm = null;
    target.mFlServiceFee = null;
    target.mTvOrderConfirm3 = null;
    target.mRecycler3 = null;
    target.mTvTopHint = null;
    target.mLlHint = null;
    target.mTvPlatformMoney = null;
    target.mTvCarMoney = null;
    target.mFlPlatformFee = null;
    target.mFlCarPay = null;

    // The anonymous listeners hold the activity as their captured target; removing them cuts that
    // link from the views back to the activity.
    finishView.setOnClickListener(null);
    finishView = null;
    orderView.setOnClickListener(null);
    orderView = null;
  }
}
