// Stand-in for PhotoView (com.github.chrisbanes.photoview.PhotoView): an ImageView fitting its image; a tap outside the image goes to OnOutsidePhotoTapListener (no pinch zoom).
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Unlike PhotoView, this stub has no pinch or double-tap zoom, and the only gesture it acts on is
 * a finger lifted outside the drawn image.
 */
public class PhotoView extends AppCompatImageView {
    private OnOutsidePhotoTapListener mOutsidePhotoTapListener;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
    }

    public void setOnOutsidePhotoTapListener(OnOutsidePhotoTapListener listener) {
        mOutsidePhotoTapListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && mOutsidePhotoTapListener != null) {
            Drawable drawable = getDrawable();
            RectF bounds = new RectF();
            if (drawable != null) {
                bounds.set(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                getImageMatrix().mapRect(bounds);
                bounds.offset(getPaddingLeft(), getPaddingTop());
            }
            if (!bounds.contains(event.getX(), event.getY())) {
                mOutsidePhotoTapListener.onOutsidePhotoTap(this);
                return true;
            }
        }
        return super.onTouchEvent(event);
    }
}
