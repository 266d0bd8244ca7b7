/*
 * Binds the share-code screen's views from a source view tree into the activity's fields and sends
 * clicks from five views to the activity's single onViewClicked(View) handler. The constructor
 * resolves each required view by id, and Butter Knife throws if a view is missing or has the wrong
 * type. Each clickable view is also kept in a field here so that unbind can detach its listener
 * later. unbind is meant to run once after construction: it nulls the activity's view fields and
 * clears the listeners, and a second call throws.
 */
package com.evtara.fws.mvp.ui.moduleD;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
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

import de.hdodenhof.circleimageview.CircleImageView;

public class ShareCodeActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity whose fields were filled; unbind sets it to null, and that null marks the
   * bindings as cleared.
   */
  public ShareCodeActivity target;

  /**
   * Kept only so unbind can remove this view's click listener; the same applies to the other view
   * fields below.
   */
  public View viewShareFriend;

  public View viewSaveCode;

  public View viewCheckAll;

  public View viewRule;

  public View viewCash;

  /**
   * Must run on the UI thread, because it looks up views and sets listeners on them.
   */
  @UiThread
  public ShareCodeActivity_ViewBinding(final ShareCodeActivity target, View source) {
    this.target = target;

    View view;
    target.mIvCode = Utils.findRequiredViewAsType(source, R.id.iv_erweima, "field 'mIvCode'", ImageView.class);
    target.mIvLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'mIvLogo'", ImageView.class);
    target.mFlCode = Utils.findRequiredViewAsType(source, R.id.fl_code, "field 'mFlCode'", FrameLayout.class);
    // The description string is used only in the error message if the id is missing or the cast
    // fails.
    view = Utils.findRequiredView(source, R.id.tv_share_friend, "field 'mTvShareFriend' and method 'onViewClicked'");
    target.mTvShareFriend = Utils.castView(view, R.id.tv_share_friend, "field 'mTvShareFriend'", TextView.class);
    viewShareFriend = view;
    // The listener passes the clicked view along, so onViewClicked tells the five sources apart by
    // the view's id; the debouncing base class ignores repeated clicks in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save_code, "field 'mTvSaveCode' and method 'onViewClicked'");
    target.mTvSaveCode = Utils.castView(view, R.id.tv_save_code, "field 'mTvSaveCode'", TextView.class);
    viewSaveCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", CircleImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.id_recycler, "field 'mRecycler'", MaxRecyclerView.class);
    target.mRlNoData = Utils.findRequiredViewAsType(source, R.id.rl_no_data, "field 'mRlNoData'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.fl_check_all, "field 'mFlCheckAll' and method 'onViewClicked'");
    target.mFlCheckAll = Utils.castView(view, R.id.fl_check_all, "field 'mFlCheckAll'", FrameLayout.class);
    viewCheckAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_rule, "field 'mTvRule' and method 'onViewClicked'");
    target.mTvRule = Utils.castView(view, R.id.tv_rule, "field 'mTvRule'", TextView.class);
    viewRule = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mLlCash = Utils.findRequiredViewAsType(source, R.id.ll_cash, "field 'mLlCash'", LinearLayout.class);
    target.mTvCashMoney = Utils.findRequiredViewAsType(source, R.id.tv_cash_money, "field 'mTvCashMoney'", TextView.class);
    // btn_cash has a click handler but no field on the activity, so only viewCash keeps a
    // reference to it.
    view = Utils.findRequiredView(source, R.id.btn_cash, "method 'onViewClicked'");
    viewCash = view;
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
    // Copies target to a local and nulls the field before clearing anything, so a repeated call
    // hits the exception instead of clearing twice.
    ShareCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvCode = null;
    target.mIvLogo = null;
    target.mFlCode = null;
    target.mTvShareFriend = null;
    target.mTvSaveCode = null;
    target.mIvAvatar = null;
    target.mTvName = null;
    target.mTvPhone = null;
    target.mRecycler = null;
    target.mRlNoData = null;
    target.mFlCheckAll = null;
    target.mTvRule = null;
    target.mLlCash = null;
    target.mTvCashMoney = null;

    // Each anonymous listener captures the activity, so it is removed here; otherwise a view that
    // is still alive would keep the activity reachable.
    viewShareFriend.setOnClickListener(null);
    viewShareFriend = null;
    viewSaveCode.setOnClickListener(null);
    viewSaveCode = null;
    viewCheckAll.setOnClickListener(null);
    viewCheckAll = null;
    viewRule.setOnClickListener(null);
    viewRule = null;
    viewCash.setOnClickListener(null);
    viewCash = null;
  }
}
