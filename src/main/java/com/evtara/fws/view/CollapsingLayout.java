/*
 * A FrameLayout meant to sit directly inside an AppBarLayout that moves its children as the app
 * bar scrolls. Each child chooses how it moves through layoutMode in its XML. On attach under an
 * AppBarLayout, the view copies the parent's fitsSystemWindows, registers one OffsetUpdateListener
 * and requests insets. Detach unregisters the listener and clears the field, so the next attach
 * starts fresh. The layout-params overrides make every child carry CollapsingLayout.LayoutParams,
 * because the listener casts to that type without checking.
 */
package com.evtara.fws.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;

import com.google.android.material.appbar.AppBarLayout;
import com.evtara.fws.R;

public class CollapsingLayout extends FrameLayout {

    public AppBarLayout.OnOffsetChangedListener offsetListener;

    public CollapsingLayout(Context context) {
        super(context);
    }

    public CollapsingLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CollapsingLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public LayoutParams generateDefaultLayoutParams() {
        // Returning this subclass means children added from code also carry layoutMode, at its
        // default of 0.
        return new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    public FrameLayout.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    public FrameLayout.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return new LayoutParams(p);
    }

    @Override
    public boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        // Rejecting plain FrameLayout params makes the base ViewGroup convert them through
        // generateLayoutParams(p). This keeps the cast in onOffsetChanged valid for every child.
        return p instanceof LayoutParams;
    }


    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    //当CollapsingLayout直接是AppBarLayout的孩子时，可监听AppBarLayout偏移量，
    // 以得知Header偏移程度，对CollapsingLayout的孩子进行偏移操作。
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        ViewParent parent = getParent();
        // Only a direct AppBarLayout parent is handled. Anywhere else the view acts as a plain
        // FrameLayout and its children never move.
        if (parent instanceof AppBarLayout) {
            AppBarLayout appBar = (AppBarLayout) parent;
            ViewCompat.setFitsSystemWindows(this, ViewCompat.getFitsSystemWindows(appBar));
            // The listener is created and registered once for each attach.
            if (offsetListener == null) {
                offsetListener = new OffsetUpdateListener();
                appBar.addOnOffsetChangedListener(offsetListener);
            }
            // Insets are dispatched again so that the fitsSystemWindows value just copied takes
            // effect.
            ViewCompat.requestApplyInsets(this);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        // The parent is read before super.onDetachedFromWindow, while it is still attached.
        ViewParent parent = getParent();
        if (offsetListener != null && parent instanceof AppBarLayout) {
            ((AppBarLayout) parent).removeOnOffsetChangedListener(offsetListener);
            // Clearing the field lets the next onAttachedToWindow register a new listener.
            offsetListener = null;
        }
        super.onDetachedFromWindow();
    }

    public class OffsetUpdateListener implements AppBarLayout.OnOffsetChangedListener {
        @Override
        public void onOffsetChanged(AppBarLayout layout, int offset) {
            // The AppBarLayout offset is 0 when fully expanded and goes negative as the bar
            // collapses. For offset -200, mode 1 places the child's top at 100, mode 2 at -100,
            // and mode 3 sets translationY to 100. Mode 0 and any other value leave the child
            // alone.
            int count = getChildCount();
            for (int i = 0; i < count; i++) {
                View child = getChildAt(i);
                CollapsingLayout.LayoutParams lp = (CollapsingLayout.LayoutParams) child.getLayoutParams();
                // 1、2: 偏移位置; 3: 纵向平移
                switch (lp.layoutMode) {
                    case 1:
                        offsetChild(child, -offset/2);
                        break;
                    case 2:
                        offsetChild(child, offset/2);
                        break;
                    case 3:
                        translateChild(child, -offset/2);
                        break;
                }
            }
        }
    }

    /**
     * The vertical shift is offset minus the current top, so the child's top lands exactly on
     * offset rather than moving by it. For example, top 30 and offset 100 shift it by 70.
     */
    public final void offsetChild(View child, int offset) {
        ViewCompat.offsetTopAndBottom(child, offset - child.getTop());
        ViewCompat.offsetLeftAndRight(child, offset - child.getTop());
    }

    /**
     * translationY is set, not added, so repeated callbacks do not accumulate, and the layout
     * position stays untouched.
     */
    public final void translateChild(View child, int offset) {
        ViewCompat.setTranslationY(child, offset);
    }

    //布局参数类
    public static class LayoutParams extends FrameLayout.LayoutParams {
        // 滚动模式
        public int layoutMode = 0;


        public LayoutParams(Context context, AttributeSet attrs) {
            super(context, attrs);
            TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.CollapsingLayout_Layout);
            //读取布局类型：第二个参数为默认值，表示不指定
            layoutMode = array.getInt(0, 0);
            // The TypedArray must be recycled after reading. layoutMode already holds its value,
            // with 0 when the attribute is absent.
            array.recycle();
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        /**
         * Used when converting foreign params. layoutMode keeps its default of 0, so such a child
         * never moves.
         */
        public LayoutParams(ViewGroup.LayoutParams p) {
            super(p);
        }

    }
}
