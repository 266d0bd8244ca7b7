/*
 * Draws a two-state toggle as a rounded track with a white knob, and flips its checked state on
 * every click before telling the one registered listener. The state lives only in mChecked.
 * setCheckStatus redraws the view but does not call the listener, so only user clicks notify it.
 */
package com.evtara.fws.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 开关按钮：点击切换选中状态，并通知监听器
 */
public class SwitchView extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private boolean mChecked;
    private OnClickCheckedListener mListener;

    public SwitchView(Context context) {
        this(context, null);
    }

    public SwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
        setOnClickListener(v -> {
            // State flips before the listener runs, so the listener reads the new value through
            // getCheckStatus.
            setCheckStatus(!mChecked);
            if (mListener != null) {
                mListener.onClick();
            }
        });
    }

    public boolean getCheckStatus() {
        return mChecked;
    }

    public boolean isChecked() {
        return getCheckStatus();
    }

    public void setCheckStatus(boolean checked) {
        mChecked = checked;
        invalidate();
    }

    public void setOnClickCheckedListener(OnClickCheckedListener listener) {
        mListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // The default size is 48 by 28 dp, e.g. 144 by 84 px at density 3, unless the parent's
        // specs impose another size.
        setMeasuredDimension(resolveSize((int) (48 * density), widthMeasureSpec),
                resolveSize((int) (28 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = getHeight();
        float w = getWidth();
        mRect.set(0, 0, w, h);
        mPaint.setColor(mChecked ? 0xFF4BAFFF : 0xFFCCCCCC);
        // A corner radius of half the height makes both track ends fully round.
        canvas.drawRoundRect(mRect, h / 2, h / 2, mPaint);
        mPaint.setColor(Color.WHITE);
        float radius = h / 2 - 2;
        // The knob centre sits half a height from the left or right edge, and its radius leaves a
        // 2-px ring of track around it.
        canvas.drawCircle(mChecked ? w - h / 2 : h / 2, h / 2, radius, mPaint);
    }

    public interface OnClickCheckedListener {
        void onClick();
    }
}
