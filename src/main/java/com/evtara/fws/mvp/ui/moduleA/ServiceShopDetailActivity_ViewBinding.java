/*
 * Connects ServiceShopDetailActivity's view fields to its layout and its two click targets to
 * onViewClicked. The constructor looks up each required id in the source view, assigns it to the
 * matching target field, and installs debounced listeners on the back and call views. unbind
 * reverses this by nulling every field and removing both listeners. It may run only once: a second
 * call finds target cleared and throws.
 */
package com.evtara.fws.mvp.ui.moduleA;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evtara.fws.R;

import com.youth.banner.Banner;

public class ServiceShopDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only while the bindings are live; unbind clears it.
   */
  public ServiceShopDetailActivity target;

  /**
   * Kept so that unbind can remove the back listener; callView serves the same purpose for the
   * call view.
   */
  public View backView;

  public View callView;

  @UiThread
  public ServiceShopDetailActivity_ViewBinding(final ServiceShopDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is missing or the view is of another type, and the
    // quoted field name goes into that error message.
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
    target.mTvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'mTvShopName'", TextView.class);
    target.mLlContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'mLlContainer'", LinearLayout.class);
    target.mLlComment = Utils.findRequiredViewAsType(source, R.id.ll_comment, "field 'mLlComment'", LinearLayout.class);
    target.mTvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'mTvScore'", TextView.class);
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
    target.mTvShopTime = Utils.findRequiredViewAsType(source, R.id.tv_shop_time, "field 'mTvShopTime'", TextView.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
    target.mIvShopStar = Utils.findRequiredViewAsType(source, R.id.iv_shop_star, "field 'mIvShopStar'", ImageView.class);
    target.mTvTotalArtisan = Utils.findRequiredViewAsType(source, R.id.tv_total_artisan, "field 'mTvTotalArtisan'", TextView.class);
    target.mRlJg = Utils.findRequiredViewAsType(source, R.id.rl_jg, "field 'mRlJg'", RelativeLayout.class);
    // Both listeners call onViewClicked, which tells them apart by view id. The debouncing wrapper
    // drops rapid repeat clicks.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_call, "method 'onViewClicked'");
    callView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceShopDetailActivity target = this.target;
    // Reading target and then clearing it first makes a second unbind throw here, before it
    // touches fields that were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBanner = null;
    target.mTvShopName = null;
    target.mLlContainer = null;
    target.mLlComment = null;
    target.mTvScore = null;
    target.mTvAddress = null;
    target.mTvShopTime = null;
    target.mRecycler = null;
    target.mIvShopStar = null;
    target.mTvTotalArtisan = null;
    target.mRlJg = null;

    backView.setOnClickListener(null);
    backView = null;
    callView.setOnClickListener(null);
    callView = null;
  }
}
