/*
 * Finds the views of one shop card by id in the card's root and stores them in a
 * ServiceDetailViewHolder, so ServiceHomeBotAdapter can fill them on each bind. Unbind nulls them
 * all again. Binding happens once per holder, when the holder is created; unbind is valid once,
 * because a second call finds target null and throws.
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
import com.evtara.fws.view.FluidLayout;

public class ServiceHomeBotAdapter$ServiceDetailViewHolder_ViewBinding implements Unbinder {
    public ServiceHomeBotAdapter.ServiceDetailViewHolder target;

    @UiThread
    public ServiceHomeBotAdapter$ServiceDetailViewHolder_ViewBinding(ServiceHomeBotAdapter.ServiceDetailViewHolder target, View source) {
        this.target = target;

        target.mIvImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'mIvImg'", ImageView.class);
        target.mIvShopStar = Utils.findRequiredViewAsType(source, R.id.iv_shop_star, "field 'mIvShopStar'", ImageView.class);
        target.mTvShopType = Utils.findRequiredViewAsType(source, R.id.tv_shop_type, "field 'mTvShopType'", TextView.class);
        target.mTvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'mTvShopName'", TextView.class);
        target.mLlComment = Utils.findRequiredViewAsType(source, R.id.ll_comment, "field 'mLlComment'", LinearLayout.class);
        target.mTvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'mTvScore'", TextView.class);
        target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
        // The tag container must be a FluidLayout in the layout; any other class fails this typed
        // lookup.
        target.mLlTags = Utils.findRequiredViewAsType(source, R.id.ll_tags, "field 'mLlTags'", FluidLayout.class);
        target.mTvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'mTvDistance'", TextView.class);
        // The outer container is the view whose width the adapter sets on each bind, and it takes
        // the card's tap.
        target.mRtItem = Utils.findRequiredViewAsType(source, R.id.rt_item, "field 'mRtItem'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ServiceHomeBotAdapter.ServiceDetailViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is nulled before its fields, so calling unbind twice throws rather than
        // repeating the clear.
        this.target = null;

        target.mIvImg = null;
        target.mIvShopStar = null;
        target.mTvShopType = null;
        target.mTvShopName = null;
        target.mLlComment = null;
        target.mTvScore = null;
        target.mTvAddress = null;
        target.mLlTags = null;
        target.mTvDistance = null;
        target.mRtItem = null;
    }
}
