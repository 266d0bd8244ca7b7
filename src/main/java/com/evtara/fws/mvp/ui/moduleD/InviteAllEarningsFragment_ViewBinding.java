/*
 * Binds the fragment's list, no-data text and no-data panel fields to views in its layout by id,
 * and sets them to null on unbind so the fragment holds no views afterwards.
 */
package com.evtara.fws.mvp.ui.moduleD;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evtara.fws.R;
import com.evtara.fws.view.xrecycleview.XRecyclerView;

public class InviteAllEarningsFragment_ViewBinding implements Unbinder {
  public InviteAllEarningsFragment target;

  @UiThread
  public InviteAllEarningsFragment_ViewBinding(InviteAllEarningsFragment target, View source) {
    this.target = target;

    // A missing id or a view of another type throws at bind time, with the field name in the
    // message.
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.mRecycler, "field 'mRecycler'", XRecyclerView.class);
    target.mTvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'mTvNoData'", TextView.class);
    target.mRlNoData = Utils.findRequiredViewAsType(source, R.id.rl_no_data, "field 'mRlNoData'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InviteAllEarningsFragment target = this.target;
    // Unbinding twice throws, because target is cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycler = null;
    target.mTvNoData = null;
    target.mRlNoData = null;
  }
}
