/*
 * Binds the views of ScanServiceSubmitFrag's layout into that fragment's fields, wires two click
 * handlers, and undoes both on unbind. The constructor looks up each required view under source,
 * casts it to its field type, and keeps the two clickable views so their listeners can be removed
 * later; it also reads one colour into mBlack. unbind clears target before anything else, so a
 * binding can be unbound only once and a second call throws IllegalStateException.
 */
package com.evtara.fws.mvp.ui.moduleB;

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

public class ScanServiceSubmitFrag_ViewBinding implements Unbinder {
  public ScanServiceSubmitFrag target;

  public View tvSelView;

  public View ivUploadView;

  @UiThread
  public ScanServiceSubmitFrag_ViewBinding(final ScanServiceSubmitFrag target, View source) {
    this.target = target;

    View view;
    target.mEtAllSum = Utils.findRequiredViewAsType(source, R.id.et_all_sum, "field 'mEtAllSum'", CleanableEditText.class);
    // The raw view is fetched first because it is needed both for the cast into mTvSel and for the
    // listener; the description string names the field and the method for the error raised when
    // tv_sel is absent.
    view = Utils.findRequiredView(source, R.id.tv_sel, "field 'mTvSel' and method 'onViewClick'");
    target.mTvSel = Utils.castView(view, R.id.tv_sel, "field 'mTvSel'", TextView.class);
    tvSelView = view;
    // Butter Knife's DebouncingOnClickListener filters rapid repeated taps before forwarding to
    // onViewClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    target.mTvTypeTitle = Utils.findRequiredViewAsType(source, R.id.tv_type_title, "field 'mTvTypeTitle'", TextView.class);
    target.mTvMoneyTitle = Utils.findRequiredViewAsType(source, R.id.tv_money_title, "field 'mTvMoneyTitle'", TextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_upload, "field 'mIvUpload' and method 'onViewClicked'");
    target.mIvUpload = Utils.castView(view, R.id.iv_upload, "field 'mIvUpload'", ImageView.class);
    ivUploadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mTvStep3Title = Utils.findRequiredViewAsType(source, R.id.tv_step3_title, "field 'mTvStep3Title'", TextView.class);
    target.mTvStep3Content = Utils.findRequiredViewAsType(source, R.id.tv_step3_content, "field 'mTvStep3Content'", TextView.class);

    Context context = source.getContext();
    // The colour is resolved once at bind time; being a primitive int, mBlack is left as is by
    // unbind.
    target.mBlack = ContextCompat.getColor(context, R.color.c6);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScanServiceSubmitFrag target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling this.target before the fields are cleared is what makes the guard above reject a
    // repeated unbind.
    this.target = null;

    target.mEtAllSum = null;
    target.mTvSel = null;
    target.mTvTypeTitle = null;
    target.mTvMoneyTitle = null;
    target.mTvTitle = null;
    target.mIvUpload = null;
    target.mTvStep3Title = null;
    target.mTvStep3Content = null;

    // Removing the listeners drops the anonymous classes that capture target, so the views no
    // longer reference the fragment.
    tvSelView.setOnClickListener(null);
    tvSelView = null;
    ivUploadView.setOnClickListener(null);
    ivUploadView = null;
  }
}
