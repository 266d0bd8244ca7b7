/*
 * Binds the shops screen's views by id into the activity's fields, sends taps on the sort label to
 * onViewClick and sends editor actions from the search field to onSearch. The two views that carry
 * listeners are kept so that unbind can detach those listeners and null the activity's view
 * references. unbind may run only once.
 */
package com.evtara.fws.mvp.ui.moduleA;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evtara.fws.R;
import com.evtara.fws.view.xrecycleview.XRecyclerView;

public class ShopsListActivity_ViewBinding implements Unbinder {
    public ShopsListActivity target;

    /**
     * Kept only so that unbind can remove the listeners set on them.
     */
    public View screenView, searchView;

    @UiThread
    public ShopsListActivity_ViewBinding(ShopsListActivity target, View source) {
        this.target = target;

        View view;
        target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", XRecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_screen, "field 'tvScreen' and method 'onViewClick'");
        target.tvScreen = Utils.castView(view, R.id.tv_screen, "field 'tvScreen'", TextView.class);
        screenView = view;
        // The debouncing listener drops repeat taps arriving in quick succession, so one burst of
        // taps opens the sort popup once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.et_search, "field 'etSearch' and method 'onSearch'");
        target.etSearch = Utils.castView(view, R.id.et_search, "field 'etSearch'", EditText.class);
        searchView = view;
        ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
                // The activity's return value decides whether the action is consumed.
                return target.onSearch(textView, actionId, event);
            }
        });
        target.mIvNoData = Utils.findRequiredViewAsType(source, R.id.iv_no_data, "field 'mIvNoData'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ShopsListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a second unbind throw at the check above.
        this.target = null;

        target.mRecycler = null;
        target.tvScreen = null;
        target.etSearch = null;
        target.mIvNoData = null;
        screenView.setOnClickListener(null);
        screenView = null;
        ((TextView) searchView).setOnEditorActionListener(null);
        searchView = null;
    }
}
