/*
 * Looks up SelCityActivity's required views and colors from the inflated layout, assigns them to
 * its fields, and wires the back button to onViewClicked through a debouncing listener. unbind
 * reverses this, and may run only once.
 */
package com.evtara.fws.mvp.ui.moduleB;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evtara.fws.R;
import com.evtara.fws.view.LetterListView;

/**
 * 选择城市
 *
 */
public class SelCityActivity_ViewBinding implements Unbinder {
    public SelCityActivity target;

    /**
     * Kept so unbind can detach the click listener from the back button.
     */
    public View llBackView;

    @UiThread
    public SelCityActivity_ViewBinding(final SelCityActivity target, View source) {
        this.target = target;

        View view;
        // The description string goes into the exception message when the view is missing.
        view = Utils.findRequiredView(source, R.id.ll_back, "field 'mLlBack' and method 'onViewClicked'");
        target.mLlBack = Utils.castView(view, R.id.ll_back, "field 'mLlBack'", LinearLayout.class);
        llBackView = view;
        // The debouncing listener suppresses rapid repeated clicks, so the back press calls finish
        // only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mLayoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'mLayoutTitle'", RelativeLayout.class);
        target.mEtLocateContent = Utils.findRequiredViewAsType(source, R.id.et_locate_content, "field 'mEtLocateContent'", EditText.class);
        target.mTotalCityLv = Utils.findRequiredViewAsType(source, R.id.total_city_lv, "field 'mTotalCityLv'", ListView.class);
        target.mLettersLv = Utils.findRequiredViewAsType(source, R.id.letters_lv, "field 'mLettersLv'", LetterListView.class);
        target.mSearchCityLv = Utils.findRequiredViewAsType(source, R.id.search_city_lv, "field 'mSearchCityLv'", ListView.class);
        target.mNoSearchResultTv = Utils.findRequiredViewAsType(source, R.id.no_search_result_tv, "field 'mNoSearchResultTv'", TextView.class);
        // Resolved once here. Row 0 uses gray for a located city and blue for the retry action.
        target.mGray = ContextCompat.getColor(source.getContext(), R.color.gray_999999);
        target.mBlue = ContextCompat.getColor(source.getContext(), R.color.blue_1FBCD7);
    }

    @Override
    @CallSuper
    public void unbind() {
        SelCityActivity target = this.target;
        // A second unbind throws, because target was cleared on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLlBack = null;
        target.mTvTitle = null;
        target.mLayoutTitle = null;
        target.mEtLocateContent = null;
        target.mTotalCityLv = null;
        target.mLettersLv = null;
        target.mSearchCityLv = null;
        target.mNoSearchResultTv = null;

        llBackView.setOnClickListener(null);
        llBackView = null;
    }
}
