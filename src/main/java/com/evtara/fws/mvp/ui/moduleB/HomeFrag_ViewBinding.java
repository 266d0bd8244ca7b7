/*
 * Wires the home fragment's layout to HomeFrag. The constructor looks up each required view by id,
 * stores it in a HomeFrag field, and attaches click listeners that forward to HomeFrag's handler
 * methods. Every clickable view is also kept in a field here so that unbind can detach its
 * listener. unbind must run at most once, after the views are no longer used. It clears the target
 * first, then nulls the fragment's view fields and the listeners.
 */
package com.evtara.fws.mvp.ui.moduleB;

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

public class HomeFrag_ViewBinding implements Unbinder {
  public HomeFrag target;

  /**
   * Each of these holds one view that got a click listener, kept only so that unbind can remove
   * it. Which id goes in which field is set in the constructor.
   */
  public View viewShopPhoto;

  public View viewModify;

  public View viewModify2;

  public View viewModify3;

  public View viewAddShift;

  public View viewToAuthentication;

  public View viewPhoto;

  public View viewCheckHistory;

  public View viewChangeState;

  public View viewClickHome;

  @UiThread
  public HomeFrag_ViewBinding(final HomeFrag target, View source) {
    this.target = target;

    // Temporary, reused for each view that needs both a lookup and a listener.
    View view;
    // findRequiredViewAsType throws if the id is absent from source or the view is not of the
    // given class. The quoted text names the field in the error message.
    target.mTvInitiationTime = Utils.findRequiredViewAsType(source, R.id.tv_initiation_time, "field 'mTvInitiationTime'", TextView.class);
    target.mTvServiceArea = Utils.findRequiredViewAsType(source, R.id.tv_service_area, "field 'mTvServiceArea'", TextView.class);
    // mStBtn is a SwitchView and mGvJg and mGvDn are MyGridView, so the layout must use those
    // custom classes at these ids.
    target.mStBtn = Utils.findRequiredViewAsType(source, R.id.st_btn, "field 'mStBtn'", SwitchView.class);
    target.mGvJg = Utils.findRequiredViewAsType(source, R.id.gv_jg, "field 'mGvJg'", MyGridView.class);
    target.mGvDn = Utils.findRequiredViewAsType(source, R.id.gv_dn, "field 'mGvDn'", MyGridView.class);
    target.mTvNoJg = Utils.findRequiredViewAsType(source, R.id.tv_no_jg, "field 'mTvNoJg'", TextView.class);
    target.mTvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'mTvShopName'", TextView.class);
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
    target.mTvHeader1 = Utils.findRequiredViewAsType(source, R.id.tv_header1, "field 'mTvHeader1'", TextView.class);
    target.mTvHeader2 = Utils.findRequiredViewAsType(source, R.id.tv_header2, "field 'mTvHeader2'", TextView.class);
    // iv_shop_photo is both a field and a click target. It is found once as a plain View, then
    // cast for the field, while the same instance gets the listener.
    view = Utils.findRequiredView(source, R.id.iv_shop_photo, "field 'mIvShopPhoto' and method 'onShopPhoto'");
    target.mIvShopPhoto = Utils.castView(view, R.id.iv_shop_photo, "field 'mIvShopPhoto'", ImageView.class);
    viewShopPhoto = view;
    // DebouncingOnClickListener filters rapid repeated clicks before doClick forwards the tapped
    // view to the handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onShopPhoto(v);
      }
    });
    target.mTvShopPhone = Utils.findRequiredViewAsType(source, R.id.tv_shop_phone, "field 'mTvShopPhone'", TextView.class);
    target.mTvShopTime = Utils.findRequiredViewAsType(source, R.id.tv_shop_time, "field 'mTvShopTime'", TextView.class);
    target.mTvShopBusiness = Utils.findRequiredViewAsType(source, R.id.tv_shop_business, "field 'mTvShopBusiness'", TextView.class);
    target.mTvTypeFlag = Utils.findRequiredViewAsType(source, R.id.tv_type_flag, "field 'mTvTypeFlag'", TextView.class);
    // id_lo_phone, id_lo_time and id_lo_business all call onViewModify. The handler receives the tapped
    // view, so it can tell them apart by id.
    view = Utils.findRequiredView(source, R.id.id_lo_phone, "method 'onViewModify'");
    viewModify = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewModify(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_lo_time, "method 'onViewModify'");
    viewModify2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewModify(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_lo_business, "method 'onViewModify'");
    viewModify3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewModify(v);
      }
    });
    // id_lo_jg and id_lo_photo share onViewClicked.
    view = Utils.findRequiredView(source, R.id.id_lo_jg, "method 'onViewClicked'");
    viewAddShift = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_lo_photo, "method 'onViewClicked'");
    viewToAuthentication = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tv_photo calls the same onShopPhoto as iv_shop_photo, so tapping either the text or the
    // image runs one handler.
    view = Utils.findRequiredView(source, R.id.tv_photo, "method 'onShopPhoto'");
    viewPhoto = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onShopPhoto(v);
      }
    });
    // id_tv_topMsg, id_tv_topScan and id_tv_scan share onViewClick.
    view = Utils.findRequiredView(source, R.id.id_tv_topMsg, "method 'onViewClick'");
    // viewCheckHistory, viewChangeState and viewClickHome hold id_tv_topMsg, id_tv_topScan and
    // id_tv_scan, in that order.
    viewCheckHistory = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_tv_topScan, "method 'onViewClick'");
    viewChangeState = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_tv_scan, "method 'onViewClick'");
    viewClickHome = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFrag target = this.target;
    // this.target is cleared before the nulling, so a second call fails here instead of touching
    // the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields drops its references to the views, so they are not used or
    // held after unbinding.
    target.mTvInitiationTime = null;
    target.mTvServiceArea = null;
    target.mStBtn = null;
    target.mGvJg = null;
    target.mGvDn = null;
    target.mTvNoJg = null;
    target.mTvShopName = null;
    target.mTvAddress = null;
    target.mTvHeader1 = null;
    target.mTvHeader2 = null;
    target.mIvShopPhoto = null;
    target.mTvShopPhone = null;
    target.mTvShopTime = null;
    target.mTvShopBusiness = null;
    target.mTvTypeFlag = null;

    // Removing each listener breaks the link from the view back to the fragment. All of these
    // fields are set in the constructor, so they are non-null on the first unbind.
    viewShopPhoto.setOnClickListener(null);
    viewShopPhoto = null;
    viewModify.setOnClickListener(null);
    viewModify = null;
    viewModify2.setOnClickListener(null);
    viewModify2 = null;
    viewModify3.setOnClickListener(null);
    viewModify3 = null;
    viewAddShift.setOnClickListener(null);
    viewAddShift = null;
    viewToAuthentication.setOnClickListener(null);
    viewToAuthentication = null;
    viewPhoto.setOnClickListener(null);
    viewPhoto = null;
    viewCheckHistory.setOnClickListener(null);
    viewCheckHistory = null;
    viewChangeState.setOnClickListener(null);
    viewChangeState = null;
    viewClickHome.setOnClickListener(null);
    viewClickHome = null;
  }
}
