/*
 * Shows the invite earnings as three swipeable pages under a tab strip. initData first fills
 * titles, then setupViewPager creates one InviteAllEarningsFragment per page with the keys "-1",
 * "0" and "1". It hands both lists to InvitePageAdapter and links the tabs to the pager. Each tab
 * then gets a custom view built from titles, and a selection listener switches its text between
 * bold mBlack and normal mGray, colors that the view binding fills in. No dependency injection is
 * set up for this screen.
 */
package com.evtara.fws.mvp.ui.moduleD;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.evtara.fws.R;

import java.util.ArrayList;
import java.util.List;

public class InviteAllEarningsActivity extends BaseActivity {

    public TabLayout mTabLayout;

    public ViewPager mViewPager;

    public InviteAllEarningsFragment  fragmentAll;
    public InviteAllEarningsFragment  fragmentZero;
    public InviteAllEarningsFragment  fragmentOne;

    /**
     * Tab texts by page index; createTabView reads them by position, so this list must be filled
     * before the tabs are customized.
     */
    public List<String> titles = new ArrayList<>();
    public List<Fragment> fragments = new ArrayList<>();

    /**
     * Resolved color ints assigned by the view binding, not by this class.
     */
    public int mBlack, mGray;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_invite_all_earnings;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        addTabTitles();
        setupViewPager();
    }


    /**
     * 添加Tab标题
     */
    public final void addTabTitles() {
        titles.add(getResources().getString(R.string.tab_earnings_all));
        titles.add(getResources().getString(R.string.tab_earnings_cash));
        titles.add(getResources().getString(R.string.tab_earnings_income));

        for (String title : titles) {
            mTabLayout.addTab(mTabLayout.newTab().setText(title));
        }
    }

    /**
     * 设置ViewPager
     */
    public final void setupViewPager() {
        fragmentAll = InviteAllEarningsFragment.newInstance("-1");
        fragmentZero = InviteAllEarningsFragment.newInstance("0");
        fragmentOne = InviteAllEarningsFragment.newInstance("1");

        // The guard lets a repeated call rebuild the page list instead of growing it.
        if (fragments.size() > 0) fragments.clear();

        fragments.add(fragmentAll);
        fragments.add(fragmentZero);
        fragments.add(fragmentOne);

        PagerAdapter adapter= new InvitePageAdapter(getSupportFragmentManager(), titles, fragments);
        mViewPager.setAdapter(adapter);
        //为TabLayout添加tab名称
        mTabLayout.setupWithViewPager(mViewPager);
        // With three pages, a limit of 2 keeps every page's fragment alive from any position, so
        // swiping does not recreate the pages.
        mViewPager.setOffscreenPageLimit(2); // 设置缓存页面数量
        adapter.notifyDataSetChanged();

        // Custom views are set after setupWithViewPager, because linking the pager rebuilds the
        // tabs from the adapter.
        for (int i = 0; i < mTabLayout.getTabCount(); i++) {
            TabLayout.Tab tabAt = mTabLayout.getTabAt(i);
            if(tabAt != null) {       //自定义tab的样式
                View tabView = createTabView(i);
                tabAt.setCustomView(tabView);
            }
        }

        // The listener only fires on later changes, so the initially selected tab gets its style
        // here once.
        updateTabStyle(mTabLayout.getTabAt(mTabLayout.getSelectedTabPosition()),true);
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                updateTabStyle(tab,true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                updateTabStyle(tab,false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }


    public final View createTabView(int position) {
        // Inflated without a parent, so the item layout's root layout params are not applied.
        View view = LayoutInflater.from(this).inflate(R.layout.item_tab_earnings, null);
        TextView tv = view.findViewById(R.id.tab_item_text);
        tv.setText(titles.get(position));
        return view;
    }


    /**
     * 更改tab的样式
     */
    public final void updateTabStyle(TabLayout.Tab tab,boolean isSelected) {
        View customView = tab.getCustomView();
        // A custom view that is not a TextView is left unstyled.
        if (customView != null && customView instanceof TextView) {
            TextView tv = customView.findViewById(R.id.tab_item_text);
            if (isSelected) {
                tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                // The text is set again from the tab each time, so it follows the title the tab
                // holds.
                tv.setText(tab.getText());
                tv.setTextColor(mBlack);
            } else {
                tv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tv.setText(tab.getText());
                tv.setTextColor(mGray);
            }
        }
    }

}
