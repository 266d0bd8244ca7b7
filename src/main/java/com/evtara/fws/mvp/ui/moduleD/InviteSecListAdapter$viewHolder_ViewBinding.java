/*
 * Finds the six views of an invite row by id and stores them in the holder's public fields, and
 * resolves four status colours into int fields. The adapter's holder triggers this from its
 * constructor, so every row has its views and colours ready before binding. unbind nulls only the
 * view fields and leaves the colour ints in place.
 */
package com.evtara.fws.mvp.ui.moduleD;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evtara.fws.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class InviteSecListAdapter$viewHolder_ViewBinding implements Unbinder {
  public InviteSecListAdapter.viewHolder target;

  @UiThread
  public InviteSecListAdapter$viewHolder_ViewBinding(InviteSecListAdapter.viewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not the given class, and
    // the quoted text names the field in that error.
    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", CircleImageView.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
    target.mTvVipName = Utils.findRequiredViewAsType(source, R.id.tv_vip_name, "field 'mTvVipName'", TextView.class);
    target.mTvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'mTvType'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvCheckStatus = Utils.findRequiredViewAsType(source, R.id.tv_check_status, "field 'mTvCheckStatus'", TextView.class);
    // The colours are resolved once per holder from the row's context, so binding a row never
    // looks them up again.
    Context context = source.getContext();
    target.mRed = ContextCompat.getColor(context, R.color.invite_red);
    target.mGreen = ContextCompat.getColor(context, R.color.invite_green);
    target.mOran = ContextCompat.getColor(context, R.color.invite_orange);
    target.mGray = ContextCompat.getColor(context, R.color.invite_gray);
  }

  @Override
  @CallSuper
  public void unbind() {
    InviteSecListAdapter.viewHolder target = this.target;
    // The target is cleared before the fields, so a second unbind on the same binding always
    // throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvAvatar = null;
    target.mTvPhone = null;
    target.mTvVipName = null;
    target.mTvType = null;
    target.mTvTime = null;
    target.mTvCheckStatus = null;
  }
}
