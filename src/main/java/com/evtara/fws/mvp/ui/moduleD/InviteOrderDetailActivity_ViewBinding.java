/*
 * Binds the invite order detail activity's views and colours from its inflated layout, and clears
 * those view references again on unbind. The constructor looks up each view by id and fails with
 * the quoted field name if a view is missing or of the wrong type. It then reads three colours
 * from the source view's context. unbind works once per binding: it sets target to null first, so
 * a second call throws. Only the view fields are nulled; the int colour fields keep their values.
 */
package com.evtara.fws.mvp.ui.moduleD;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evtara.fws.R;

public class InviteOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity whose fields are filled in; set to null by the first unbind, which is how a
   * repeat call is detected.
   */
  public InviteOrderDetailActivity target;

  @UiThread
  public InviteOrderDetailActivity_ViewBinding(InviteOrderDetailActivity target, View source) {
    this.target = target;

    target.mTvTime1 = Utils.findRequiredViewAsType(source, R.id.tv_time_1, "field 'mTvTime1'", TextView.class);
    target.mTvTime2 = Utils.findRequiredViewAsType(source, R.id.tv_time_2, "field 'mTvTime2'", TextView.class);
    target.mTvTime3 = Utils.findRequiredViewAsType(source, R.id.tv_time_3, "field 'mTvTime3'", TextView.class);
    target.mLlSuc = Utils.findRequiredViewAsType(source, R.id.ll_suc, "field 'mLlSuc'", LinearLayout.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvOrder = Utils.findRequiredViewAsType(source, R.id.tv_order, "field 'mTvOrder'", TextView.class);
    target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'mTvMoney'", TextView.class);
    target.mTvMsg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'mTvMsg'", TextView.class);
    target.mTvStepHint1 = Utils.findRequiredViewAsType(source, R.id.tv_step_hint_1, "field 'mTvStepHint1'", TextView.class);
    target.mTvStepHint2 = Utils.findRequiredViewAsType(source, R.id.tv_step_hint_2, "field 'mTvStepHint2'", TextView.class);
    target.mTvStepHint3 = Utils.findRequiredViewAsType(source, R.id.tv_step_hint_3, "field 'mTvStepHint3'", TextView.class);
    // mVLine uses findRequiredView without a type argument, so any View at v_line is accepted and
    // no cast check applies.
    target.mVLine = Utils.findRequiredView(source, R.id.v_line, "field 'mVLine'");
    target.mIvStepSuc = Utils.findRequiredViewAsType(source, R.id.iv_step_suc, "field 'mIvStepSuc'", ImageView.class);
    // The colours are resolved from the source view's context. ContextCompat.getColor uses
    // Context.getColor on newer platform levels and falls back to Resources.getColor below them.
    Context context = source.getContext();
    target.mGray = ContextCompat.getColor(context, R.color.colorGray);
    target.mBlue = ContextCompat.getColor(context, R.color.colorBlue);
    target.mBlack = ContextCompat.getColor(context, R.color.colorBlack);
  }

  @Override
  @CallSuper
  public void unbind() {
    InviteOrderDetailActivity target = this.target;
    // Copying target into a local lets the field be cleared before the views are nulled, so a
    // second call finds null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTime1 = null;
    target.mTvTime2 = null;
    target.mTvTime3 = null;
    target.mLlSuc = null;
    target.mTvName = null;
    target.mTvTime = null;
    target.mTvOrder = null;
    target.mTvMoney = null;
    target.mTvMsg = null;
    target.mTvStepHint1 = null;
    target.mTvStepHint2 = null;
    target.mTvStepHint3 = null;
    target.mVLine = null;
    target.mIvStepSuc = null;
  }
}
