/*
 * Connects the fragment's layout to its code: the three TextView fields are looked up by id and
 * assigned into the fragment, and the scan, input and help buttons each get a click listener that
 * calls onViewClicked. That method then tells the buttons apart by view id. unbind reverses this
 * by nulling the fragment fields and detaching the listeners.
 */
package com.evtara.fws.mvp.ui.cheerA;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evtara.fws.R;

public class ScanVerifyStep2Frag_ViewBinding implements Unbinder {
    public ScanVerifyStep2Frag target;

    /**
     * The button views are held so that unbind can remove their listeners later.
     */
    public View scanButton;

    public View inputButton;

    public View helpButton;

    @UiThread
    public ScanVerifyStep2Frag_ViewBinding(final ScanVerifyStep2Frag target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails if the id is missing from the layout or the view is not a
        // TextView; the string names the field in that error.
        target.mTvCarInfo = Utils.findRequiredViewAsType(source, R.id.mTvCarInfo, "field 'mTvCarInfo'", TextView.class);
        target.mTvCarVip = Utils.findRequiredViewAsType(source, R.id.mTvCarVip, "field 'mTvCarVip'", TextView.class);
        target.mTvCheerHint = Utils.findRequiredViewAsType(source, R.id.mTvCheerHint, "field 'mTvCheerHint'", TextView.class);
        view = Utils.findRequiredView(source, R.id.mButtonScan, "method 'onViewClicked'");
        scanButton = view;
        // ButterKnife's DebouncingOnClickListener drops clicks that come too close together, on
        // top of the AntiShake check inside onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.mButtonInput, "method 'onViewClicked'");
        inputButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.mButtonHelp, "method 'onViewClicked'");
        helpButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ScanVerifyStep2Frag target = this.target;
        // A second call throws, because the first call has already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mTvCarInfo = null;
        target.mTvCarVip = null;
        target.mTvCheerHint = null;
        // Removing the listeners drops the anonymous classes' references to the fragment held
        // through target.
        scanButton.setOnClickListener(null);
        scanButton = null;
        inputButton.setOnClickListener(null);
        inputButton = null;
        helpButton.setOnClickListener(null);
        helpButton = null;
    }
}
