/*
 * A banner indicator that draws "current/total" text on a semi-transparent pill of a fixed 40 by
 * 20 dp. It draws nothing when there is one page or none. The page count and position come from
 * the inherited config.
 */
package com.evtara.fws.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.youth.banner.config.IndicatorConfig;
import com.youth.banner.indicator.BaseIndicator;

/**
 * 轮播图的数字指示器，显示“当前页/总页数”
 */
public class NumIndicator extends BaseIndicator {

    private final RectF mRect = new RectF();

    public NumIndicator(Context context) {
        this(context, null);
    }

    public NumIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
        // Places the indicator on the right side of the banner.
        config.setGravity(IndicatorConfig.Direction.RIGHT);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // Fixed size; both measure specs are ignored.
        setMeasuredDimension((int) (40 * density), (int) (20 * density));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = config.getIndicatorSize();
        if (count <= 1) {
            return;
        }
        mRect.set(0, 0, getWidth(), getHeight());
        mPaint.setColor(0x66000000);
        canvas.drawRoundRect(mRect, getHeight() / 2f, getHeight() / 2f, mPaint);
        mPaint.setColor(Color.WHITE);
        Paint.FontMetrics fm = mPaint.getFontMetrics();
        // The position is 0-based. Example: position 2 of 5 pages shows "3/5".
        String text = (config.getCurrentPosition() + 1) + "/" + count;
        // ascent is negative, so (h - ascent - descent)/2 puts the vertical middle of the glyphs
        // at h/2.
        canvas.drawText(text, getWidth() / 2f, (getHeight() - fm.ascent - fm.descent) / 2f, mPaint);
    }
}
