/*
 * Scrolls single-line text from right to left by moving the view's scroll offset a little on each
 * frame from onDraw. Once the text has passed fully off the left edge, it starts again from the
 * right. Each draw schedules the next frame, so scrolling continues while mScroll is true.
 */
package com.evtara.fws.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 跑马灯文字：单行文字从右向左循环滚动
 */
public class MarqueeTextView extends AppCompatTextView {

    private float mSpeed = 1f;
    private float mOffset;
    private boolean mScroll = true;

    public MarqueeTextView(Context context) {
        this(context, null);
    }

    public MarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine(true);
        // No ellipsis, so the whole text is laid out and can scroll.
        setEllipsize(null);
    }

    /**
     * @param size 字号(px)
     */
    @Override
    public void setTextSize(float size) {
        // The value is taken as pixels instead of the usual sp.
        super.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
    }

    /**
     * @param speed 每帧移动的像素
     */
    public void setTextSpeed(float speed) {
        mSpeed = speed;
    }

    public boolean isScroll() {
        return mScroll;
    }

    public void setScroll(boolean scroll) {
        mScroll = scroll;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!mScroll) {
            return;
        }
        // The speed is in pixels per frame, so the real speed depends on the frame rate.
        mOffset += mSpeed;
        // 文字完全移出左边后从右边重新进入
        if (mOffset > getWidth() + getPaint().measureText(getText().toString())) {
            mOffset = 0;
        }
        // An offset of 0 gives scrollX = -width, which puts the text just off the right edge.
        // Example: width 300 and text 200 reset once the offset passes 500, when scrollX is past
        // 200 and the text is fully off the left.
        scrollTo((int) (mOffset - getWidth()), 0);
        // Requests the next frame. After setScroll(false), the early return stops this loop and
        // the scroll position stays where it was.
        postInvalidateOnAnimation();
    }
}
