/*
 * Finds the activity's views inside the given root view, writes them into the target's fields, and
 * sends clicks on the order-template text and the submit button to target.onBindClick. The
 * constructor runs on the UI thread and must come before unbind. unbind nulls the same fields and
 * detaches both click listeners. It works only once, because it clears target first and a second
 * call then throws IllegalStateException.
 */
package com.evtara.fws.mvp.ui.moduleB;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evtara.fws.R;
import com.evtara.fws.view.MaxRecyclerView;

public class ScanServiceActivity_ViewBinding implements Unbinder {
  /**
   * Set to null at the start of unbind; that null is what unbind checks to reject a repeated call.
   */
  public ScanServiceActivity target;

  /**
   * The listener views are kept here as well as on the target so unbind can still detach them; the
   * submit button has no target field at all.
   */
  public View orderTemplateView;

  public View bindClickView;

  @UiThread
  public ScanServiceActivity_ViewBinding(ScanServiceActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws with this description if the layout lacks the id or the view has
    // another type, so the layout and the field types must match.
    target.mTvStep1 = Utils.findRequiredViewAsType(source, R.id.tv_step_1, "field 'mTvStep1'", TextView.class);
    target.mTvStep1Hint = Utils.findRequiredViewAsType(source, R.id.tv_step_1_hint, "field 'mTvStep1Hint'", TextView.class);
    target.mRecycler1 = Utils.findRequiredViewAsType(source, R.id.recycler_1, "field 'mRecycler1'", MaxRecyclerView.class);
    target.mTvTypeTitle = Utils.findRequiredViewAsType(source, R.id.tv_type_title, "field 'mTvTypeTitle'", TextView.class);
    target.mTvTypeHint = Utils.findRequiredViewAsType(source, R.id.tv_type_hint, "field 'mTvTypeHint'", TextView.class);
    // Fetched untyped and then cast, because one view feeds both a field and a listener; the
    // description names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.tv_order_template, "field 'mTvOrderTemplate' and method 'onBindClick'");
    target.mTvOrderTemplate = Utils.castView(view, R.id.tv_order_template, "field 'mTvOrderTemplate'", TextView.class);
    orderTemplateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    target.mRecycler2 = Utils.findRequiredViewAsType(source, R.id.recycler_2, "field 'mRecycler2'", MaxRecyclerView.class);
    // Both listeners call the same onBindClick, so the handler must tell the template text from
    // the submit button by the view it is passed.
    view = Utils.findRequiredView(source, R.id.bt_submit, "method 'onBindClick'");
    bindClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ScanServiceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvStep1 = null;
    target.mTvStep1Hint = null;
    target.mRecycler1 = null;
    target.mTvTypeTitle = null;
    target.mTvTypeHint = null;
    target.mTvOrderTemplate = null;
    target.mRecycler2 = null;

    orderTemplateView.setOnClickListener(null);
    orderTemplateView = null;
    bindClickView.setOnClickListener(null);
    bindClickView = null;
  }
}
