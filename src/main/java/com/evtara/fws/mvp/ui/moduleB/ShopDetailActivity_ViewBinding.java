/*
 * Connects a ShopDetailActivity to the views under one root and later disconnects it. The
 * constructor looks up each required view by id and stores it in the activity's public fields. It
 * then attaches debouncing click listeners to the back and call views, and both forward to
 * onViewClicked. unbind reverses these steps, nulling the fields and removing the listeners.
 * unbind works once per instance: a second call finds target null and throws.
 */
package com.evtara.fws.mvp.ui.moduleB;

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

public class ShopDetailActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which uses null here as the sign that the bindings are already gone.
   */
  public ShopDetailActivity target;

  /**
   * Held so that unbind can remove the back view's listener.
   */
  public View backView;

  /**
   * Held so that unbind can remove the call view's listener.
   */
  public View callView;

  @UiThread
  public ShopDetailActivity_ViewBinding(ShopDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup requires the id to exist under source and to match the given class. The
    // description string names the field or method in the failure message.
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
    target.mTvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'mTvShopName'", TextView.class);
    target.mLlContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'mLlContainer'", LinearLayout.class);
    target.mLlComment = Utils.findRequiredViewAsType(source, R.id.ll_comment, "field 'mLlComment'", LinearLayout.class);
    target.mTvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'mTvScore'", TextView.class);
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
    target.mTvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'mTvLocation'", TextView.class);
    target.mTvShopTime = Utils.findRequiredViewAsType(source, R.id.tv_shop_time, "field 'mTvShopTime'", TextView.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
    target.mIvShopStar = Utils.findRequiredViewAsType(source, R.id.iv_shop_star, "field 'mIvShopStar'", ImageView.class);
    target.mTvTotalArtisan = Utils.findRequiredViewAsType(source, R.id.tv_total_artisan, "field 'mTvTotalArtisan'", TextView.class);
    target.mRlJg = Utils.findRequiredViewAsType(source, R.id.rl_jg, "field 'mRlJg'", RelativeLayout.class);
    // Back and call share onViewClicked, which tells them apart by view id.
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
    ShopDetailActivity target = this.target;
    // Reading and clearing target first makes a repeated unbind fail here, before it touches any
    // field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBanner = null;
    target.mTvShopName = null;
    target.mLlContainer = null;
    target.mLlComment = null;
    target.mTvScore = null;
    target.mTvAddress = null;
    target.mTvLocation = null;
    target.mTvShopTime = null;
    target.mRecycler = null;
    target.mIvShopStar = null;
    target.mTvTotalArtisan = null;
    target.mRlJg = null;

    // Removing the listeners drops their references to the activity along with the stored views.
    backView.setOnClickListener(null);
    backView = null;
    callView.setOnClickListener(null);
    callView = null;
  }
}
