/*
 * Assigns the four view fields of ServiceOrderActivity from the layout and routes clicks on
 * tv_filter_time to onViewClicked, which opens the month picker. unbind sets the activity's fields
 * to null, removes the click listener and clears the kept view reference. Calling unbind a second
 * time throws IllegalStateException.
 */
package com.evtara.fws.mvp.ui.moduleD;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.evtara.fws.R;

public class ServiceOrderActivity_ViewBinding implements Unbinder {
  public ServiceOrderActivity target;

  public View filterTimeView;

  @UiThread
  public ServiceOrderActivity_ViewBinding(final ServiceOrderActivity target, View source) {
    this.target = target;

    View view;
    // One view is both the mTvFilterTime field and the click source, so it is looked up once and
    // also kept in filterTimeView for unbind.
    view = Utils.findRequiredView(source, R.id.tv_filter_time, "field 'mTvFilterTime' and method 'onViewClicked'");
    target.mTvFilterTime = Utils.castView(view, R.id.tv_filter_time, "field 'mTvFilterTime'", TextView.class);
    filterTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each findRequiredViewAsType call throws if the id is missing or the view has another type,
    // and it names the field in the message.
    target.mTvSumInfo = Utils.findRequiredViewAsType(source, R.id.tv_sum_info, "field 'mTvSumInfo'", TextView.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.fragmentPager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets the fields be cleared after the binding's own reference has been set to
    // null, so a second call finds null and throws.
    ServiceOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvFilterTime = null;
    target.mTvSumInfo = null;
    target.mTabLayout = null;
    target.mViewPager = null;

    filterTimeView.setOnClickListener(null);
    filterTimeView = null;
  }
}
