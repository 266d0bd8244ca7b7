/*
 * Butter Knife view binding for InviteEarningActivity. The constructor looks up six views, each of
 * which must exist, and stores them in the activity's fields. It sends taps on the cash and
 * all-earnings buttons to onViewClicked and sets the marquee colour field. unbind undoes all of
 * this and may run only once.
 */
package com.evtara.fws.mvp.ui.moduleD;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evtara.fws.R;
import com.evtara.fws.view.MarqueeTextView;
import com.evtara.fws.view.MaxRecyclerView;

public class InviteEarningActivity_ViewBinding implements Unbinder {
  public InviteEarningActivity target;

  /**
   * Kept so unbind can remove the click listener it set on the cash button.
   */
  public View viewCash;

  public View viewAllEarnings;

  @UiThread
  public InviteEarningActivity_ViewBinding(final InviteEarningActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // field name is used in that error message.
    target.mTvMarquee = Utils.findRequiredViewAsType(source, R.id.tv_marquee, "field 'mTvMarquee'", MarqueeTextView.class);
    target.mLlHeaderHint = Utils.findRequiredViewAsType(source, R.id.ll_header_hint, "field 'mLlHeaderHint'", LinearLayout.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", MaxRecyclerView.class);
    target.mTvNoData = Utils.findRequiredViewAsType(source, R.id.tv_noData, "field 'mTvNoData'", TextView.class);
    target.mRlNoData = Utils.findRequiredViewAsType(source, R.id.rl_noData, "field 'mRlNoData'", RelativeLayout.class);
    target.mTvNewBalance = Utils.findRequiredViewAsType(source, R.id.tv_newBalance, "field 'mTvNewBalance'", TextView.class);
    view = Utils.findRequiredView(source, R.id.button_cash, "method 'onViewClicked'");
    viewCash = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
    // handled, which adds to the AntiShake check inside onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_all_earnings, "method 'onViewClicked'");
    viewAllEarnings = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });

    Context context = source.getContext();
    // The colour is resolved here from the source view's context, so mTxYellow already holds it
    // when initData runs.
    target.mTxYellow = ContextCompat.getColor(context, R.color.tx_yellow);
  }

  @Override
  @CallSuper
  public void unbind() {
    InviteEarningActivity target = this.target;
    // A second call throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvMarquee = null;
    target.mLlHeaderHint = null;
    target.mRecycler = null;
    target.mTvNoData = null;
    target.mRlNoData = null;
    target.mTvNewBalance = null;

    // Removing the listeners drops their references to the activity along with the cleared fields.
    viewCash.setOnClickListener(null);
    viewCash = null;
    viewAllEarnings.setOnClickListener(null);
    viewAllEarnings = null;
  }
}
