/*
 * A Glide transformation that crops a bitmap around its centre to the aspect ratio of the
 * requested output size and draws it with rounded corners, keeping chosen corners square. The crop
 * keeps the source's resolution instead of resizing to outWidth by outHeight, so the radius is
 * scaled by the same factor. The corner flags start false, so every corner is drawn square until
 * setRoundedCorners turns some on. The output bitmap comes from Glide's pool when one is
 * available.
 */
package com.evtara.fws.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;

import java.security.MessageDigest;

public class RoundedCornersTransform implements Transformation<Bitmap> {

    public BitmapPool bitmapPool;

    /**
     * Corner radius in output pixels. transform rescales it to the crop size.
     */
    public float radius;

    public boolean roundTopLeft;
    public boolean roundTopRight;
    public boolean roundBottomLeft;
    public boolean roundBottomRight;

    public RoundedCornersTransform(Context context, float sweep) {
        // Keeps Glide's shared bitmap pool to reuse output bitmaps.
        this.bitmapPool = Glide.get(context).getBitmapPool();
        this.radius = sweep;
    }

    public void setRoundedCorners(boolean roundTopLeft, boolean roundTopRight, boolean roundBottomLeft, boolean roundBottomRight) {
        this.roundTopLeft = roundTopLeft;
        this.roundTopRight = roundTopRight;
        this.roundBottomLeft = roundBottomLeft;
        this.roundBottomRight = roundBottomRight;
    }

    @NonNull
    @Override
    public Resource<Bitmap> transform(@NonNull Context context, @NonNull Resource<Bitmap> resource, int outWidth, int outHeight) {

        Bitmap source = resource.get();

        int newWidth;
        int newHeight;

        // Crop the source to the aspect ratio of the target size
        if (outWidth > outHeight) {
            float ratio = (float) outHeight / (float) outWidth;
            newWidth = source.getWidth();
            newHeight = (int) (source.getWidth() * ratio);
            if (newHeight > source.getHeight()) {
                newHeight = source.getHeight();
                newWidth = (int) (source.getHeight() * ((float) outWidth / (float) outHeight));
            }
        }else if (outWidth < outHeight) {
            float ratio = (float) outWidth / (float) outHeight;
            newHeight = source.getHeight();
            newWidth = (int) (source.getHeight() * ratio);
            if (newWidth > source.getWidth()) {
                newWidth = source.getWidth();
                newHeight = (int) (source.getWidth() * ((float) outHeight / (float) outWidth));
            }
        }else {
            // Square targets use the shorter source side for both sides.
            newHeight = newWidth = Math.min(source.getWidth(), source.getHeight());
        }

        // Radius 10 with newHeight 500 and outHeight 200 gives 25, so the corner stays in
        // proportion when the 500px crop is shown 200px high.
        float radius = this.radius * (float) newHeight / (float) outHeight;

        Bitmap result = bitmapPool.get(newWidth, newHeight, Bitmap.Config.ARGB_8888);

        // Falls back to a new bitmap when the pool has none of this size.
        if (result == null) {
            result = Bitmap.createBitmap(newWidth, newHeight, Bitmap.Config.ARGB_8888);
        }

        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();

        BitmapShader shader = new BitmapShader(source, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP);

        // Offsets that centre the crop. For example, source width 1000 and newWidth 800 give dx
        // 100, and the shader is shifted left by 100.
        int dx = (source.getWidth() - newWidth) / 2;
        int dy = (source.getHeight() - newHeight) / 2;
        if (dx != 0 || dy != 0) {

            Matrix matrix = new Matrix();
            matrix.setTranslate(-dx, -dy);
            shader.setLocalMatrix(matrix);
        }

        paint.setShader(shader);
        paint.setAntiAlias(true);

        // Covers the whole result with the shader, so the image pixels show through the rounded
        // shape.
        RectF rectF = new RectF(0f, 0f, canvas.getWidth(), canvas.getHeight());
        canvas.drawRoundRect(rectF, radius, radius, paint);

        // Square off the corners that should stay sharp
        if (!roundTopLeft) canvas.drawRect(0, 0, radius, radius, paint);
        if (!roundTopRight) canvas.drawRect(canvas.getWidth() - radius, 0, canvas.getWidth(), radius, paint);
        if (!roundBottomLeft) canvas.drawRect(0,canvas.getHeight() - radius, radius, canvas.getHeight(), paint);
        if (!roundBottomRight) canvas.drawRect(canvas.getWidth() - radius, canvas.getHeight() - radius, canvas.getWidth(), canvas.getHeight(), paint);

        // Wrapping with the pool lets Glide return the bitmap for reuse once the resource is
        // released.
        return BitmapResource.obtain(result, bitmapPool);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {

    }
}
