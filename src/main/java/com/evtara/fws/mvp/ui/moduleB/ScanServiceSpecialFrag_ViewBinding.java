/*
 * Binds the fragment's views from a root view into the target's fields. It attaches checked-change
 * listeners to the two radio buttons that forward to target.onRadioCheck, and click listeners on
 * the order-template text, the customer row and the scan row that forward to target.onViewClick.
 * It also resolves one color resource into target.mBlack. The constructor must run on the UI
 * thread before unbind. unbind nulls every view field and removes all five listeners; it may run
 * only once, because a second call finds target null and throws IllegalStateException.
 */
package com.evtara.fws.mvp.ui.moduleB;

import android.content.Context;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evtara.fws.R;
import com.evtara.fws.view.CleanableEditText;
import com.evtara.fws.view.MaxRecyclerView;

public class ScanServiceSpecialFrag_ViewBinding implements Unbinder {
  /**
   * Cleared at the start of unbind, so a null here means the bindings are already gone.
   */
  public ScanServiceSpecialFrag target;

  /**
   * Raw references to the five views that carry listeners, kept so unbind can detach them; the
   * three click views are not stored on the target.
   */
  public View rbOneView;

  public View rbTwoView;

  public View firstClickView;

  public View secondClickView;

  public View thirdClickView;

  @UiThread
  public ScanServiceSpecialFrag_ViewBinding(final ScanServiceSpecialFrag target, View source) {
    this.target = target;

    View view;
    target.mTvTypeTitle = Utils.findRequiredViewAsType(source, R.id.tv_type_title, "field 'mTvTypeTitle'", TextView.class);
    target.mTvTypeHint = Utils.findRequiredViewAsType(source, R.id.tv_type_hint, "field 'mTvTypeHint'", TextView.class);
    // Fetched untyped and then cast, because the same view fills a field and also gets a listener;
    // the description names both uses for the error message if the id is missing or the type is
    // wrong.
    view = Utils.findRequiredView(source, R.id.rb_one, "field 'mRbOne' and method 'onRadioCheck'");
    target.mRbOne = Utils.castView(view, R.id.rb_one, "field 'mRbOne'", RadioButton.class);
    rbOneView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onRadioCheck(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_two, "field 'mRbTwo' and method 'onRadioCheck'");
    target.mRbTwo = Utils.castView(view, R.id.rb_two, "field 'mRbTwo'", RadioButton.class);
    rbTwoView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onRadioCheck(p0, p1);
      }
    });
    // Each required lookup throws if the layout lacks the id or the view is of another type, so
    // every id from here down must exist in the inflated layout.
    target.mRgGroup = Utils.findRequiredViewAsType(source, R.id.rg_group, "field 'mRgGroup'", RadioGroup.class);
    target.mTvStep1 = Utils.findRequiredViewAsType(source, R.id.tv_step_1, "field 'mTvStep1'", TextView.class);
    target.mRecycler1 = Utils.findRequiredViewAsType(source, R.id.recycler_1, "field 'mRecycler1'", MaxRecyclerView.class);
    target.mTvDescribe = Utils.findRequiredViewAsType(source, R.id.tv_describe, "field 'mTvDescribe'", TextView.class);
    target.mEtTextExplain1 = Utils.findRequiredViewAsType(source, R.id.et_text_explain_1, "field 'mEtTextExplain1'", CleanableEditText.class);
    target.mLlGroup = Utils.findRequiredViewAsType(source, R.id.ll_group, "field 'mLlGroup'", LinearLayout.class);
    target.mLlFault = Utils.findRequiredViewAsType(source, R.id.ll_fault, "field 'mLlFault'", LinearLayout.class);
    target.mTvStep2 = Utils.findRequiredViewAsType(source, R.id.tv_step_2, "field 'mTvStep2'", TextView.class);
    target.mRecycler2 = Utils.findRequiredViewAsType(source, R.id.recycler_2, "field 'mRecycler2'", MaxRecyclerView.class);
    target.mTvStepFault = Utils.findRequiredViewAsType(source, R.id.tv_step_fault, "field 'mTvStepFault'", TextView.class);
    target.mRecyclerFault = Utils.findRequiredViewAsType(source, R.id.recycler_fault, "field 'mRecyclerFault'", MaxRecyclerView.class);
    target.mRecycler3 = Utils.findRequiredViewAsType(source, R.id.recycler_3, "field 'mRecycler3'", MaxRecyclerView.class);
    target.mTvCustomerTitle = Utils.findRequiredViewAsType(source, R.id.tv_customer_title, "field 'mTvCustomerTitle'", TextView.class);
    target.mTvCustomer = Utils.findRequiredViewAsType(source, R.id.tv_customer, "field 'mTvCustomer'", TextView.class);
    target.mTvProviderTitle = Utils.findRequiredViewAsType(source, R.id.tv_provider_title, "field 'mTvProviderTitle'", TextView.class);
    target.mTvProvider = Utils.findRequiredViewAsType(source, R.id.tv_provider, "field 'mTvProvider'", TextView.class);
    // The three click views share onViewClick, and the handler can tell them apart only by the
    // view passed in; the debouncing base class drops rapid repeat taps.
    view = Utils.findRequiredView(source, R.id.tv_order_template, "method 'onViewClick'");
    firstClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_customer, "method 'onViewClick'");
    secondClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_scan, "method 'onViewClick'");
    thirdClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });

    // The color is resolved through the root view's context and stored as a plain int; a missing
    // color resource throws rather than yielding a default.
    Context context = source.getContext();
    target.mBlack = ContextCompat.getColor(context, R.color.colorBlack33);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScanServiceSpecialFrag target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // mBlack is an int color, not a view, so unbind leaves it in place.
    target.mTvTypeTitle = null;
    target.mTvTypeHint = null;
    target.mRbOne = null;
    target.mRbTwo = null;
    target.mRgGroup = null;
    target.mTvStep1 = null;
    target.mRecycler1 = null;
    target.mTvDescribe = null;
    target.mEtTextExplain1 = null;
    target.mLlGroup = null;
    target.mLlFault = null;
    target.mTvStep2 = null;
    target.mRecycler2 = null;
    target.mTvStepFault = null;
    target.mRecyclerFault = null;
    target.mRecycler3 = null;
    target.mTvCustomerTitle = null;
    target.mTvCustomer = null;
    target.mTvProviderTitle = null;
    target.mTvProvider = null;

    ((CompoundButton) rbOneView).setOnCheckedChangeListener(null);
    rbOneView = null;
    ((CompoundButton) rbTwoView).setOnCheckedChangeListener(null);
    rbTwoView = null;
    // Each anonymous listener holds target, so a listener left attached would keep the fragment
    // reachable from its views after unbind.
    firstClickView.setOnClickListener(null);
    firstClickView = null;
    secondClickView.setOnClickListener(null);
    secondClickView = null;
    thirdClickView.setOnClickListener(null);
    thirdClickView = null;
  }
}
