/*
 * Finds the views of one regular news row by id in the row's root view, stores them in a
 * CommonNewsViewHolder, and nulls them all on unbind. NewsTopAdapter later switches the cover
 * image, the three-image strip and the two count texts through these fields. A missing id
 * therefore fails here, when the row is bound, rather than during a later bind call.
 */
package com.evtara.fws.mvp.ui.moduleA;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evtara.fws.R;

public class NewsTopAdapter$CommonNewsViewHolder_ViewBinding implements Unbinder {
    public NewsTopAdapter.CommonNewsViewHolder target;

    /**
     * Runs when a holder is created, so a recycled row is bound once and keeps these fields for
     * all later rebinds.
     */
    @UiThread
    public NewsTopAdapter$CommonNewsViewHolder_ViewBinding(NewsTopAdapter.CommonNewsViewHolder target, View source) {
        this.target = target;

        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
        target.mTvTime1 = Utils.findRequiredViewAsType(source, R.id.tv_time1, "field 'mTvTime1'", TextView.class);
        target.mIvImg1 = Utils.findRequiredViewAsType(source, R.id.iv_img1, "field 'mIvImg1'", ImageView.class);
        target.mIvImg2 = Utils.findRequiredViewAsType(source, R.id.iv_img2, "field 'mIvImg2'", ImageView.class);
        target.mIvImg3 = Utils.findRequiredViewAsType(source, R.id.iv_img3, "field 'mIvImg3'", ImageView.class);
        target.mLlImgs = Utils.findRequiredViewAsType(source, R.id.ll_imgs, "field 'mLlImgs'", LinearLayout.class);
        target.mTvTime2 = Utils.findRequiredViewAsType(source, R.id.tv_time2, "field 'mTvTime2'", TextView.class);
        target.mIvCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'mIvCover'", ImageView.class);
        target.mRlItem = Utils.findRequiredViewAsType(source, R.id.rl_item, "field 'mRlItem'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NewsTopAdapter.CommonNewsViewHolder target = this.target;
        // The target is read into a local and nulled before its views are cleared, so a second
        // unbind call throws instead of clearing an already-cleared holder again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTitle = null;
        target.mTvContent = null;
        target.mTvTime1 = null;
        target.mIvImg1 = null;
        target.mIvImg2 = null;
        target.mIvImg3 = null;
        target.mLlImgs = null;
        target.mTvTime2 = null;
        target.mIvCover = null;
        target.mRlItem = null;
    }
}
