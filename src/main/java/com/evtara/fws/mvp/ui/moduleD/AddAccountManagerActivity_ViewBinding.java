/*
 * Binds the activity's RecyclerView field and sends taps on the add button to onViewClicked. The
 * button is kept in addAccountView so that unbind can remove its listener and clear every
 * reference it set.
 */
package com.evtara.fws.mvp.ui.moduleD;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import com.evtara.fws.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AddAccountManagerActivity_ViewBinding implements Unbinder {
    public AddAccountManagerActivity target;

    public View addAccountView;

    @UiThread
    public AddAccountManagerActivity_ViewBinding(final AddAccountManagerActivity target, View source) {
        this.target = target;

        View view;

        target.mRecycler = Utils.findRequiredViewAsType(source, R.id.mRecycler, "field 'mRecycler'", RecyclerView.class);

        view = Utils.findRequiredView(source, R.id.tvAddChild, "method 'onViewClicked'");
        addAccountView = view;
        // The debouncing listener drops rapid repeated taps, so a double tap opens the add screen
        // only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AddAccountManagerActivity target = this.target;
        // The target is cleared on the first unbind, so a second call fails here instead of
        // nulling the fields twice.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecycler = null;

        addAccountView.setOnClickListener(null);
        addAccountView = null;
    }
}
