/*
 * Binds the avatar, name, mobile and edit-icon views of a HomeJgAdapter.ViewHolder from its item
 * view, and nulls them again on unbind.
 */
package com.evtara.fws.mvp.ui.moduleB;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evtara.fws.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class HomeJgAdapter$ViewHolder_ViewBinding implements Unbinder {
  public HomeJgAdapter.ViewHolder target;

  @UiThread
  public HomeJgAdapter$ViewHolder_ViewBinding(HomeJgAdapter.ViewHolder target, View source) {
    this.target = target;

    // avatar must be a CircleImageView in the item layout. Any id that is missing or of the wrong
    // class makes the lookup throw.
    target.mAvatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'mAvatar'", CircleImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'mTvMobile'", TextView.class);
    target.mIvEditor = Utils.findRequiredViewAsType(source, R.id.iv_editor, "field 'mIvEditor'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeJgAdapter.ViewHolder target = this.target;
    // target is cleared before the fields, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAvatar = null;
    target.mTvName = null;
    target.mTvMobile = null;
    target.mIvEditor = null;
  }
}
