/*
 * Binds InviteSecListActivity's XRecyclerView and no-data RelativeLayout by id at construction,
 * and nulls both again in unbind. A missing or mistyped view makes the constructor throw with the
 * quoted field name. Calling unbind a second time throws, because the first call cleared target.
 */
package com.evtara.fws.mvp.ui.moduleD;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evtara.fws.R;
import com.evtara.fws.view.xrecycleview.XRecyclerView;

public class InviteSecListActivity_ViewBinding implements Unbinder {
  public InviteSecListActivity target;

  @UiThread
  public InviteSecListActivity_ViewBinding(InviteSecListActivity target, View source) {
    this.target = target;

    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.rlv_my, "field 'mRecycler'", XRecyclerView.class);
    target.mRlNoData = Utils.findRequiredViewAsType(source, R.id.rl_no_data, "field 'mRlNoData'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InviteSecListActivity target = this.target;
    // The first unbind nulls target, so this check makes any later call fail instead of clearing
    // the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycler = null;
    target.mRlNoData = null;
  }
}
