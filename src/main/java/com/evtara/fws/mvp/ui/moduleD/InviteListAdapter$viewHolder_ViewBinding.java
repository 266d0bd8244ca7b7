/*
 * Connects one invite-list row holder to its inflated row. The constructor looks up each required
 * child view by id, casts it and stores it in the holder's public field, then resolves four colour
 * resources through the row's context into int fields. unbind drops the target and nulls the seven
 * view fields, while the colour ints keep their values; a second unbind throws.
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

public class InviteListAdapter$viewHolder_ViewBinding implements Unbinder {
    /**
     * Holder being bound; unbind sets this to null, which is how a repeated unbind is detected.
     */
    public InviteListAdapter.viewHolder target;

    @UiThread
    public InviteListAdapter$viewHolder_ViewBinding(InviteListAdapter.viewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws an exception naming the quoted field when the id is absent
        // from the row or the view is not of the given class.
        target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", CircleImageView.class);
        target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
        target.mTvVipName = Utils.findRequiredViewAsType(source, R.id.tv_vip_name, "field 'mTvVipName'", TextView.class);
        target.mTvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'mTvType'", TextView.class);
        target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
        target.mTvCheckStatus = Utils.findRequiredViewAsType(source, R.id.tv_check_status, "field 'mTvCheckStatus'", TextView.class);
        target.mTvInvitePeople = Utils.findRequiredViewAsType(source, R.id.tv_invite_people, "field 'mTvInvitePeople'", TextView.class);


        // Colours are resolved once per holder here, so binding a row later only reads ints.
        Context context = source.getContext();
        target.mRed = ContextCompat.getColor(context, R.color.invite_red);
        target.mGreen = ContextCompat.getColor(context, R.color.invite_green);
        target.mOran = ContextCompat.getColor(context, R.color.invite_orange);
        target.mGray = ContextCompat.getColor(context, R.color.invite_gray);

    }

    @Override
    @CallSuper
    public void unbind() {
        InviteListAdapter.viewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the view fields, so this binding cannot be used again after
        // this point.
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
