/*
 * Binds ScanServiceVerifyActivity's next button to mTvNext and to its onViewClicked handler, and
 * loads two drawables into the activity. tvNextView is kept so unbind can detach the listener;
 * unbind clears target first, so a repeated call throws IllegalStateException. The drawable fields
 * are left set by unbind.
 */
package com.evtara.fws.mvp.ui.moduleB;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evtara.fws.R;

public class ScanServiceVerifyActivity_ViewBinding implements Unbinder {
  public ScanServiceVerifyActivity target;

  public View tvNextView;

  @UiThread
  public ScanServiceVerifyActivity_ViewBinding(final ScanServiceVerifyActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'mTvNext' and method 'onViewClicked'");
    target.mTvNext = Utils.castView(view, R.id.tv_next, "field 'mTvNext'", TextView.class);
    tvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });

    Context context = source.getContext();
    // mShapeBlue is the background scanSuccess applies to mTvNext once a scan succeeds.
    target.mShapeBlue = ContextCompat.getDrawable(context, R.drawable.shape_blue);
    target.mShapeBlueShallow = ContextCompat.getDrawable(context, R.drawable.shape_blue_shallow);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScanServiceVerifyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvNext = null;

    tvNextView.setOnClickListener(null);
    tvNextView = null;
  }
}
