/*
 * A GridView measured against a huge AT_MOST height so that every row is laid out. A flag is set
 * from the start of measuring until the next layout, so an adapter can tell getView calls made
 * during measuring apart from real ones. An optional listener can take over touches that land on
 * empty space.
 */
package com.evtara.fws.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.GridView;

/**
 * 显示全部行的GridView，放在ScrollView或列表中使用。
 * 测量期间isOnMeasure()为true，适配器可跳过绑定数据。
 */
public class MyGridView extends GridView {

    /**
     * Set in onMeasure and cleared in onLayout, which relies on measure running before layout.
     */
    private boolean mOnMeasure;
    private OnTouchInvalidPositionListener mTouchInvalidPositionListener;

    public MyGridView(Context context) {
        super(context);
    }

    public MyGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        mOnMeasure = true;
        // The incoming height spec is ignored in favor of the largest AT_MOST size a MeasureSpec
        // can hold.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Cleared before super.onLayout, so getView calls made during layout see false and bind
        // their data.
        mOnMeasure = false;
        super.onLayout(changed, l, t, r, b);
    }

    /**
     * 是否处于测量阶段
     */
    public boolean isOnMeasure() {
        return mOnMeasure;
    }

    /**
     * 测量阶段不绑定数据
     */
    public boolean shouldSkipBind() {
        return isOnMeasure();
    }

    public void setOnTouchInvalidPositionListener(OnTouchInvalidPositionListener listener) {
        mTouchInvalidPositionListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // 点在没有条目的空白处时交给监听器决定是否消费，返回false则事件传给父控件
        if (mTouchInvalidPositionListener != null && isEnabled()
                && pointToPosition((int) ev.getX(), (int) ev.getY()) == INVALID_POSITION) {
            return mTouchInvalidPositionListener.onTouchInvalidPosition(ev.getActionMasked());
        }
        // With no listener, a disabled grid, or a touch over an item, GridView's normal handling
        // applies.
        return super.onTouchEvent(ev);
    }

    public interface OnTouchInvalidPositionListener {
        /**
         * Receives only the masked action, not the event itself.
         */
        boolean onTouchInvalidPosition(int motionEvent);
    }
}
