/*
 * Connects ScanVerifyActivity to its layout. It stores the tv_next view in mTvNext, routes its
 * clicks through a debouncing listener to onViewClicked, and loads the two button backgrounds.
 * unbind detaches the listener and clears the view references, and it may run only once.
 */
package com.evtara.fws.mvp.ui.cheerA;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;

import com.evtara.fws.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ScanVerifyActivity_ViewBinding implements Unbinder {
    public ScanVerifyActivity target;

    public View viewNext;

    @UiThread
    public ScanVerifyActivity_ViewBinding(final ScanVerifyActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if tv_next is absent from the layout. The description string
        // becomes part of that error message.
        view = Utils.findRequiredView(source, R.id.tv_next, "field 'mTvNext' and method 'onViewClicked'");
        target.mTvNext = Utils.castView(view, R.id.tv_next, "field 'mTvNext'", TextView.class);
        viewNext = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The drawables come from the context of the bound view, so they are resolved with that
        // context's theme and resources.
        target.mShapeBlue = ContextCompat.getDrawable(source.getContext(), R.drawable.shape_4b);
        target.mShapeBlueShallow = ContextCompat.getDrawable(source.getContext(), R.drawable.shape_4b_shallow);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copying target to a local lets the code null the field first and still clear mTvNext
        // afterwards. A second call throws.
        ScanVerifyActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mTvNext = null;

        viewNext.setOnClickListener(null);
        viewNext = null;
    }
}
