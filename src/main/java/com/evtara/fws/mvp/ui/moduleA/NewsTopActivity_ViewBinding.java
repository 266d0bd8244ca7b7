/*
 * Looks up the list, the no-data image and the no-data layout of a NewsTopActivity in the given
 * root view and stores them in the activity's fields, then nulls those fields again on unbind. The
 * constructor must run before the activity touches the fields, and unbind works once per binding.
 */
package com.evtara.fws.mvp.ui.moduleA;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evtara.fws.R;
import com.evtara.fws.view.xrecycleview.XRecyclerView;

public class NewsTopActivity_ViewBinding implements Unbinder {
    public NewsTopActivity target;

    @UiThread
    public NewsTopActivity_ViewBinding(NewsTopActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view is not of the stated class, and the
        // quoted field name appears in that error.
        target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", XRecyclerView.class);
        target.mIvNoData = Utils.findRequiredViewAsType(source, R.id.iv_no_data, "field 'mIvNoData'", ImageView.class);
        target.mLlNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'mLlNoData'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NewsTopActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecycler = null;
        target.mIvNoData = null;
        target.mLlNoData = null;
    }
}
