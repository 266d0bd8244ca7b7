/*
 * Feeds a caller-supplied list of fragments to a ViewPager, with an optional title for each page.
 */
package com.evtara.fws.view.viewpager;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 订单分页适配器，titles可为null
 */
public class OrderPageAdapter extends FragmentPagerAdapter {

    private final List<String> mTitles;
    /**
     * Held by reference, so the pager sees changes to this list only after notifyDataSetChanged.
     */
    private final List<Fragment> mFragments;

    public OrderPageAdapter(FragmentManager fm, List<String> titles, List<Fragment> fragments) {
        super(fm);
        mTitles = titles;
        mFragments = fragments;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A null title list, or a position past its end, yields no title; e.g. three titles with
        // four fragments leave the fourth page untitled.
        return mTitles != null && position < mTitles.size() ? mTitles.get(position) : null;
    }
}
