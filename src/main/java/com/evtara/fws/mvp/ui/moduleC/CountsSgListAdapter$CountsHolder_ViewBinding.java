/*
 * Fills and clears the five TextView fields of CountsSgListAdapter.CountsHolder from a row view,
 * in the same way as the activity's binding. The CountsHolder constructor reaches this class
 * through ButterKnife.bind, so each holder's text views are set before onBindViewHolder uses them.
 */
package com.evtara.fws.mvp.ui.moduleC;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evtara.fws.R;

public class CountsSgListAdapter$CountsHolder_ViewBinding implements Unbinder {
  public CountsSgListAdapter.CountsHolder target;

  @UiThread
  public CountsSgListAdapter$CountsHolder_ViewBinding(CountsSgListAdapter.CountsHolder target,
      View source) {
    this.target = target;

    // Each lookup searches the row's view tree by id and throws if the item layout lacks that id
    // or holds a view of another type there.
    target.mTvLicence = Utils.findRequiredViewAsType(source, R.id.tv_licence, "field 'mTvLicence'", TextView.class);
    target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'mTvMoney'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvTtx = Utils.findRequiredViewAsType(source, R.id.tv_ttx, "field 'mTvTtx'", TextView.class);
    target.mTvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'mTvType'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CountsSgListAdapter.CountsHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvLicence = null;
    target.mTvMoney = null;
    target.mTvTime = null;
    target.mTvTtx = null;
    target.mTvType = null;
  }
}
