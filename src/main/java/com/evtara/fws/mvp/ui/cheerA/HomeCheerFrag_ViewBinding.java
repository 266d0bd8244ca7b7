/*
 * Connects HomeCheerFrag to its inflated layout. The constructor looks up each required view in
 * source, casts it and stores it in the fragment's fields. It then attaches debounced click
 * listeners that forward to the fragment's onShopPhoto, onViewClick and onViewModify handlers. The
 * six View fields keep the clickable views so that unbind can detach their listeners later. unbind
 * reverses the constructor by nulling every injected field and listener, and it may run only once
 * per binding, since a second call throws.
 */
package com.evtara.fws.mvp.ui.cheerA;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evtara.fws.R;
import com.evtara.fws.view.MyGridView;
import com.evtara.fws.view.SwitchView;

public class HomeCheerFrag_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, and unbind uses null here to detect a repeated call.
   */
  public HomeCheerFrag target;

  /**
   * Each of these view fields exists only so unbind can remove the listener set on it. The
   * anonymous listeners capture target, so leaving them attached would keep the fragment reachable
   * from its views.
   */
  public View shopPhotoView;

  public View clickViewFirst;

  public View clickViewSecond;

  public View clickViewThird;

  public View modifyView;

  public View shopPhotoButton;

  @UiThread
  public HomeCheerFrag_ViewBinding(HomeCheerFrag target, View source) {
    this.target = target;

    // Each required lookup throws if the id is absent from source or the view has another type,
    // and the quoted text only names the field in that error message.
    target.mTvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'mTvShopName'", TextView.class);
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
    target.mTvNumToday = Utils.findRequiredViewAsType(source, R.id.tv_num_today, "field 'mTvNumToday'", TextView.class);
    target.mTvHeader1 = Utils.findRequiredViewAsType(source, R.id.tv_header1, "field 'mTvHeader1'", TextView.class);
    target.mTvHeader2 = Utils.findRequiredViewAsType(source, R.id.tv_header2, "field 'mTvHeader2'", TextView.class);
    target.mTvNumMonth = Utils.findRequiredViewAsType(source, R.id.tv_num_month, "field 'mTvNumMonth'", TextView.class);
    target.mStBtn =  Utils.findRequiredViewAsType(source,R.id.stBtn,"field 'mStBtn'", SwitchView.class);
    target.mTvShopFlag =  Utils.findRequiredViewAsType(source,R.id.tv_shop_flag,"field 'mTvShopFlag'", TextView.class);
    // The photo view is fetched untyped first because one reference serves both the ImageView
    // field and the click listener.
    View view = Utils.findRequiredView(source, R.id.iv_shop_photo, "field 'mIvShopPhoto' and method 'onShopPhoto'");
    target.mIvShopPhoto =  Utils.castView(view, R.id.iv_shop_photo, "field 'mIvShopPhoto'", ImageView.class);
    shopPhotoView = view;
    // This view and relHeader both call onShopPhoto, so the handler must accept either view.
    shopPhotoView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onShopPhoto(v);
      }
    });
    target.mGvDn = Utils.findRequiredViewAsType(source,R.id.gv_dn,"field 'mGvDn'", MyGridView.class);

    // Three views (ivRight, ivNotice, relUsing) share onViewClick, so that handler must tell them
    // apart from the View it is passed.
    clickViewFirst = Utils.findRequiredView(source, R.id.ivRight, "method 'onViewClick'");
    clickViewFirst.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });

    clickViewSecond = Utils.findRequiredView(source, R.id.ivNotice, "method 'onViewClick'");
    clickViewSecond.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });

    clickViewThird = Utils.findRequiredView(source, R.id.relUsing, "method 'onViewClick'");
    clickViewThird.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });

    modifyView = Utils.findRequiredView(source, R.id.tvModify, "method 'onViewModify'");
    modifyView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewModify(v);
      }
    });

    shopPhotoButton = Utils.findRequiredView(source, R.id.relHeader, "method 'onShopPhoto'");
    shopPhotoButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onShopPhoto(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeCheerFrag target = this.target;
    // Copying to a local and clearing this.target before the field resets makes a second unbind
    // fail fast at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvShopName = null;
    target.mTvAddress = null;
    target.mTvNumToday = null;
    target.mStBtn =null;
    target.mTvShopFlag =null;
    target.mTvHeader1 = null;
    target.mTvHeader2 = null;
    target.mGvDn = null;
    target.mTvNumMonth = null;
    target.mIvShopPhoto = null;

    // Detaching the listeners drops the references that run from these views back to target
    // through the captured listeners.
    shopPhotoView.setOnClickListener(null);
    shopPhotoView = null;
    clickViewFirst.setOnClickListener(null);
    clickViewFirst = null;
    clickViewSecond.setOnClickListener(null);
    clickViewSecond = null;
    clickViewThird.setOnClickListener(null);
    clickViewThird = null;
    modifyView.setOnClickListener(null);
    modifyView = null;
    shopPhotoButton.setOnClickListener(null);
    shopPhotoButton = null;
  }
}
