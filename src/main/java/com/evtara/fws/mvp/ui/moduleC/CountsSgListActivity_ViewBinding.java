/*
 * Connects CountsSgListActivity's four public view fields to views in a given layout by id, and
 * later clears them. The constructor looks up each view with Utils.findRequiredViewAsType, which
 * throws an exception quoting the field description when a view is missing or of another type.
 * unbind nulls the same fields and can succeed only once.
 */
package com.evtara.fws.mvp.ui.moduleC;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evtara.fws.R;
import com.evtara.fws.view.xrecycleview.XRecyclerView;

public class CountsSgListActivity_ViewBinding implements Unbinder {
  public CountsSgListActivity target;

  @UiThread
  public CountsSgListActivity_ViewBinding(CountsSgListActivity target, View source) {
    this.target = target;

    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
    target.mIvNoData = Utils.findRequiredViewAsType(source, R.id.iv_no_data, "field 'mIvNoData'", ImageView.class);
    target.mNoData = Utils.findRequiredViewAsType(source, R.id.noData, "field 'mNoData'", LinearLayout.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recyclerMsg, "field 'mRecycler'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CountsSgListActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarTitle = null;
    target.mIvNoData = null;
    target.mNoData = null;
    target.mRecycler = null;
  }
}
