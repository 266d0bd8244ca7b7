/*
 * Connects the activity's view fields and radio-button callback to views found under a root view,
 * and later undoes this. The constructor looks up each required id and casts it into the target's
 * public fields. It gives each of the three radio buttons a checked-change listener that forwards
 * to onRadioCheck, and keeps those button views for unbind. unbind nulls the fields, removes the
 * listeners and throws if it is called twice.
 */
package com.evtara.fws.mvp.ui.moduleD;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RadioButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evtara.fws.R;
import com.evtara.fws.view.xrecycleview.XRecyclerView;

public class CommentsActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value marks the bindings as cleared.
   */
  private CommentsActivity target;

  /**
   * Kept so unbind can detach the listeners, because the target's own fields are nulled before
   * that.
   */
  private View mRb1View;
  private View mRb2View;
  private View mRb3View;

  @UiThread
  public CommentsActivity_ViewBinding(final CommentsActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and the method in the error raised when the id is
    // missing under source.
    view = Utils.findRequiredView(source, R.id.rb_1, "field 'mRb1' and method 'onRadioCheck'");
    target.mRb1 = Utils.castView(view, R.id.rb_1, "field 'mRb1'", RadioButton.class);
    mRb1View = view;
    ((CompoundButton) view).setOnCheckedChangeListener(
        new CompoundButton.OnCheckedChangeListener() {
          @Override
          public void onCheckedChanged(CompoundButton p0, boolean p1) {
            // Both checked and unchecked events are forwarded; onRadioCheck acts only on the
            // checked one.
            target.onRadioCheck(p0, p1);
          }
        }
    );
    view = Utils.findRequiredView(source, R.id.rb_2, "field 'mRb2' and method 'onRadioCheck'");
    target.mRb2 = Utils.castView(view, R.id.rb_2, "field 'mRb2'", RadioButton.class);
    mRb2View = view;
    ((CompoundButton) view).setOnCheckedChangeListener(
        new CompoundButton.OnCheckedChangeListener() {
          @Override
          public void onCheckedChanged(CompoundButton p0, boolean p1) {
            target.onRadioCheck(p0, p1);
          }
        }
    );
    view = Utils.findRequiredView(source, R.id.rb_3, "field 'mRb3' and method 'onRadioCheck'");
    target.mRb3 = Utils.castView(view, R.id.rb_3, "field 'mRb3'", RadioButton.class);
    mRb3View = view;
    ((CompoundButton) view).setOnCheckedChangeListener(
        new CompoundButton.OnCheckedChangeListener() {
          @Override
          public void onCheckedChanged(CompoundButton p0, boolean p1) {
            target.onRadioCheck(p0, p1);
          }
        }
    );
    // The image and the list get no listeners, so no view references are kept for them.
    target.mIvNoData = Utils.findRequiredViewAsType(source, R.id.iv_no_data, "field 'mIvNoData'", ImageView.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", XRecyclerView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    CommentsActivity target = this.target;
    // A second call fails here instead of touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRb1 = null;
    target.mRb2 = null;
    target.mRb3 = null;
    target.mIvNoData = null;
    target.mRecycler = null;

    ((CompoundButton) mRb1View).setOnCheckedChangeListener(null);
    mRb1View = null;
    ((CompoundButton) mRb2View).setOnCheckedChangeListener(null);
    mRb2View = null;
    ((CompoundButton) mRb3View).setOnCheckedChangeListener(null);
    mRb3View = null;
  }
}
