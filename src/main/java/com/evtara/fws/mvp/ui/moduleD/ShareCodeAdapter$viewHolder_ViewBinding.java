/*
 * Fills a list row holder's seven view fields from its item view and resolves four status colours
 * from the view's context. The adapter reads the colours to style the check-status badge. unbind
 * nulls only the view fields; the colour ints stay on the holder. A second unbind call throws.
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

public class ShareCodeAdapter$viewHolder_ViewBinding implements Unbinder {
  public ShareCodeAdapter.viewHolder target;

  /**
   * Runs when the holder calls ButterKnife.bind in its constructor, so each newly created row pays
   * for these lookups once.
   */
  @UiThread
  public ShareCodeAdapter$viewHolder_ViewBinding(ShareCodeAdapter.viewHolder target, View source) {
    this.target = target;

    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", CircleImageView.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
    target.mTvVipName = Utils.findRequiredViewAsType(source, R.id.tv_vip_name, "field 'mTvVipName'", TextView.class);
    target.mTvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'mTvType'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvCheckStatus = Utils.findRequiredViewAsType(source, R.id.tv_check_status, "field 'mTvCheckStatus'", TextView.class);
    target.mTvInvitePeople = Utils.findRequiredViewAsType(source, R.id.tv_invite_people, "field 'mTvInvitePeople'", TextView.class);

    // The colours are resolved through the item view's context, so they follow that context's
    // resources; ContextCompat hides the API-level differences in looking up colours.
    Context context = source.getContext();
    target.mRed = ContextCompat.getColor(context, R.color.my_fws_red);
    target.mGreen = ContextCompat.getColor(context, R.color.my_fws_green);
    target.mOran = ContextCompat.getColor(context, R.color.my_fws_oran);
    target.mGray = ContextCompat.getColor(context, R.color.my_fws_phone);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading and nulling target first makes a second unbind fail fast with the exception.
    ShareCodeAdapter.viewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvAvatar = null;
    target.mTvPhone = null;
    target.mTvVipName = null;
    target.mTvType = null;
    target.mTvTime = null;
    target.mTvCheckStatus = null;
    target.mTvInvitePeople = null;
  }
}
