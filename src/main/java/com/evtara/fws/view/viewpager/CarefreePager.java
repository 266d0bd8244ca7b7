/*
 * Sizes a ViewPager to the height of the view registered for the selected page. Pages register
 * their views by position, and a page change or a selectPage call stores the position and requests
 * layout. onMeasure then measures that view with no height limit and uses its height exactly; with
 * no registered view, or a zero height, the pager measures as usual.
 */
package com.evtara.fws.view.viewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import java.util.HashMap;
import java.util.Map;

/**
 * 高度随当前页内容变化的ViewPager：各页登记自己的视图，测量时取当前页视图的高度
 */
public class CarefreePager extends ViewPager {

    /**
     * Keyed by page position; registering a position again replaces its view.
     */
    private final Map<Integer, View> mViews = new HashMap<>();
    private int mCurrent;

    public CarefreePager(Context context) {
        this(context, null);
    }

    public CarefreePager(Context context, AttributeSet attrs) {
        super(context, attrs);
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectPage(position);
            }
        });
    }

    /**
     * 切换到position页的高度
     */
    public void selectPage(int position) {
        mCurrent = position;
        requestLayout();
    }

    /**
     * 登记position页的视图
     */
    public void setViewForPosition(View view, int position) {
        mViews.put(position, view);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View view = mViews.get(mCurrent);
        if (view != null) {
            // An unspecified height lets the view report its full content height instead of the
            // pager's current height.
            view.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            if (view.getMeasuredHeight() > 0) {
                heightMeasureSpec = MeasureSpec.makeMeasureSpec(view.getMeasuredHeight(), MeasureSpec.EXACTLY);
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
