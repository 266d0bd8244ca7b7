/*
 * Butter Knife binding for one earnings row holder. The constructor copies six required views from
 * the row into the holder's fields and throws if any id is missing or has the wrong type. unbind
 * clears those fields and throws if it is called a second time.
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

public class InviteEarningsAdapter$viewHolder_ViewBinding implements Unbinder {
  public InviteEarningsAdapter.viewHolder target;

  @UiThread
  public InviteEarningsAdapter$viewHolder_ViewBinding(InviteEarningsAdapter.viewHolder target,
      View source) {
    // The target is kept only so unbind can clear the same holder later.
    this.target = target;

    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'mTvMoney'", TextView.class);
    target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mTvDate'", TextView.class);
    target.mTvRecord = Utils.findRequiredViewAsType(source, R.id.tv_record, "field 'mTvRecord'", TextView.class);
    target.mIvSkip = Utils.findRequiredViewAsType(source, R.id.iv_skip, "field 'mIvSkip'", ImageView.class);
    target.mLayout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'mLayout'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InviteEarningsAdapter.viewHolder target = this.target;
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
