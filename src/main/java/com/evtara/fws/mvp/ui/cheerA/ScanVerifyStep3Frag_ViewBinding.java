/*
 * Connects the fragment's annotated fields and click handler to views in its inflated layout, and
 * undoes that on unbind. The constructor finds each required view by id and casts it, routes
 * clicks on the upload image to onViewClicked, and resolves the black color from the view's
 * context. unbind nulls the view fields and detaches the listener.
 */
package com.evtara.fws.mvp.ui.cheerA;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evtara.fws.R;
import com.evtara.fws.view.CleanableEditText;

public class ScanVerifyStep3Frag_ViewBinding implements Unbinder {
  public ScanVerifyStep3Frag target;

  public View ivUploadView;

  @UiThread
  public ScanVerifyStep3Frag_ViewBinding(final ScanVerifyStep3Frag target, View source) {
    this.target = target;

    View view;
    target.mEtOilLitre = Utils.findRequiredViewAsType(source, R.id.et_oil_litre, "field 'mEtOilLitre'", CleanableEditText.class);
    target.mEtAllSum = Utils.findRequiredViewAsType(source, R.id.et_all_sum, "field 'mEtAllSum'", CleanableEditText.class);
    target.mTvTypeTitle = Utils.findRequiredViewAsType(source, R.id.tv_type_title, "field 'mTvTypeTitle'", TextView.class);
    // The upload image is both a field and a click source, so it is found once and kept in
    // ivUploadView for unbind.
    view = Utils.findRequiredView(source, R.id.iv_upload, "field 'mIvUpload' and method 'onViewClicked'");
    target.mIvUpload = Utils.castView(view, R.id.iv_upload, "field 'mIvUpload'", ImageView.class);
    ivUploadView = view;
    // ButterKnife's debouncing listener filters rapid taps first, and the fragment applies
    // AntiShake on top of it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });

    Context context = source.getContext();
    target.mBlack = ContextCompat.getColor(context, R.color.black);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScanVerifyStep3Frag target = this.target;
    // A second unbind throws, since the first one cleared target; mBlack is an int and is left
    // unchanged.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtOilLitre = null;
    target.mEtAllSum = null;
    target.mTvTypeTitle = null;
    target.mIvUpload = null;

    ivUploadView.setOnClickListener(null);
    ivUploadView = null;
  }
}
