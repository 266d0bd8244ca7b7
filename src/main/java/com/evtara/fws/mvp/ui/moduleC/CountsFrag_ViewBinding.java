/*
 * Finds the list and selector views in the inflated layout and assigns them to the fragment's
 * fields. It gives the selector a debouncing click listener that calls onViewClicked. unbind
 * reverses this, nulling the fields and detaching the listener.
 */
package com.evtara.fws.mvp.ui.moduleC;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evtara.fws.R;
import com.evtara.fws.view.xrecycleview.XRecyclerView;

public class CountsFrag_ViewBinding implements Unbinder {
  public CountsFrag target;

  /**
   * The selector view is kept here so unbind can remove its click listener after the fragment's
   * field is cleared.
   */
  public View tvSelView;

  @UiThread
  public CountsFrag_ViewBinding(final CountsFrag target, View source) {
    this.target = target;

    View view;
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.mRecycler, "field 'mRecycler'", XRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.mTvSel, "field 'mTvSel' and method 'onViewClicked'");
    target.mTvSel = Utils.castView(view, R.id.mTvSel, "field 'mTvSel'", TextView.class);
    tvSelView = view;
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
    CountsFrag target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycler = null;
    target.mTvSel = null;

    tvSelView.setOnClickListener(null);
    tvSelView = null;
  }
}
