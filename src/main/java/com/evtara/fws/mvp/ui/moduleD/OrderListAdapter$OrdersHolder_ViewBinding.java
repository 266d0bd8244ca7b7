/*
 * Binds one order row holder: each row view is looked up by id and stored in the holder's field,
 * and three colors are read from the row's context into the holder's int fields. The constructor
 * runs when the holder is bound; unbind then nulls the view fields, leaves the color ints in
 * place, and can succeed only once.
 */
package com.evtara.fws.mvp.ui.moduleD;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evtara.fws.R;

public class OrderListAdapter$OrdersHolder_ViewBinding implements Unbinder {
  public OrderListAdapter.OrdersHolder target;

  @UiThread
  public OrderListAdapter$OrdersHolder_ViewBinding(OrderListAdapter.OrdersHolder target, View source) {
    this.target = target;

    // The required lookups throw if the id is absent from the row layout, so a layout edit that
    // drops one of these ids fails as soon as a row is bound.
    target.mVFlag = Utils.findRequiredView(source, R.id.vFlag, "field 'mVFlag'");
    target.mTvTypeName = Utils.findRequiredViewAsType(source, R.id.tvTypeName, "field 'mTvTypeName'", TextView.class);
    target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'mTvStatus'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'mTvTime'", TextView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'mTvName'", TextView.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'mTvPhone'", TextView.class);
    target.mTvResult = Utils.findRequiredViewAsType(source, R.id.tvResult, "field 'mTvResult'", TextView.class);

    Context context = source.getContext();
    target.mRed = ContextCompat.getColor(context, R.color.c_red_main);
    target.mBlue = ContextCompat.getColor(context, R.color.panda_colorPrimary);
    target.mGray = ContextCompat.getColor(context, R.color.c_666666);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderListAdapter.OrdersHolder target = this.target;
    // A second unbind finds target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVFlag = null;
    target.mTvTypeName = null;
    target.mTvStatus = null;
    target.mTvTime = null;
    target.mTvName = null;
    target.mTvPhone = null;
    target.mTvResult = null;
  }
}
