/*
 * Wires MineCheerFrag to its profile layout. The constructor fills the avatar, name and phone
 * fields and routes clicks on the avatar, settings and order views to onViewClicked through
 * debouncing listeners. The three clickable views are kept in fields so unbind can detach their
 * listeners after clearing the fragment's fields; a second unbind throws.
 */
package com.evtara.fws.mvp.ui.cheerB;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evtara.fws.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MineCheerFrag_ViewBinding implements Unbinder {
  public MineCheerFrag target;

  public View avatarView;

  public View settingView;

  public View orderView;

  @UiThread
  public MineCheerFrag_ViewBinding(final MineCheerFrag target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.mIvAvatar, "field 'mIvAvatar' and method 'onViewClicked'");
    target.mIvAvatar = Utils.castView(view, R.id.mIvAvatar, "field 'mIvAvatar'", CircleImageView.class);
    avatarView = view;
    // DebouncingOnClickListener drops a click that follows another too closely, before
    // onViewClicked runs its own AntiShake check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(final View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.mTvName, "field 'mTvName'", TextView.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.mTvPhone, "field 'mTvPhone'", TextView.class);
    // The settings and order views are only click targets, so they are found without a typed cast
    // and are not stored in the fragment.
    view = Utils.findRequiredView(source, R.id.mIvSetting, "method 'onViewClicked'");
    settingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(final View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.mLlOrder, "method 'onViewClicked'");
    orderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(final View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MineCheerFrag target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvAvatar = null;
    target.mTvName = null;
    target.mTvPhone = null;

    // Removing the listeners stops clicks from reaching a fragment whose view fields are already
    // null.
    avatarView.setOnClickListener(null);
    avatarView = null;
    settingView.setOnClickListener(null);
    settingView = null;
    orderView.setOnClickListener(null);
    orderView = null;
  }
}
