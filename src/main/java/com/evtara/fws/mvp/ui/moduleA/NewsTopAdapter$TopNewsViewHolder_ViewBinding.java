/*
 * Binds the title, flag, count text, divider line and clickable container of one pinned news row
 * onto a TopNewsViewHolder, and clears them on unbind.
 */
package com.evtara.fws.mvp.ui.moduleA;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evtara.fws.R;

public class NewsTopAdapter$TopNewsViewHolder_ViewBinding implements Unbinder {
    public NewsTopAdapter.TopNewsViewHolder target;

    @UiThread
    public NewsTopAdapter$TopNewsViewHolder_ViewBinding(NewsTopAdapter.TopNewsViewHolder target, View source) {
        this.target = target;

        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mTvFlag = Utils.findRequiredViewAsType(source, R.id.tv_flag, "field 'mTvFlag'", TextView.class);
        target.mTvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'mTvNum'", TextView.class);
        // The divider is fetched as a plain View without a type check; the adapter only toggles
        // its visibility, which any View supports.
        target.mLine = Utils.findRequiredView(source, R.id.line, "field 'mLine'");
        target.mRlItem = Utils.findRequiredViewAsType(source, R.id.rl_item, "field 'mRlItem'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NewsTopAdapter.TopNewsViewHolder target = this.target;
        // A second unbind call finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTitle = null;
        target.mTvFlag = null;
        target.mTvNum = null;
        target.mLine = null;
        target.mRlItem = null;
    }
}
