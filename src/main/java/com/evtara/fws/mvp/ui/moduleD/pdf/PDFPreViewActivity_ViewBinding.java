/*
 * Binds the mPdfView field of a PDFPreViewActivity to the PDFView with id mPdfView under the given
 * root, and clears it again on unbind.
 */
package com.evtara.fws.mvp.ui.moduleD.pdf;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.barteksc.pdfviewer.PDFView;
import com.evtara.fws.R;

public class PDFPreViewActivity_ViewBinding implements Unbinder {
  public PDFPreViewActivity target;

  @UiThread
  public PDFPreViewActivity_ViewBinding(PDFPreViewActivity target, View source) {
    this.target = target;

    target.mPdfView = Utils.findRequiredViewAsType(source, R.id.mPdfView, "field 'mPdfView'", PDFView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PDFPreViewActivity target = this.target;
    // Calling unbind a second time throws, because target is already null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPdfView = null;
  }
}
