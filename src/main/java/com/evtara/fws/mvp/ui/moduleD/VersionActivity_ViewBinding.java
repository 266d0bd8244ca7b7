/*
 * Binds the version screen's text view and sends clicks on btn_back, debounced, to
 * onViewClicked(). The clicked view is kept in clickView so that unbind can detach its listener.
 * unbind is meant to run once, and a second call throws.
 */
package com.evtara.fws.mvp.ui.moduleD;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evtara.fws.R;

public class VersionActivity_ViewBinding implements Unbinder {
  public VersionActivity target;

  /**
   * Retained only so that unbind can remove the click listener from btn_back.
   */
  public View clickView;

  @UiThread
  public VersionActivity_ViewBinding(final VersionActivity target, View source) {
    this.target = target;

    View view;
    target.mTvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'mTvVersion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
    clickView = view;
    // The handler takes no arguments, so the clicked view is not passed on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Nulling target first means a repeated unbind throws instead of clearing twice.
    VersionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvVersion = null;

    // The anonymous listener captures the activity, so it is removed here; otherwise the view
    // could keep the activity reachable.
    clickView.setOnClickListener(null);
    clickView = null;
  }
}
