/*
 * A plain ViewPager subclass that adds no behaviour, giving a distinct type that layout XML can
 * use through its two constructors.
 */
package com.evtara.fws.view.viewpager;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * 首页承载各个tab的ViewPager
 */
public class SuperViewPager extends ViewPager {

    public SuperViewPager(Context context) {
        super(context);
    }

    public SuperViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
