/*
 * Wires the add-shop screen's layout to AddShopActivity. The constructor looks up each required
 * view in the inflated source and stores it in the activity's fields. It also attaches debounced
 * click listeners and resolves one color, and unbind later undoes all of it. Clicks on the
 * add-image, delete and next controls go to the activity's onViewClicked, while the time, area,
 * service type, address and fl_target views go to onViewClick. unbind must be called once after
 * construction, and a second call throws.
 */
package com.evtara.fws.mvp.ui.start;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evtara.fws.R;
import com.evtara.fws.view.FluidLayout;
import com.evtara.fws.view.MaxRecyclerView;

public class AddShopActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; unbind sets this to null, which is also how a repeated
   * unbind is detected.
   */
  public AddShopActivity target;

  /**
   * Views that got click listeners are kept in these fields only so unbind can clear those
   * listeners; each stays non-null from construction until unbind.
   */
  public View addShopView;

  public View deleteView;

  public View nextView;

  public View shopTimeView;

  public View shopAreaView;

  public View serviceTypeView;

  public View shopAddressView;

  /**
   * fl_target has no matching field on the activity, so this reference is the only handle kept for
   * it.
   */
  public View clickTargetView;

  /**
   * Must run on the main thread. Every lookup uses ButterKnife's required variants, so a layout
   * missing any of these ids makes construction throw instead of leaving a null field; the quoted
   * description text only feeds that error message.
   */
  @UiThread
  public AddShopActivity_ViewBinding(AddShopActivity target, View source) {
    this.target = target;

    target.mTvTitle1 = Utils.findRequiredViewAsType(source, R.id.tv_title_1, "field 'mTvTitle1'", TextView.class);
    target.mTvTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_title_2, "field 'mTvTitle2'", TextView.class);
    target.mTvTitle3 = Utils.findRequiredViewAsType(source, R.id.tv_title_3, "field 'mTvTitle3'", TextView.class);
    target.mTvTitle4 = Utils.findRequiredViewAsType(source, R.id.tv_title_4, "field 'mTvTitle4'", TextView.class);
    target.mTvTitle5 = Utils.findRequiredViewAsType(source, R.id.tv_title_5, "field 'mTvTitle5'", TextView.class);
    target.mTvTitle6 = Utils.findRequiredViewAsType(source, R.id.tv_title_6, "field 'mTvTitle6'", TextView.class);
    target.mFluidLayout = Utils.findRequiredViewAsType(source, R.id.fluidLayout, "field 'mFluidLayout'", FluidLayout.class);
    target.mTvTitle7 = Utils.findRequiredViewAsType(source, R.id.tv_title_7, "field 'mTvTitle7'", TextView.class);
    // Views that need both a field and a listener are fetched untyped first, so one lookup serves
    // the cast, the saved reference and setOnClickListener; the description string names both
    // uses.
    View view = Utils.findRequiredView(source, R.id.iv_add_shop, "field 'mIvAddShop' and method 'onViewClicked'");
    target.mIvAddShop = Utils.castView(view, R.id.iv_add_shop, "field 'mIvAddShop'", ImageView.class);
    addShopView = view;
    // DebouncingOnClickListener drops clicks that arrive before the main thread has processed the
    // previous one, shared across all such listeners, so a rapid double tap reaches the handler
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View source) {
        // Passes the clicked view, so the single onViewClicked handler receives whichever of the
        // three controls fired.
        target.onViewClicked(source);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_delete, "field 'mIvDelete' and method 'onViewClicked'");
    target.mIvDelete = Utils.castView(view, R.id.iv_delete, "field 'mIvDelete'", ImageButton.class);
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View source) {
        target.onViewClicked(source);
      }
    });
    target.mTvTitle8 = Utils.findRequiredViewAsType(source, R.id.tv_title_8, "field 'mTvTitle8'", TextView.class);
    target.mTvTitleType = Utils.findRequiredViewAsType(source, R.id.tv_title_type, "field 'mTvTitleType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'mBtnNext' and method 'onViewClicked'");
    target.mBtnNext = Utils.castView(view, R.id.btn_next, "field 'mBtnNext'", Button.class);
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View source) {
        target.onViewClicked(source);
      }
    });
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", MaxRecyclerView.class);
    // et_shop_time and et_shop_area are cast only to TextView, so the layout may declare them as
    // any TextView subclass; taps on them route to onViewClick.
    view = Utils.findRequiredView(source, R.id.et_shop_time, "field 'mEtShopTime' and method 'onViewClick'");
    target.mEtShopTime = Utils.castView(view, R.id.et_shop_time, "field 'mEtShopTime'", TextView.class);
    shopTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View source) {
        target.onViewClick(source);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_shop_area, "field 'mEtShopArea' and method 'onViewClick'");
    target.mEtShopArea = Utils.castView(view, R.id.et_shop_area, "field 'mEtShopArea'", TextView.class);
    shopAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View source) {
        target.onViewClick(source);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_service_type, "field 'mTvServiceType' and method 'onViewClick'");
    target.mTvServiceType = Utils.castView(view, R.id.tv_service_type, "field 'mTvServiceType'", TextView.class);
    serviceTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View source) {
        target.onViewClick(source);
      }
    });
    target.mEtShopName = Utils.findRequiredViewAsType(source, R.id.et_shop_name, "field 'mEtShopName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_shop_address, "field 'mTvShopAddress' and method 'onViewClick'");
    target.mTvShopAddress = Utils.castView(view, R.id.tv_shop_address, "field 'mTvShopAddress'", TextView.class);
    shopAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View source) {
        target.onViewClick(source);
      }
    });
    target.mEtShopPhone = Utils.findRequiredViewAsType(source, R.id.et_shop_phone, "field 'mEtShopPhone'", EditText.class);
    target.mTvTitleDiscount = Utils.findRequiredViewAsType(source, R.id.tv_title_discount, "field 'mTvTitleDiscount'", TextView.class);
    target.mEtDiscount = Utils.findRequiredViewAsType(source, R.id.et_discount, "field 'mEtDiscount'", EditText.class);
    target.mLlDiscount = Utils.findRequiredViewAsType(source, R.id.ll_discount, "field 'mLlDiscount'", LinearLayout.class);
    target.mTvTitlePrice = Utils.findRequiredViewAsType(source, R.id.tv_title_price, "field 'mTvTitlePrice'", TextView.class);
    target.mEtCarPrice = Utils.findRequiredViewAsType(source, R.id.et_car_price, "field 'mEtCarPrice'", EditText.class);
    target.mLlPrice = Utils.findRequiredViewAsType(source, R.id.ll_price, "field 'mLlPrice'", LinearLayout.class);
    // Only a click handler is bound here; the view is not assigned to the activity, which is why
    // the description mentions just the method.
    view = Utils.findRequiredView(source, R.id.fl_target, "method 'onViewClick'");
    clickTargetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View source) {
        target.onViewClick(source);
      }
    });

    // Resolved once from the source view's context through ContextCompat; mBlack is an int, so
    // unbind has nothing to clear for it.
    Context context = source.getContext();
    target.mBlack = ContextCompat.getColor(context, R.color.black);
  }

  /**
   * Reads target into a local before clearing the field, so this call can still null the
   * activity's fields while any later call sees null and throws.
   */
  @Override
  @CallSuper
  public void unbind() {
    AddShopActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields lets the view hierarchy be released even if the activity
    // object lives on.
    target.mTvTitle1 = null;
    target.mTvTitle2 = null;
    target.mTvTitle3 = null;
    target.mTvTitle4 = null;
    target.mTvTitle5 = null;
    target.mTvTitle6 = null;
    target.mFluidLayout = null;
    target.mTvTitle7 = null;
    target.mIvAddShop = null;
    target.mIvDelete = null;
    target.mTvTitle8 = null;
    target.mTvTitleType = null;
    target.mBtnNext = null;
    target.mRecycler = null;
    target.mEtShopTime = null;
    target.mEtShopArea = null;
    target.mTvServiceType = null;
    target.mEtShopName = null;
    target.mTvShopAddress = null;
    target.mEtShopPhone = null;
    target.mTvTitleDiscount = null;
    target.mEtDiscount = null;
    target.mLlDiscount = null;
    target.mTvTitlePrice = null;
    target.mEtCarPrice = null;
    target.mLlPrice = null;

    // Listeners are detached before the references are dropped, since each anonymous listener
    // holds the target and would keep the activity reachable from the views.
    addShopView.setOnClickListener(null);
    addShopView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
    nextView.setOnClickListener(null);
    nextView = null;
    shopTimeView.setOnClickListener(null);
    shopTimeView = null;
    shopAreaView.setOnClickListener(null);
    shopAreaView = null;
    serviceTypeView.setOnClickListener(null);
    serviceTypeView = null;
    shopAddressView.setOnClickListener(null);
    shopAddressView = null;
    clickTargetView.setOnClickListener(null);
    clickTargetView = null;
  }
}
