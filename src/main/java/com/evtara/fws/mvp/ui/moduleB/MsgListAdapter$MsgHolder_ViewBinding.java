/*
 * Fills a message row holder's mTvContent, mTvTime and mLayoutItem from the tv_content, tv_time
 * and layout_item views under the row view. The lookup fails if a view is missing or of the wrong
 * type. unbind clears target and then nulls the three fields.
 */
package com.evtara.fws.mvp.ui.moduleB;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evtara.fws.R;

public class MsgListAdapter$MsgHolder_ViewBinding implements Unbinder {
  private MsgListAdapter.MsgHolder target;

  @UiThread
  public MsgListAdapter$MsgHolder_ViewBinding(MsgListAdapter.MsgHolder target, View source) {
    this.target = target;

    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mLayoutItem = Utils.findRequiredViewAsType(source, R.id.layout_item, "field 'mLayoutItem'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MsgListAdapter.MsgHolder target = this.target;
    // The first unbind clears target, so any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvContent = null;
    target.mTvTime = null;
    target.mLayoutItem = null;
  }
}
