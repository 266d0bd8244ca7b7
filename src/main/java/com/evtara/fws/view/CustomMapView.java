/*
 * A FrameLayout that stops its ancestors from intercepting a gesture once a finger goes down on
 * it. Scrolling containers therefore leave drags to its content, and the flag is lifted again on
 * ACTION_UP.
 */
package com.evtara.fws.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 覆写dispatchTouchEvent，按下时禁止父布局拦截触摸事件，抬起时恢复。
 */

public class CustomMapView extends FrameLayout {

    public CustomMapView(@NonNull Context context) {
        super(context);
    }

    public CustomMapView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomMapView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            getParent().requestDisallowInterceptTouchEvent(true);
        } else if (ev.getAction() == MotionEvent.ACTION_UP) {
            getParent().requestDisallowInterceptTouchEvent(false);
        }

        // The parent clears its disallow flag at the start of each gesture before dispatching to
        // children. The request made here on ACTION_DOWN therefore holds for the rest of the
        // gesture, and the children still receive every event.
        return super.dispatchTouchEvent(ev);
    }
}
