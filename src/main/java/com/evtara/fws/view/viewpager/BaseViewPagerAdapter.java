/*
 * Serves an ordered, growable list of fragments to a ViewPager, and lets the list be cleared and
 * refilled.
 */
package com.evtara.fws.view.viewpager;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页各个tab页的适配器
 */
public class BaseViewPagerAdapter extends FragmentPagerAdapter {

    private final List<Fragment> mFragments = new ArrayList<>();

    /**
     * Offset added to positions for item ids. A clear advances it by the old count, so later
     * fragments get ids the old ones never had: three pages and then a clear make the next first
     * page id 3.
     */
    private long mBaseId = 0;

    public BaseViewPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public void addFragment(Fragment fragment) {
        mFragments.add(fragment);
        notifyDataSetChanged();
    }

    public void clearFragments() {
        mBaseId += mFragments.size();
        mFragments.clear();
        notifyDataSetChanged();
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
    public long getItemId(int position) {
        return mBaseId + position;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        int index = mFragments.indexOf(object);
        // A fragment no longer in the list reports POSITION_NONE, so the pager drops its page
        // after notifyDataSetChanged.
        return index >= 0 ? index : POSITION_NONE;
    }
}
