/*
 * Binds the tab strip and pager of the earnings layout to InviteAllEarningsActivity, and resolves
 * its two tab text colors from resources at bind time. unbind clears the view fields once and
 * throws if called again. The color ints stay set because they hold no view references.
 */
package com.evtara.fws.mvp.ui.moduleD;

import android.content.Context;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.evtara.fws.R;

public class InviteAllEarningsActivity_ViewBinding implements Unbinder {
    public InviteAllEarningsActivity target;

    @UiThread
    public InviteAllEarningsActivity_ViewBinding(InviteAllEarningsActivity target, View source) {
        this.target = target;
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);

        Context context = source.getContext();
        // The colors are resolved through the source view's context, so they follow its theme and
        // configuration.
        target.mBlack = ContextCompat.getColor(context, R.color.text_color_333);
        target.mGray = ContextCompat.getColor(context, R.color.tab_text_gray);
    }

    @Override
    @CallSuper
    public void unbind() {
        InviteAllEarningsActivity inviteAllEarningsActivity = target;
        if (inviteAllEarningsActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target = null;
        inviteAllEarningsActivity.mTabLayout = null;
        inviteAllEarningsActivity.mViewPager = null;
    }
}
