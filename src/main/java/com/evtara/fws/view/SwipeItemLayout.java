/*
 * Lays out a list row as a content child that fills the row and an optional second child placed
 * just past the right edge. The row reveals that second child by scrolling its own content
 * horizontally, anywhere from zero to the second child's width. The nested listener, attached to a
 * RecyclerView, picks the row under each finger-down and claims the gesture once a horizontal move
 * beats both the touch slop and the vertical move. It then feeds the moves to dragBy and snaps the
 * row open or shut on release. It remembers one opened row, which it closes when a later touch
 * lands on any other row or outside the rows.
 */
package com.evtara.fws.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 可左滑的列表行：第一个子控件是内容，第二个子控件是右侧隐藏的菜单（如删除按钮），
 * 左滑露出菜单。滑动由列表上的OnSwipeItemTouchListener处理。
 */
public class SwipeItemLayout extends ViewGroup {

    public SwipeItemLayout(Context context) {
        super(context);
    }

    public SwipeItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The row needs at least one child: the content is measured with the row's own specs, and
        // its height then fixes both the row height and the menu height.
        View content = getChildAt(0);
        measureChild(content, widthMeasureSpec, heightMeasureSpec);
        int height = content.getMeasuredHeight();
        if (getChildCount() > 1) {
            View menu = getChildAt(1);
            // The menu's width comes from its own layout width against an unspecified parent size,
            // so WRAP_CONTENT takes its natural width, while its height is forced to the content
            // height.
            menu.measure(getChildMeasureSpec(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), 0, menu.getLayoutParams().width),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
        setMeasuredDimension(resolveSize(content.getMeasuredWidth(), widthMeasureSpec), height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        // Content fills the row and the menu starts at x = width, off-screen until scrollX grows;
        // with a 96-px menu the menu shows in full at scrollX 96.
        getChildAt(0).layout(0, 0, width, b - t);
        if (getChildCount() > 1) {
            View menu = getChildAt(1);
            menu.layout(width, 0, width + menu.getMeasuredWidth(), b - t);
        }
    }

    /**
     * Measured width of the second child, or 0 with no menu, which also caps every scroll at 0.
     */
    public int getMenuWidth() {
        return getChildCount() > 1 ? getChildAt(1).getMeasuredWidth() : 0;
    }

    /**
     * 跟随手指移动，限制在0到菜单宽度之间
     */
    public void dragBy(int dx) {
        // A finger moving left gives a negative dx, which raises scrollX: scrollX 40 with dx -30
        // gives 70, then clamped to 0 through the menu width.
        scrollTo(Math.max(0, Math.min(getMenuWidth(), getScrollX() - dx)), 0);
    }

    public void open() {
        scrollTo(getMenuWidth(), 0);
    }

    public void close() {
        scrollTo(0, 0);
    }

    /**
     * 加到RecyclerView上，处理行的左滑、展开与收起
     */
    public static class OnSwipeItemTouchListener implements RecyclerView.OnItemTouchListener {

        private final int mTouchSlop;
        /**
         * Row under the current gesture's finger-down, or null when the touch started on anything
         * else.
         */
        private SwipeItemLayout mCaptured;
        /**
         * Row last snapped open, kept so a later touch elsewhere can close it.
         */
        private SwipeItemLayout mOpened;
        private boolean mDragging;
        private float mDownX;
        private float mDownY;
        /**
         * X of the previous handled event, so each move becomes an incremental drag.
         */
        private float mLastX;

        public OnSwipeItemTouchListener(Context context) {
            mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        }

        @Override
        public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
            switch (e.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    mDownX = mLastX = e.getX();
                    mDownY = e.getY();
                    mDragging = false;
                    View child = rv.findChildViewUnder(e.getX(), e.getY());
                    mCaptured = child instanceof SwipeItemLayout ? (SwipeItemLayout) child : null;
                    // 点到其他行时收起已展开的行
                    if (mOpened != null && mOpened != mCaptured) {
                        mOpened.close();
                        mOpened = null;
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    // Measured from the down point rather than the previous move, so the slop test
                    // uses the total travel.
                    float dx = e.getX() - mDownX;
                    if (mCaptured != null && !mDragging && Math.abs(dx) > mTouchSlop
                            && Math.abs(dx) > Math.abs(e.getY() - mDownY)) {
                        mDragging = true;
                        mLastX = e.getX();
                        // Keeps the RecyclerView's parent from taking over the gesture once the
                        // row owns it.
                        rv.getParent().requestDisallowInterceptTouchEvent(true);
                    }
                    break;
                default:
                    break;
            }
            // Only after the drag starts do later events go to onTouchEvent; until then, taps and
            // vertical scrolls reach the list as usual.
            return mDragging;
        }

        @Override
        public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
            if (mCaptured == null) {
                return;
            }
            switch (e.getActionMasked()) {
                case MotionEvent.ACTION_MOVE:
                    // Applies the X change since the previous event, then advances mLastX for the
                    // next one.
                    mCaptured.dragBy((int) (e.getX() - mLastX));
                    mLastX = e.getX();
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    // 滑过菜单一半则展开，否则收起
                    if (mCaptured.getScrollX() > mCaptured.getMenuWidth() / 2) {
                        mCaptured.open();
                        mOpened = mCaptured;
                    } else {
                        mCaptured.close();
                    }
                    // Clearing the capture makes any stray events after release leave the row
                    // alone.
                    mCaptured = null;
                    mDragging = false;
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        }
    }
}
