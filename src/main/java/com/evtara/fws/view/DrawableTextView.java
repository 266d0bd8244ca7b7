/*
 * Text view that centres its left compound drawable and its text as one block. It does this by
 * shifting the canvas by half the unused width before the normal draw, then restoring it.
 */
package com.evtara.fws.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class DrawableTextView extends AppCompatTextView {

    public DrawableTextView(Context context) {
        this(context, null);
    }

    public DrawableTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DrawableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onDraw(Canvas canvas) {
        Drawable[] drawables = getCompoundDrawables();
        Drawable drawableLeft = drawables[0];
        if (drawableLeft != null) {
            // center the left drawable together with the text
            float textWidth = getPaint().measureText(getText().toString().trim());
            int drawablePadding = getCompoundDrawablePadding();
            int drawableWidth = drawableLeft.getIntrinsicWidth();
            // Width of drawable, padding and trimmed text together: with a 300 px view, a 24 px
            // drawable, 8 px padding and 100 px of text, the block is 132 px and the shift is (300
            // - 132) >> 1 = 84 px.
            int bodyWidth = drawableWidth + drawablePadding + (int) textWidth;
            // save is paired with the restore below, and both run only when a left drawable
            // exists, so the canvas is never restored more times than it was saved.
            canvas.save();
            canvas.translate((getWidth() - bodyWidth) >> 1, 0);
        }
        super.onDraw(canvas);
        if (drawableLeft != null) {
            canvas.restore();
        }
    }
}
