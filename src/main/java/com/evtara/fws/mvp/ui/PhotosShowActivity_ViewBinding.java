/*
 * Binds PhotosShowActivity's pager, counter text and background layout by finding each required
 * view id in the source view and casting it to the field's type; unbind then releases them.
 */
package com.evtara.fws.mvp.ui;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.evtara.fws.R;
import com.evtara.fws.view.PicViewPager;

public class PhotosShowActivity_ViewBinding implements Unbinder {
    public PhotosShowActivity target;

    @UiThread
    public PhotosShowActivity_ViewBinding(PhotosShowActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view has another type.
        target.imgListVp = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.img_list_vp, "field 'imgListVp'", PicViewPager.class);
        target.imageNumTv = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.image_num_tv, "field 'imageNumTv'", TextView.class);
        target.bgRl = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.bg_rl, "field 'bgRl'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PhotosShowActivity target = this.target;
        // A second unbind call fails here because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgListVp = null;
        target.imageNumTv = null;
        target.bgRl = null;
    }
}
