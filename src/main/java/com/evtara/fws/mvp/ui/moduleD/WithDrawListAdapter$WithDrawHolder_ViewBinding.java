/*
 * Fills a withdrawal row holder: finds its amount, time and status text views in the row view, and
 * resolves the three status colors from the row's context once per holder, so binding a row only
 * has to pick an int. unbind clears the view fields and the target.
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

public class WithDrawListAdapter$WithDrawHolder_ViewBinding implements Unbinder {
  public WithDrawListAdapter.WithDrawHolder target;

  @UiThread
  public WithDrawListAdapter$WithDrawHolder_ViewBinding(WithDrawListAdapter.WithDrawHolder target,
      View source) {
    this.target = target;

    target.mTvMakeMoney = Utils.findRequiredViewAsType(source, R.id.mTvMakeMoney, "field 'mTvMakeMoney'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.mTvTime, "field 'mTvTime'", TextView.class);
    target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.mTvStatus, "field 'mTvStatus'", TextView.class);
    // The colors are read through the row view's own context, so they come from that context's
    // resources.
    Context context = source.getContext();
    target.mRed = ContextCompat.getColor(context, R.color.withdraw_red);
    target.mBlue = ContextCompat.getColor(context, R.color.text_color_blue);
    target.mGray = ContextCompat.getColor(context, R.color.text_color_999);
  }

  @Override
  @CallSuper
  public void unbind() {
    WithDrawListAdapter.WithDrawHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the views are cleared; the color fields are primitive ints and keep their values.
    target.mTvMakeMoney = null;
    target.mTvTime = null;
    target.mTvStatus = null;
  }
}
