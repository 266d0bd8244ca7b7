/*
 * Wires the three step-1 buttons, btn_camera, btn_input and btn_help, to
 * ScanVerifyStep1Frag.onViewClicked through debouncing listeners. Each view is kept in a field so
 * that unbind can remove its listener later.
 */
package com.evtara.fws.mvp.ui.cheerA;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.evtara.fws.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ScanVerifyStep1Frag_ViewBinding implements Unbinder {
    public ScanVerifyStep1Frag target;

    public View viewCamera;
    public View viewInput;
    public View viewHelp;

    @UiThread
    public ScanVerifyStep1Frag_ViewBinding(final ScanVerifyStep1Frag target, View source) {
        this.target = target;

        View view;
        // This throws if btn_camera is missing from the layout. The same holds for the other two
        // ids below.
        view = Utils.findRequiredView(source, R.id.btn_camera, "method 'onViewClicked'");
        viewCamera = view;
        // DebouncingOnClickListener drops clicks that arrive before the previous one has been
        // handled. The fragment's switch then dispatches on v.getId().
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_input, "method 'onViewClicked'");
        viewInput = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_help, "method 'onViewClicked'");
        viewHelp = view;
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
        // Calling unbind twice throws. target is cleared first, so later clicks cannot reach the
        // fragment.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target = null;

        // Removing each listener stops the buttons from keeping this binding, and through it the
        // fragment, reachable.
        viewCamera.setOnClickListener(null);
        viewCamera = null;
        viewInput.setOnClickListener(null);
        viewInput = null;
        viewHelp.setOnClickListener(null);
        viewHelp = null;
    }
}
