/*
 * Connects the fragment to its layout. The constructor looks up the recycler, the no-data image
 * and the no-data panel by id in the given view and stores them in the fragment's fields. unbind
 * clears those fields and drops the fragment, so a second call throws.
 */
package com.evtara.fws.mvp.ui.moduleD;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evtara.fws.R;
import com.evtara.fws.view.xrecycleview.XRecyclerView;

public class ServiceOrderFrag_ViewBinding implements Unbinder {
    public ServiceOrderFrag target;

    @UiThread
    public ServiceOrderFrag_ViewBinding(ServiceOrderFrag target, View source) {
        this.target = target;

        target.mRecycler = Utils.findRequiredViewAsType(source, R.id.mRecycler, "field 'mRecycler'", XRecyclerView.class);
        target.mIvNoData = Utils.findRequiredViewAsType(source, R.id.mIvNoData, "field 'mIvNoData'", ImageView.class);
        target.mRlNoData = Utils.findRequiredViewAsType(source, R.id.mRlNoData, "field 'mRlNoData'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ServiceOrderFrag target = this.target;
        // A null target means unbind has already run.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecycler = null;
        target.mIvNoData = null;
        target.mRlNoData = null;
    }
}
