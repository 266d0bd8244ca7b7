/*
 * Looks up the scanner view and the gallery TextView of ScanQrActivity in a layout, stores them in
 * its fields, and sends gallery clicks to onViewClicked. unbind clears those fields and the click
 * listener.
 */
package com.evtara.fws.mvp.ui.moduleB;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.qrcode.zbar.ZBarView;

import com.evtara.fws.R;

public class ScanQrActivity_ViewBinding implements Unbinder {
    public ScanQrActivity activity;
    public View viewSelGallery;

    @UiThread
    public ScanQrActivity_ViewBinding(final ScanQrActivity target, View source) {
        this.activity = target;

        View view;
        // Both lookups are required: a missing id, or a gallery view that is not a TextView, makes
        // construction fail.
        target.mZBarView = Utils.findRequiredViewAsType(source, R.id.mZBarView, "field 'mZBarView'", ZBarView.class);
        view = Utils.findRequiredView(source, R.id.mTvSelGallery, "field 'mTvSelGallery' and method 'onViewClicked'");
        target.mTvSelGallery = Utils.castView(view, R.id.mTvSelGallery, "field 'mTvSelGallery'", TextView.class);
        this.viewSelGallery = view;
        // DebouncingOnClickListener filters rapid repeat clicks here, before the AntiShake check
        // inside onViewClicked runs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ScanQrActivity target = this.activity;
        // activity marks the bound state and is nulled first, so a second unbind call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.activity = null;
        target.mZBarView = null;
        target.mTvSelGallery = null;
        this.viewSelGallery.setOnClickListener(null);
        this.viewSelGallery = null;
    }
}
