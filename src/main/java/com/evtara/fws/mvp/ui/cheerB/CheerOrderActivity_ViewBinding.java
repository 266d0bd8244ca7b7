/*
 * Butter Knife binding for CheerOrderActivity. The constructor looks up five views by id and
 * stores them in the activity's fields. It also sends clicks on the time-filter view to
 * onViewClicked through a debouncing listener. unbind undoes both.
 */
package com.evtara.fws.mvp.ui.cheerB;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evtara.fws.R;
import com.evtara.fws.view.xrecycleview.XRecyclerView;

public class CheerOrderActivity_ViewBinding implements Unbinder {
  private CheerOrderActivity target;

  /**
   * This reference is kept so that unbind can detach the click listener.
   */
  private View filterTimeView;

  @UiThread
  public CheerOrderActivity_ViewBinding(final CheerOrderActivity target, View source) {
    this.target = target;

    View view;
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecycler'", XRecyclerView.class);
    target.mIvNoData = Utils.findRequiredViewAsType(source, R.id.iv_no_data, "field 'mIvNoData'", ImageView.class);
    target.mRlNoData = Utils.findRequiredViewAsType(source, R.id.rl_no_data, "field 'mRlNoData'", RelativeLayout.class);
    // One lookup serves both the field and the click binding; a missing id throws with this
    // description.
    view = Utils.findRequiredView(source, R.id.tv_filter_time, "field 'mTvFilterTime' and method 'onViewClicked'");
    target.mTvFilterTime = Utils.castView(view, R.id.tv_filter_time, "field 'mTvFilterTime'", TextView.class);
    filterTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvSumInfo = Utils.findRequiredViewAsType(source, R.id.tv_sum_info, "field 'mTvSumInfo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CheerOrderActivity target = this.target;
    // Bindings can be cleared only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycler = null;
    target.mIvNoData = null;
    target.mRlNoData = null;
    target.mTvFilterTime = null;
    target.mTvSumInfo = null;

    // The listener is removed so the view no longer holds the activity after unbinding.
    filterTimeView.setOnClickListener(null);
    filterTimeView = null;
  }
}
