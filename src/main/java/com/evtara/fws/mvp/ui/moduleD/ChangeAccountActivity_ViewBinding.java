/*
 * Binds ChangeAccountActivity's recycler and change button from the inflated layout. It routes
 * clicks on the button to onViewClicked through a debouncing listener. unbind reverses this once
 * by nulling the activity's view fields and detaching the listener.
 */
package com.evtara.fws.mvp.ui.moduleD;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evtara.fws.R;

public class ChangeAccountActivity_ViewBinding implements Unbinder {

    public ChangeAccountActivity target;
    public View changeButtonView;

    @UiThread
    public ChangeAccountActivity_ViewBinding(ChangeAccountActivity target, View source) {
        this.target = target;

        target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);

        // One lookup serves both the mTvChange field and the click handler. The view is kept in
        // changeButtonView so unbind can remove the listener.
        View change = Utils.findRequiredView(source, R.id.btn_change, "field 'mTvChange' and method 'onViewClicked'");
        target.mTvChange = Utils.castView(change, R.id.btn_change, "field 'mTvChange'", TextView.class);
        changeButtonView = change;
        changeButtonView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        ChangeAccountActivity target = this.target;
        // A second unbind fails here, because target was nulled by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecycler = null;
        target.mTvChange = null;

        changeButtonView.setOnClickListener(null);
        changeButtonView = null;
    }
}
