/*
 * Connects MineFrag to its layout: three text views are stored as fields, and thirteen views get a
 * click listener that calls target.onViewClicked with the clicked view, so the fragment can branch
 * on its id. Two of those thirteen, the service-order layout and the avatar, are also stored as
 * fields on the fragment. Each clicked view is kept in a field here so unbind can detach its
 * listener. unbind nulls the fragment's fields, removes all thirteen listeners and throws if
 * called a second time.
 */
package com.evtara.fws.mvp.ui.moduleD;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evtara.fws.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MineFrag_ViewBinding implements Unbinder {
  public MineFrag target;

  /**
   * Field names here do not follow the ids they hold; orderAllView, for example, holds
   * mLayoutSetting, so go by each findRequiredView call.
   */
  public View layoutOrderView;

  public View avatarView;

  public View orderAllView;

  public View orderPayView;

  public View orderGoOutView;

  public View orderReceiveView;

  public View orderCompleteView;

  public View couponListView;

  public View orderRefundView;

  public View orderCancelView;

  public View orderAllListView;

  public View vipCenterView;

  public View inviteCenterView;

  @UiThread
  public MineFrag_ViewBinding(final MineFrag target, View source) {
    this.target = target;

    // One local is reused for each clicked view: found, optionally cast into a field, saved in
    // this class and given its listener.
    View view;
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'mTvMobile'", TextView.class);
    target.mTvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'mTvAmount'", TextView.class);
    // The view is found once and then cast, so the same instance is both stored on the fragment
    // and given the listener; the quoted text names both uses in the error thrown if the id is
    // missing.
    view = Utils.findRequiredView(source, R.id.mLayoutServiceOrder, "field 'mLayoutOrder' and method 'onViewClicked'");
    target.mLayoutOrder = Utils.castView(view, R.id.mLayoutServiceOrder, "field 'mLayoutOrder'", LinearLayout.class);
    layoutOrderView = view;
    // DebouncingOnClickListener drops clicks that follow one another too fast, so a double tap
    // does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The target parameter is final so the anonymous listeners can capture it.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mIvAvatar, "field 'mIvAvatar' and method 'onViewClicked'");
    target.mIvAvatar = Utils.castView(view, R.id.mIvAvatar, "field 'mIvAvatar'", CircleImageView.class);
    avatarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views from here on are only given a listener and are never stored on the fragment, so only
    // this class holds a reference to them.
    view = Utils.findRequiredView(source, R.id.mLayoutSetting, "method 'onViewClicked'");
    orderAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mLayoutMyAccounts, "method 'onViewClicked'");
    orderPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mLayoutMyCoupons, "method 'onViewClicked'");
    orderGoOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mLayoutMyComments, "method 'onViewClicked'");
    orderReceiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mLayoutShareCode, "method 'onViewClicked'");
    orderCompleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mLayoutAddAccount, "method 'onViewClicked'");
    couponListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mLayoutAuditStatus, "method 'onViewClicked'");
    orderRefundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mLayoutEarnest, "method 'onViewClicked'");
    orderCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mLayoutContract, "method 'onViewClicked'");
    orderAllListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mLayoutBank, "method 'onViewClicked'");
    vipCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mLayoutInviteEarning, "method 'onViewClicked'");
    inviteCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Must run on a binding that is still bound; it removes the listeners, which capture the
   * fragment, and drops this class's view references.
   */
  @Override
  @CallSuper
  public void unbind() {
    MineFrag target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a second call fails at the check above before touching any
    // field.
    this.target = null;

    target.mTvName = null;
    target.mTvMobile = null;
    target.mTvAmount = null;
    target.mLayoutOrder = null;
    target.mIvAvatar = null;

    // Listeners are set to null before each reference is dropped, since afterwards this class has
    // no handle left to detach them.
    layoutOrderView.setOnClickListener(null);
    layoutOrderView = null;
    avatarView.setOnClickListener(null);
    avatarView = null;
    orderAllView.setOnClickListener(null);
    orderAllView = null;
    orderPayView.setOnClickListener(null);
    orderPayView = null;
    orderGoOutView.setOnClickListener(null);
    orderGoOutView = null;
    orderReceiveView.setOnClickListener(null);
    orderReceiveView = null;
    orderCompleteView.setOnClickListener(null);
    orderCompleteView = null;
    couponListView.setOnClickListener(null);
    couponListView = null;
    orderRefundView.setOnClickListener(null);
    orderRefundView = null;
    orderCancelView.setOnClickListener(null);
    orderCancelView = null;
    orderAllListView.setOnClickListener(null);
    orderAllListView = null;
    vipCenterView.setOnClickListener(null);
    vipCenterView = null;
    inviteCenterView.setOnClickListener(null);
    inviteCenterView = null;
  }
}
