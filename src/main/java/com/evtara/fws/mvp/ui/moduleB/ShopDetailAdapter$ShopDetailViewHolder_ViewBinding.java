/*
 * Connects a ShopDetailViewHolder's three view fields to views found by id inside an item view,
 * and later releases them. The constructor looks up each id in the source view and stores the
 * result on the holder. unbind nulls those fields again and may run only once per binding.
 */
package com.evtara.fws.mvp.ui.moduleB;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evtara.fws.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ShopDetailAdapter$ShopDetailViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields get filled; it is set back to null by unbind, and that null is what the
   * check in unbind uses to reject a second call.
   */
  public ShopDetailAdapter.ShopDetailViewHolder target;

  @UiThread
  public ShopDetailAdapter$ShopDetailViewHolder_ViewBinding(ShopDetailAdapter.ShopDetailViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view is not of the given class;
    // the quoted field name appears in that error.
    target.mName = Utils.findRequiredViewAsType(source, R.id.mName, "field 'mName'", TextView.class);
    target.mAvatar = Utils.findRequiredViewAsType(source, R.id.mAvatar, "field 'mAvatar'", CircleImageView.class);
    target.mLlItem = Utils.findRequiredViewAsType(source, R.id.mLlItem, "field 'mLlItem'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopDetailAdapter.ShopDetailViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so a repeated unbind fails at the null check
    // instead of touching the holder again.
    this.target = null;

    target.mName = null;
    target.mAvatar = null;
    target.mLlItem = null;
  }
}
