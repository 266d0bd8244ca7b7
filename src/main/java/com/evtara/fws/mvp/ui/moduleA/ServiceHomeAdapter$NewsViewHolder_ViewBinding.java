/*
 * Connects the news row's views to NewsViewHolder. These are the login prompt block and its join
 * button, the views that open the news list, and three entries that each have an image, a title
 * text and a clickable container. The constructor fills each holder field from the inflated row
 * with a required lookup. unbind reverses it, clearing target and then nulling each bound field.
 */
package com.evtara.fws.mvp.ui.moduleA;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evtara.fws.R;

public class ServiceHomeAdapter$NewsViewHolder_ViewBinding implements Unbinder {
  public ServiceHomeAdapter.NewsViewHolder target;

  @UiThread
  public ServiceHomeAdapter$NewsViewHolder_ViewBinding(ServiceHomeAdapter.NewsViewHolder target,
      View source) {
    this.target = target;

    // A missing id or a view of the wrong type in the inflated news row makes this lookup throw,
    // naming the field in the message.
    target.mTvToJoin = Utils.findRequiredViewAsType(source, R.id.tv_to_join, "field 'mTvToJoin'", TextView.class);
    target.mLlJoinToLogin = Utils.findRequiredViewAsType(source, R.id.ll_join_to_login, "field 'mLlJoinToLogin'", LinearLayout.class);
    target.mTvNewsMore = Utils.findRequiredViewAsType(source, R.id.tv_news_more, "field 'mTvNewsMore'", TextView.class);
    target.mIvTitle = Utils.findRequiredViewAsType(source, R.id.iv_title, "field 'mIvTitle'", ImageView.class);
    target.mIvNewsSkip = Utils.findRequiredViewAsType(source, R.id.iv_news_skip, "field 'mIvNewsSkip'", ImageView.class);
    // Entries pair by suffix: mIvImg1, mTvContent1 and mLlItem1 form the first entry, which the
    // adapter fills from newsList index 0, and so on up to index 2.
    target.mIvImg1 = Utils.findRequiredViewAsType(source, R.id.iv_img1, "field 'mIvImg1'", ImageView.class);
    target.mTvContent1 = Utils.findRequiredViewAsType(source, R.id.tv_content1, "field 'mTvContent1'", TextView.class);
    target.mIvImg2 = Utils.findRequiredViewAsType(source, R.id.iv_img2, "field 'mIvImg2'", ImageView.class);
    target.mTvContent2 = Utils.findRequiredViewAsType(source, R.id.tv_content2, "field 'mTvContent2'", TextView.class);
    target.mIvImg3 = Utils.findRequiredViewAsType(source, R.id.iv_img3, "field 'mIvImg3'", ImageView.class);
    target.mTvContent3 = Utils.findRequiredViewAsType(source, R.id.tv_content3, "field 'mTvContent3'", TextView.class);
    target.mLlItem1 = Utils.findRequiredViewAsType(source, R.id.ll_item1, "field 'mLlItem1'", LinearLayout.class);
    target.mLlItem2 = Utils.findRequiredViewAsType(source, R.id.ll_item2, "field 'mLlItem2'", LinearLayout.class);
    target.mLlItem3 = Utils.findRequiredViewAsType(source, R.id.ll_item3, "field 'mLlItem3'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceHomeAdapter.NewsViewHolder target = this.target;
    // Throws if unbind is called again after the fields were cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvToJoin = null;
    target.mLlJoinToLogin = null;
    target.mTvNewsMore = null;
    target.mIvTitle = null;
    target.mIvNewsSkip = null;
    target.mIvImg1 = null;
    target.mTvContent1 = null;
    target.mIvImg2 = null;
    target.mTvContent2 = null;
    target.mIvImg3 = null;
    target.mTvContent3 = null;
    target.mLlItem1 = null;
    target.mLlItem2 = null;
    target.mLlItem3 = null;
  }
}
