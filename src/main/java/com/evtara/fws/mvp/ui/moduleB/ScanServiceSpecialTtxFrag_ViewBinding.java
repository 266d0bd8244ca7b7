/*
 * Binds the fragment's views from a root view into the target's fields. It routes checked changes
 * on the two radio buttons to target.onRadioCheck, and clicks on the call text, the order-template
 * text and the scan row to target.onViewClick. It also resolves one color into target.mBlack. The
 * constructor runs on the UI thread and must precede unbind. unbind nulls every view field,
 * removes all five listeners and works once; a repeated call throws IllegalStateException because
 * target is already null.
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

public class ScanServiceSpecialTtxFrag_ViewBinding implements Unbinder {
  /**
   * Null after unbind; unbind reads this null to reject a second call.
   */
  public ScanServiceSpecialTtxFrag target;

  /**
   * Listener views held here so unbind can detach them after the target fields are cleared; the
   * three click views have no field on the target.
   */
  public View rbOneView;

  public View rbTwoView;

  public View firstClickView;

  public View secondClickView;

  public View thirdClickView;

  @UiThread
  public ScanServiceSpecialTtxFrag_ViewBinding(final ScanServiceSpecialTtxFrag target,
      View source) {
    this.target = target;

    View view;
    target.mTvTypeTitle = Utils.findRequiredViewAsType(source, R.id.tv_type_title, "field 'mTvTypeTitle'", TextView.class);
    target.mTvTypeHint = Utils.findRequiredViewAsType(source, R.id.tv_type_hint, "field 'mTvTypeHint'", TextView.class);
    // The view is fetched untyped, then cast, because it serves both as a field and as a listener
    // source; the description covers both for the error raised on a missing id or wrong type.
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
    // Required lookups throw if the id is absent or the type differs, so each id below must be
    // present in the inflated layout.
    target.mRgGroup = Utils.findRequiredViewAsType(source, R.id.rg_group, "field 'mRgGroup'", RadioGroup.class);
    target.mTvStep1 = Utils.findRequiredViewAsType(source, R.id.tv_step_1, "field 'mTvStep1'", TextView.class);
    target.mRecycler1 = Utils.findRequiredViewAsType(source, R.id.recycler_1, "field 'mRecycler1'", MaxRecyclerView.class);
    target.mTvDescribe = Utils.findRequiredViewAsType(source, R.id.tv_describe, "field 'mTvDescribe'", TextView.class);
    target.mEtTextExplain1 = Utils.findRequiredViewAsType(source, R.id.et_text_explain_1, "field 'mEtTextExplain1'", CleanableEditText.class);
    target.mLlGroup = Utils.findRequiredViewAsType(source, R.id.ll_group, "field 'mLlGroup'", LinearLayout.class);
    target.mLlFault = Utils.findRequiredViewAsType(source, R.id.ll_fault, "field 'mLlFault'", LinearLayout.class);
    target.mTvStepFault = Utils.findRequiredViewAsType(source, R.id.tv_step_fault, "field 'mTvStepFault'", TextView.class);
    target.mRecyclerFault = Utils.findRequiredViewAsType(source, R.id.recycler_fault, "field 'mRecyclerFault'", MaxRecyclerView.class);
    target.mRecycler2 = Utils.findRequiredViewAsType(source, R.id.recycler_2, "field 'mRecycler2'", MaxRecyclerView.class);
    target.mTvProviderTitle = Utils.findRequiredViewAsType(source, R.id.tv_provider_title, "field 'mTvProviderTitle'", TextView.class);
    target.mTvProvider = Utils.findRequiredViewAsType(source, R.id.tv_provider, "field 'mTvProvider'", TextView.class);
    // The call text, order template and scan row all reach the same onViewClick, which must tell
    // them apart by the view it is given; the debouncing base class drops quick repeat taps.
    view = Utils.findRequiredView(source, R.id.tv_call, "method 'onViewClick'");
    firstClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order_template, "method 'onViewClick'");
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

    // Resolved once through the root view's context into an int; a missing color resource throws
    // instead of falling back.
    Context context = source.getContext();
    target.mBlack = ContextCompat.getColor(context, R.color.colorBlack33);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScanServiceSpecialTtxFrag target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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
    target.mTvStepFault = null;
    target.mRecyclerFault = null;
    target.mRecycler2 = null;
    target.mTvProviderTitle = null;
    target.mTvProvider = null;

    ((CompoundButton) rbOneView).setOnCheckedChangeListener(null);
    rbOneView = null;
    ((CompoundButton) rbTwoView).setOnCheckedChangeListener(null);
    rbTwoView = null;
    // The anonymous listeners reference target, so they are removed here to stop the views from
    // keeping the fragment reachable.
    firstClickView.setOnClickListener(null);
    firstClickView = null;
    secondClickView.setOnClickListener(null);
    secondClickView = null;
    thirdClickView.setOnClickListener(null);
    thirdClickView = null;
  }
}
