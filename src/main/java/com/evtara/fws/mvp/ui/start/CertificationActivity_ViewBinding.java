/*
 * Connects CertificationActivity to its inflated layout. The constructor looks up each required
 * view by id, casts it to the field's type and assigns it. It also attaches debouncing click
 * listeners to the licence slot, both ID card slots and the submit button, each forwarding to
 * onViewClick. unbind must follow construction and run only once; it clears the fields and
 * detaches those four listeners.
 */
package com.evtara.fws.mvp.ui.start;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evtara.fws.R;
import com.evtara.fws.view.CleanableEditText;

/**
 * Holds the bound activity until unbind; a null target marks the bindings as cleared.
 */
public class CertificationActivity_ViewBinding implements Unbinder {
  public CertificationActivity target;

  /**
   * The four clickable views are kept in fields only so that unbind can remove their listeners.
   */
  public View businessLicenseView;

  public View idCardFrontView;

  public View idCardBackView;

  public View submitView;

  @UiThread
  public CertificationActivity_ViewBinding(final CertificationActivity target, View source) {
    this.target = target;

    // Shared holder for views that need both a field and a click listener; a missing view or wrong
    // type makes Utils raise an error naming the field.
    View view;
    target.mTvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'mTvShopName'", TextView.class);
    target.mTvTitle1 = Utils.findRequiredViewAsType(source, R.id.tv_title_1, "field 'mTvTitle1'", TextView.class);
    target.mEtCreditCode = Utils.findRequiredViewAsType(source, R.id.et_credit_code, "field 'mEtCreditCode'", CleanableEditText.class);
    target.mTvTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_title_2, "field 'mTvTitle2'", TextView.class);
    target.mEtLegalPerson = Utils.findRequiredViewAsType(source, R.id.et_legal_person, "field 'mEtLegalPerson'", CleanableEditText.class);
    target.mTvTitle3 = Utils.findRequiredViewAsType(source, R.id.tv_title_3, "field 'mTvTitle3'", TextView.class);
    target.mEtLegalNumber = Utils.findRequiredViewAsType(source, R.id.et_legal_number, "field 'mEtLegalNumber'", CleanableEditText.class);
    target.mTvTitle4 = Utils.findRequiredViewAsType(source, R.id.tv_title_4, "field 'mTvTitle4'", TextView.class);
    target.mEtLegalPhone = Utils.findRequiredViewAsType(source, R.id.et_legal_phone, "field 'mEtLegalPhone'", CleanableEditText.class);
    target.mTvTitle5 = Utils.findRequiredViewAsType(source, R.id.tv_title_5, "field 'mTvTitle5'", TextView.class);
    target.mEtBusinessAccount = Utils.findRequiredViewAsType(source, R.id.et_business_account, "field 'mEtBusinessAccount'", CleanableEditText.class);
    target.mTvTitle6 = Utils.findRequiredViewAsType(source, R.id.tv_title_6, "field 'mTvTitle6'", TextView.class);
    target.mEtBankName = Utils.findRequiredViewAsType(source, R.id.et_bank_name, "field 'mEtBankName'", CleanableEditText.class);
    target.mEtBusinessName = Utils.findRequiredViewAsType(source, R.id.et_business_name, "field 'mEtBusinessName'", CleanableEditText.class);
    target.mEtBankAddress = Utils.findRequiredViewAsType(source, R.id.et_bank_address, "field 'mEtBankAddress'", CleanableEditText.class);
    target.mTvTitle7 = Utils.findRequiredViewAsType(source, R.id.tv_title_7, "field 'mTvTitle7'", TextView.class);
    // Found untyped first, so the same view can be cast for mIvBusiness and given a listener.
    view = Utils.findRequiredView(source, R.id.iv_business, "field 'mIvBusiness' and method 'onViewClick'");
    target.mIvBusiness = Utils.castView(view, R.id.iv_business, "field 'mIvBusiness'", ImageView.class);
    businessLicenseView = view;
    // Debouncing filters repeated clicks that arrive too close together; each listener passes the
    // clicked view so onViewClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.mTvTitle8 = Utils.findRequiredViewAsType(source, R.id.tv_title_8, "field 'mTvTitle8'", TextView.class);
    target.mTvTitle9 = Utils.findRequiredViewAsType(source, R.id.tv_title_9, "field 'mTvTitle9'", TextView.class);
    target.mTvTitle10 = Utils.findRequiredViewAsType(source, R.id.tv_title_10, "field 'mTvTitle10'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_add_1, "field 'mIvAdd1' and method 'onViewClick'");
    target.mIvAdd1 = Utils.castView(view, R.id.iv_add_1, "field 'mIvAdd1'", ImageView.class);
    idCardFrontView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add_2, "field 'mIvAdd2' and method 'onViewClick'");
    target.mIvAdd2 = Utils.castView(view, R.id.iv_add_2, "field 'mIvAdd2'", ImageView.class);
    idCardBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    // The submit button has no field in the activity, so only its listener is bound.
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onViewClick'");
    submitView = view;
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
    CertificationActivity target = this.target;
    // A second unbind fails fast instead of touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields, so the guard above trips on any later call.
    this.target = null;

    // Nulling the fields drops the activity's references to the view hierarchy.
    target.mTvShopName = null;
    target.mTvTitle1 = null;
    target.mEtCreditCode = null;
    target.mTvTitle2 = null;
    target.mEtLegalPerson = null;
    target.mTvTitle3 = null;
    target.mEtLegalNumber = null;
    target.mTvTitle4 = null;
    target.mEtLegalPhone = null;
    target.mTvTitle5 = null;
    target.mEtBusinessAccount = null;
    target.mTvTitle6 = null;
    target.mEtBankName = null;
    target.mEtBusinessName = null;
    target.mEtBankAddress = null;
    target.mTvTitle7 = null;
    target.mIvBusiness = null;
    target.mTvTitle8 = null;
    target.mTvTitle9 = null;
    target.mTvTitle10 = null;
    target.mIvAdd1 = null;
    target.mIvAdd2 = null;

    // Removing each listener breaks the link from the view back to the activity through the
    // anonymous listener.
    businessLicenseView.setOnClickListener(null);
    businessLicenseView = null;
    idCardFrontView.setOnClickListener(null);
    idCardFrontView = null;
    idCardBackView.setOnClickListener(null);
    idCardBackView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
