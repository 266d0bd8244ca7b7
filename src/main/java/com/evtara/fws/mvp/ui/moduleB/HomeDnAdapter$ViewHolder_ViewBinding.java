/*
 * Binds the photo ImageView of a HomeDnAdapter.ViewHolder from its item view and clears it again
 * on unbind. The target is cleared on the first unbind, so a second call throws.
 */
package com.evtara.fws.mvp.ui.moduleB;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evtara.fws.R;

public class HomeDnAdapter$ViewHolder_ViewBinding implements Unbinder {
  public HomeDnAdapter.ViewHolder target;

  @UiThread
  public HomeDnAdapter$ViewHolder_ViewBinding(HomeDnAdapter.ViewHolder target, View source) {
    this.target = target;

    // Throws if iv_photo is missing from the item layout or is not an ImageView.
    target.mIvPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'mIvPhoto'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeDnAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvPhoto = null;
  }
}
