/*
 * Binds the six view fields of the adapter's row holder to views in the inflated row by id, and
 * clears them again on unbind. The holder's constructor triggers it through ButterKnife.bind.
 */
package com.evtara.fws.mvp.ui.moduleD;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evtara.fws.R;

public class InviteAllEarningsAdapter$viewHolder_ViewBinding implements Unbinder {
  public InviteAllEarningsAdapter.viewHolder target;

  @UiThread
  public InviteAllEarningsAdapter$viewHolder_ViewBinding(InviteAllEarningsAdapter.viewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing or holds another view
    // type, so the row layout must contain all six ids with these types.
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'mTvMoney'", TextView.class);
    target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mTvDate'", TextView.class);
    target.mTvRecord = Utils.findRequiredViewAsType(source, R.id.tv_record, "field 'mTvRecord'", TextView.class);
    target.mIvSkip = Utils.findRequiredViewAsType(source, R.id.iv_skip, "field 'mIvSkip'", ImageView.class);
    target.mLayout = Utils.findRequiredViewAsType(source, R.id.fragment_home_layout, "field 'mLayout'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InviteAllEarningsAdapter.viewHolder target = this.target;
    // A second unbind throws instead of passing silently, because target is set to null by the
    // first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvName = null;
    target.mTvMoney = null;
    target.mTvDate = null;
    target.mTvRecord = null;
    target.mIvSkip = null;
    target.mLayout = null;
  }
}
