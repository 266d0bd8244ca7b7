/*
 * Looks up the bottom navigation bar, container and view pager by id in the given root view and
 * stores them in the activity's fields; unbind clears those fields so the activity no longer holds
 * the views.
 */
package com.evtara.fws.mvp.ui;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.evtara.fws.R;
import com.evtara.fws.view.viewpager.SuperViewPager;

public class MainCheerActivity_ViewBinding implements Unbinder {
  public MainCheerActivity target;

  @UiThread
  public MainCheerActivity_ViewBinding(MainCheerActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has the wrong type, so the layout must
    // contain all three views.
    target.mBottomNavigationView = Utils.findRequiredViewAsType(source, R.id.bnv, "field 'mBottomNavigationView'", BottomNavigationView.class);
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.container, "field 'mContainer'", RelativeLayout.class);
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.vp, "field 'mViewpager'", SuperViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainCheerActivity target = this.target;
    // A second unbind fails at once because the first one nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBottomNavigationView = null;
    target.mContainer = null;
    target.mViewpager = null;
  }
}
