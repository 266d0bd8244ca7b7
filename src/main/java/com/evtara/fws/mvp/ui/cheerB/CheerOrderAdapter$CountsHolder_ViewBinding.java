/*
 * Connects a CountsHolder to the views of one order row: the constructor looks up five views in
 * the row by id and stores them in the holder's fields, and unbind later clears those fields and
 * the holder reference.
 */
package com.evtara.fws.mvp.ui.cheerB;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evtara.fws.R;

public class CheerOrderAdapter$CountsHolder_ViewBinding implements Unbinder {
  public CheerOrderAdapter.CountsHolder target;

  @UiThread
  public CheerOrderAdapter$CountsHolder_ViewBinding(CheerOrderAdapter.CountsHolder target, View source) {
    this.target = target;

    // Each lookup throws at once, naming the field in the message, if the row layout lacks the id
    // or the view found has another type.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.mTvTitle, "field 'mTvTitle'", TextView.class);
    target.mTvType = Utils.findRequiredViewAsType(source, R.id.mTvType, "field 'mTvType'", TextView.class);
    target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.mTvMoney, "field 'mTvMoney'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.mTvTime, "field 'mTvTime'", TextView.class);
    target.mLlItem = Utils.findRequiredViewAsType(source, R.id.mLlItem, "field 'mLlItem'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CheerOrderAdapter.CountsHolder target = this.target;
    // Because target is set to null, a second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvType = null;
    target.mTvMoney = null;
    target.mTvTime = null;
    target.mLlItem = null;
  }
}
