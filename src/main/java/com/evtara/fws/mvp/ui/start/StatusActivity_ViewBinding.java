/*
 * Connects StatusActivity to its layout: the two text views and mTvQueryResult are looked up by
 * id, and mTvQueryResult also gets a debounced click listener that passes the tapped view to
 * onViewClicked. unbind clears the fields and the listener and throws if it is called a second
 * time.
 */
package com.evtara.fws.mvp.ui.start;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evtara.fws.R;

public class StatusActivity_ViewBinding implements Unbinder {
  public StatusActivity target;

  public View queryResultView;

  @UiThread public StatusActivity_ViewBinding(final StatusActivity target, View source) {
    this.target = target;

    View view;
    target.mTvPostSuc = Utils.findRequiredViewAsType(source, R.id.tv_post_suc, "field 'mTvPostSuc'", TextView.class);
    target.mTvPostDetail = Utils.findRequiredViewAsType(source, R.id.tv_post_detail, "field 'mTvPostDetail'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_query_result, "field 'mTvQueryResult' and method 'onViewClicked'");
    // One lookup serves both the field and the click binding; castView checks that the view is a
    // TextView.
    target.mTvQueryResult = Utils.castView(view, R.id.tv_query_result, "field 'mTvQueryResult'", TextView.class);
    queryResultView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override @CallSuper public void unbind() {
    StatusActivity target = this.target;
    // A null target means the bindings are already cleared, so the second unbind fails at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvPostSuc = null;
    target.mTvPostDetail = null;
    target.mTvQueryResult = null;

    queryResultView.setOnClickListener(null);
    queryResultView = null;
  }
}
