/*
 * A Glide transformation that center-crops the image to the requested size, then rounds its
 * corners. The radius is converted from dp to pixels once, at construction. equals, hashCode and
 * the disk cache key are all derived from the radius, and hashCode and the cache key also use ID,
 * so each radius is cached separately.
 */
package com.evtara.fws.view;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Glide圆角变换：先居中裁剪，再按dp圆角
 */
public class GlideRoundTransform extends BitmapTransformation {

    private static final String ID = "com.evtara.fws.view.GlideRoundTransform";
    private final int mRadius;

    public GlideRoundTransform(Context context, int dp) {
        // The value is truncated to an int. Example: 8 dp at density 2.75 gives 22 px.
        mRadius = (int) (dp * context.getResources().getDisplayMetrics().density);
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // Cropping first makes the corners apply to the final output size.
        Bitmap cropped = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        return TransformationUtils.roundedCorners(pool, cropped, mRadius);
    }

    @Override
    public boolean equals(Object o) {
        // Only the pixel radius is compared, so two instances with the same radius are treated as
        // equal.
        return o instanceof GlideRoundTransform && ((GlideRoundTransform) o).mRadius == mRadius;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() + mRadius;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // Must stay consistent with equals. Changing ID or the encoding changes every disk cache
        // key.
        messageDigest.update((ID + mRadius).getBytes(StandardCharsets.UTF_8));
    }
}
