/*
 * Binds the views of DisDetailActivity's layout to its public fields by id, and clears them again
 * on unbind. The constructor fills every field from the source view. unbind nulls the same fields
 * and its own reference to the activity, so it can succeed only once.
 */
package com.evtara.fws.mvp.ui.moduleA;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evtara.fws.R;

public class DisDetailActivity_ViewBinding implements Unbinder {
  public DisDetailActivity target;

  @UiThread
  public DisDetailActivity_ViewBinding(DisDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing from the layout or the view has another
    // type; the quoted field name appears in that error message.
    target.mLlBack = Utils.findRequiredViewAsType(source, com.evtara.fws.R.id.ll_back, "field 'mLlBack'", LinearLayout.class);
    target.mLlBot = Utils.findRequiredViewAsType(source, com.evtara.fws.R.id.ll_bot, "field 'mLlBot'", LinearLayout.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, com.evtara.fws.R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mWebView = Utils.findRequiredViewAsType(source, com.evtara.fws.R.id.mWebView, "field 'mWebView'", WebView.class);
    target.mProgress = Utils.findRequiredViewAsType(source, com.evtara.fws.R.id.progress, "field 'mProgress'", ProgressBar.class);
    target.mContentView = Utils.findRequiredViewAsType(source, R.id.content_view, "field 'mContentView'", RelativeLayout.class);
    target.mIvThumbs = Utils.findRequiredViewAsType(source, com.evtara.fws.R.id.iv_thumbs, "field 'mIvThumbs'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DisDetailActivity target = this.target;
    // A second unbind fails here because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlBack = null;
    target.mLlBot = null;
    target.mTvTitle = null;
    target.mWebView = null;
    target.mProgress = null;
    target.mContentView = null;
    target.mIvThumbs = null;
  }
}
