/*
 * Binds the mRvPdf field of a PDFSearchActivity to the RecyclerView with id mRvPdf under the given
 * root, and clears it again on unbind.
 */
package com.evtara.fws.mvp.ui.moduleD.pdf;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evtara.fws.R;

public class PDFSearchActivity_ViewBinding implements Unbinder {
  public PDFSearchActivity target;

  @UiThread
  public PDFSearchActivity_ViewBinding(PDFSearchActivity target, View source) {
    this.target = target;

    target.mRvPdf = Utils.findRequiredViewAsType(source, R.id.mRvPdf, "field 'mRvPdf'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PDFSearchActivity target = this.target;
    // Calling unbind a second time throws, because target is already null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvPdf = null;
  }
}
