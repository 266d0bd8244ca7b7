/*
 * Binds the holder's image field to the view found by id in an inflated item, failing at
 * construction if that view is missing or of another type, and clears the field again on unbind.
 */
package com.evtara.fws.mvp.ui.moduleD;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evtara.fws.R;

public class CommentsGridsDetailAdapter$ViewHolder_ViewBinding implements Unbinder {
  public CommentsGridsDetailAdapter.ViewHolder target;

  @UiThread
  public CommentsGridsDetailAdapter$ViewHolder_ViewBinding(CommentsGridsDetailAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.ivNavigation = Utils.findRequiredViewAsType(source, R.id.iv_navigation, "field 'ivNavigation'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentsGridsDetailAdapter.ViewHolder target = this.target;
    // The target is set to null below, so a second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivNavigation = null;
  }
}
