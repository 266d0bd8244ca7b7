/*
 * A full-screen ad overlay added on top of an activity's content. The image URL and the click URL
 * are read from shared preferences that updateSplashData wrote earlier, so each showing uses the
 * data saved last time. showSplashView builds and attaches the view and starts a once-per-second
 * countdown on the main thread. Either the countdown reaching zero or a tap on skip calls dismiss.
 * dismiss runs once: it stops the tick, removes the view, then notifies the listener. Detaching
 * also stops the tick.
 */
package com.evtara.fws.view;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

/**
 * 开机广告：盖在页面内容上的全屏图片，倒计时结束或点击跳过后移除自己并通知监听器。
 */
public class SplashView extends FrameLayout {

    private static final String SP_NAME = "splash";
    private static final String KEY_IMG_URL = "splash_img_url";
    private static final String KEY_ACTION_URL = "splash_action_url";

    /**
     * The main looper runs every tick on the UI thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final TextView mTvSkip;
    private final OnSplashViewActionListener mListener;
    private int mSeconds;
    /**
     * Stops dismiss from running twice, for example when skip is tapped just as the countdown
     * ends.
     */
    private boolean mDismissed;

    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            // Example: with 3 seconds the label reads 3, then 2 after one second, then 1, and
            // dismiss runs after three seconds. A start value of 1 or less dismisses on the first
            // tick.
            mSeconds--;
            if (mSeconds <= 0) {
                dismiss(false);
            } else {
                mTvSkip.setText("跳过 " + mSeconds + "s");
                mHandler.postDelayed(this, 1000);
            }
        }
    };

    public SplashView(Activity activity, int seconds, int defaultImageRes, OnSplashViewActionListener listener) {
        super(activity);
        mSeconds = seconds;
        mListener = listener;
        // A clickable overlay consumes touches, so the content underneath does not receive them.
        setClickable(true);

        SharedPreferences sp = activity.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        // An empty value means nothing has been saved yet, and the default resource is shown.
        String imgUrl = sp.getString(KEY_IMG_URL, "");
        String actionUrl = sp.getString(KEY_ACTION_URL, "");

        ImageView image = new ImageView(activity);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        if (TextUtils.isEmpty(imgUrl)) {
            image.setImageResource(defaultImageRes);
        } else {
            // The default resource is used as both placeholder and error image, so something is
            // always displayed.
            Glide.with(activity).load(imgUrl).placeholder(defaultImageRes).error(defaultImageRes).into(image);
        }
        // A tap does nothing when no action URL is saved, and it never dismisses the overlay.
        image.setOnClickListener(v -> {
            if (mListener != null && !TextUtils.isEmpty(actionUrl)) {
                mListener.onSplashImageClick(actionUrl);
            }
        });
        addView(image, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        float dp = getResources().getDisplayMetrics().density;
        mTvSkip = new TextView(activity);
        mTvSkip.setText("跳过 " + seconds + "s");
        mTvSkip.setTextColor(Color.WHITE);
        mTvSkip.setBackgroundColor(0x88000000);
        mTvSkip.setPadding(Math.round(12 * dp), Math.round(6 * dp), Math.round(12 * dp), Math.round(6 * dp));
        mTvSkip.setOnClickListener(v -> dismiss(true));
        // Placed in the top end corner, which follows the layout direction.
        LayoutParams skipParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END);
        skipParams.setMargins(0, Math.round(36 * dp), Math.round(16 * dp), 0);
        addView(mTvSkip, skipParams);
    }

    /**
     * 保存广告图片地址和点击跳转地址，下次展示时使用
     */
    public static void updateSplashData(Activity activity, String imgUrl, String actionUrl) {
        // apply writes in the background. The values are read the next time a SplashView is built.
        activity.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).edit()
                .putString(KEY_IMG_URL, imgUrl)
                .putString(KEY_ACTION_URL, actionUrl)
                .apply();
    }

    /**
     * 在activity的内容上展示广告，seconds秒后自动消失
     */
    public static void showSplashView(Activity activity, int seconds, int defaultImageRes, OnSplashViewActionListener listener) {
        // Added last, so it draws above the existing content.
        ViewGroup content = activity.findViewById(android.R.id.content);
        SplashView splashView = new SplashView(activity, seconds, defaultImageRes, listener);
        content.addView(splashView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The countdown starts only here. A SplashView built directly through the constructor
        // never counts down.
        splashView.mHandler.postDelayed(splashView.mTick, 1000);
    }

    /**
     * Only the countdown is stopped here; the listener is not notified.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // 页面销毁时停止倒计时
        mHandler.removeCallbacks(mTick);
    }

    /**
     * @param initiative true 为用户点击跳过
     */
    private void dismiss(boolean initiative) {
        if (mDismissed) {
            return;
        }
        mDismissed = true;
        mHandler.removeCallbacks(mTick);
        // The parent is checked first in case the view has already been removed. The listener runs
        // after removal.
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        if (mListener != null) {
            mListener.onSplashViewDismiss(initiative);
        }
    }

    public interface OnSplashViewActionListener {
        void onSplashImageClick(String actionUrl);

        void onSplashViewDismiss(boolean initiative);
    }
}
