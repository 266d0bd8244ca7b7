/*
 * Binds the three views ServiceHomeFrag uses, looked up by id in its inflated layout, and clears
 * them on unbind. findRequiredViewAsType throws if a view is missing or of another type.
 */
package com.evtara.fws.mvp.ui.moduleA;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evtara.fws.R;
import com.evtara.fws.view.xrecycleview.XRecyclerView;

public class ServiceHomeFrag_ViewBinding implements Unbinder {
  /**
   * Kept only until unbind, which nulls it.
   */
  public ServiceHomeFrag target;

  @UiThread
  public ServiceHomeFrag_ViewBinding(ServiceHomeFrag target, View source) {
    this.target = target;

    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", XRecyclerView.class);
    target.mIvNoData = Utils.findRequiredViewAsType(source, R.id.iv_no_data, "field 'mIvNoData'", ImageView.class);
    target.mRlNoData = Utils.findRequiredViewAsType(source, R.id.rl_no_data, "field 'mRlNoData'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceHomeFrag target = this.target;
    // A second unbind throws, because the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycler = null;
    target.mIvNoData = null;
    target.mRlNoData = null;
  }
}
