/*
 * Static helpers that load a URL into an ImageView with Glide. The short public methods only
 * forward to worker methods, which differ in caching, rounding transform, placeholder and
 * requested size. Every worker returns without touching the ImageView when the URL is null or
 * empty, so no placeholder appears and any previous image stays. Each call starts a Glide request
 * tied to the given Context.
 */
package com.evtara.fws.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;
import com.evtara.fws.R;
import com.evtara.fws.util.snackbar.ScreenUtil;
import com.evtara.fws.view.GlideRoundTransform;

public class GlideUtil {

    /**
     * @description 加载图片简单
     *
     */
    public static void loadImageSimple(@NonNull Context context, String url, @NonNull ImageView iv) {
        // Plain load with the memory cache on and original data kept in the disk cache.
        loadImage(context, url, iv);
    }

    /**
     * @description 加载图片可设置占位图
     *
     */
    public static void showImage(@NonNull Context context, String url, @NonNull ImageView iv, @Nullable int placeholder) {
        // Adds a placeholder resource chosen by the caller.
        loadImageWithPlaceholder(context, url, iv,placeholder);
    }

    /**
     * @description 加载圆角图片可设置占位图
     *
     */
    public static void loadRoundedImageUncached(@NonNull Context context, String url, @NonNull ImageView iv, @Nullable int placeholder, int radius) {
        // Forwards with isSkipCache false, so the memory cache stays in use.
        loadRoundedImage(context, url, iv, placeholder, radius, false);
    }

    /**
     * @description 加载图片可设置站位图，圆化
     *
     */
    public static void loadRoundedImage(@NonNull Context context, String url, @NonNull ImageView iv, @Nullable int placeholder, int radius, boolean isSkipCache) {
        // Rounded load whose memory caching is chosen by isSkipCache.
        loadRoundedImageCached(context, url, iv, placeholder, radius, isSkipCache);
    }

    /**
     * @description 平台的圆角图片
     *
     */
    public static void loadRoundedCorners(@NonNull Context context, String url, @NonNull ImageView iv, int dp) {
        // Corners come from Glide's RoundedCorners, with a 300 by 300 px requested size.
        loadRoundedCornersImage(context, url, iv, dp);
    }

    /**
     * @description 平台的圆角图片
     *
     */
    public static void loadCornerImage(@NonNull Context context, String url, @NonNull ImageView iv, int dp) {
        // Uses RoundedCornersTransform with per-corner flags and a 500 by 300 px size.
        loadCornerTransformImage(context, url, iv, dp);
    }

    /**
     * @description glide 圆角显示的图片
     *
     */
    @SuppressLint("CheckResult")
    public static void loadRoundedCornersImage(@NonNull Context context,
                                               @Nullable String resource, ImageView target, int dp) {
        // Returning here leaves the ImageView as it was.
        if (resource == null || resource.isEmpty()) {
            return;
        }
        // The base options skip the memory cache, keep only the original download on disk and show
        // the default item placeholder.
        BaseRequestOptions<RequestOptions> options = new RequestOptions();
        // 为适应不同分辨率屏幕,对圆角需要做转换
        RoundedCorners roundedCorners =
                new RoundedCorners(ScreenUtil.dp2px(context, dp));
        options.skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.DATA).placeholder(R.drawable.ic_placeholder_item);
        RequestOptions requestOptions =
                RequestOptions.bitmapTransform(roundedCorners).override(300, 300);
        // Both option sets are applied in turn to the same request.
        Glide.with(context).load(resource).apply(options).apply(requestOptions).into(target);
    }

    /**
     * @description glide 指定角图片
     *
     */
    @SuppressLint("CheckResult")
    public static void loadCornerTransformImage(@NonNull Context context,
                                                @Nullable String resource, ImageView target, int dp) {
        if (resource == null || resource.isEmpty()) {
            return;
        }
        BaseRequestOptions<RequestOptions> options = new RequestOptions();
        // 为适应不同分辨率屏幕,对圆角需要做转换
        RoundedCornersTransform roundedCorners =
                new RoundedCornersTransform(context, DensityUtil.dpToPx(dp));
        // The four flags go to RoundedCornersTransform, which defines which corners they select.
        roundedCorners.setRoundedCorners(true, true, false, false);
        options.skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.DATA).placeholder(R.drawable.ic_placeholder_item);
        RequestOptions requestOptions =
                RequestOptions.bitmapTransform(roundedCorners).override(500, 300);
        Glide.with(context).load(resource).apply(options).apply(requestOptions).into(target);
    }

    /**
     * @description 全圆角图片
     *
     */
    public static void loadRoundTransformImage(@NonNull Context context,
                                               @Nullable String resource, ImageView target, int dp) {
        if (resource == null || resource.isEmpty()) {
            return;
        }
        // The memory cache stays on here. dp is passed unconverted to GlideRoundTransform, with a
        // 300 by 300 px size.
        RequestOptions requestOptions = new RequestOptions()
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .transform(new GlideRoundTransform(context, dp))
                .override(300, 300);
        Glide.with(context).load(resource)
                .apply(requestOptions)
                .into(target);
    }

    /**
     * @description 全圆角图片
     *
     */
    public static void loadRoundImage(@NonNull Context context, String url,
                                      @NonNull ImageView iv, int dp) {
        loadRoundTransformImage(context, url, iv, dp);
    }

    /**
     * @description 加载缓存图片可设置圆角度
     *
     */
    public static void loadRoundedImageCached(@NonNull Context context,
                                              @Nullable String resource,
                                              ImageView target,
                                              @Nullable int placeholderId, int radius, boolean isSkipCache) {
        if (resource == null || resource.isEmpty()) {
            return;
        }
        // isSkipCache true bypasses the memory cache. No disk strategy is set, so Glide's default
        // applies, and centerCrop is set before the rounding transform.
        RequestOptions requestOptions = new RequestOptions()
                .skipMemoryCache(isSkipCache)
                .placeholder(placeholderId)
                .centerCrop()
                .transform(new GlideRoundTransform(context, radius));
        Glide.with(context).load(resource)
                .apply(requestOptions)
                .into(target);
    }

    /**
     * @description 加载缓存图片可设置输入站位图
     *
     */
    public static void loadImageWithPlaceholder(@NonNull Context context,
                                                @Nullable String resource,
                                                ImageView target,
                                                @Nullable int placeholderId) {
        if (resource == null || resource.isEmpty()) {
            return;
        }
        // Caches in memory and stores the original data on disk; placeholderId shows while the
        // image loads.
        RequestOptions requestOptions = new RequestOptions()
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .placeholder(placeholderId);
        Glide.with(context).load(resource)
                .apply(requestOptions)
                .into(target);
    }

    /**
     * @description 加载实际图片
     *
     */
    public static void loadImage(@NonNull Context context,
                                 @Nullable String resource,
                                 ImageView target) {
        if (resource == null || resource.isEmpty()) {
            return;
        }
        // Same caching as loadImageWithPlaceholder, with no placeholder or transform.
        RequestOptions requestOptions = new RequestOptions()
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.DATA);
        Glide.with(context).load(resource)
                .apply(requestOptions)
                .into(target);
    }
}
