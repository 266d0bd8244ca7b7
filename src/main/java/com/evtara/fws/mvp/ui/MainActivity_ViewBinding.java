/*
 * Binds MainActivity's three annotated view fields: it looks up each view by id in the given root
 * view and assigns it to the activity, and unbind clears those fields again.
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

public class MainActivity_ViewBinding implements Unbinder {
  public MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType looks each view up by id, and the quoted field name is used to
    // identify the field if the lookup fails.
    target.mBottomNavigationView = Utils.findRequiredViewAsType(source, R.id.mBottomNavigationView, "field 'mBottomNavigationView'", BottomNavigationView.class);
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.container, "field 'mContainer'", RelativeLayout.class);
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.mViewpager, "field 'mViewpager'", SuperViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // Clearing target right after this check makes a second unbind throw instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBottomNavigationView = null;
    target.mContainer = null;
    target.mViewpager = null;
  }
}
