/*
 * Presets for an activity's status and navigation bars through ImmersionBar. Each builds a fresh
 * configuration for the given activity and applies it with init(). They differ only in whether
 * content fits below the status bar, the icon tone, and the bar color or transparency.
 */
package com.evtara.fws.util;

import android.app.Activity;

import com.gyf.immersionbar.ImmersionBar;
import com.evtara.fws.R;

public class ImmersionBarUtil {

    /**
     * @description 默认大部分页面沉浸式
     *
     */
    public static void applyDefaultStatusBar(Activity activity) {
        // fitsSystemWindows(true) pads content below the status bar; light icons show on a blue
        // bar.
        ImmersionBar.with(activity)
                .fitsSystemWindows(true)
                .statusBarDarkFont(false)
                .statusBarColor(R.color.status_bar_blue)
                .init();
    }


    /**
     * @description 默认大部分页面沉浸式
     *
     */
    public static void applyAltStatusBar(Activity activity) {
        // Same as applyDefaultStatusBar with the darker blue color.
        ImmersionBar.with(activity)
                .fitsSystemWindows(true)
                .statusBarDarkFont(false)
                .statusBarColor(R.color.status_bar_blue_dark)
                .init();
    }


    /**
     * @description 默认大部分页面沉浸式
     *
     */
    public static void applyDarkFontStatusBar(Activity activity) {
        // Dark icons on a white bar. 0.2f is the status bar alpha ImmersionBar applies when the
        // device cannot show dark icons, keeping them readable.
        ImmersionBar.with(activity)
                .fitsSystemWindows(true)
                .statusBarDarkFont(true,0.2f)
                .statusBarColor(R.color.colorWhite)
                .init();
    }

    public static void applyDarkFontStatusBarAlt(Activity activity) {
        // Same dark-icon setup as applyDarkFontStatusBar on a light gray bar.
        ImmersionBar.with(activity)
                .fitsSystemWindows(true)
                .statusBarDarkFont(true,0.2f)
                .statusBarColor(R.color.bg_gray_f5)
                .init();
    }

    public static void applyDarkFontStatusBarTertiary(Activity activity) {
        ImmersionBar.with(activity)
                .fitsSystemWindows(true)
                .statusBarDarkFont(true,0.2f)
                .statusBarColor(R.color.text_white_fff)
                .init();
    }

    /**
     * @description 带图页面沉浸式
     *
     */
    public static void applyFullScreenStatusBar(Activity activity) {
        // fullScreen lets content draw under the system bars, and no bar color is set.
        ImmersionBar.with(activity)
                .fullScreen(true)
                .statusBarDarkFont(true,0.2f)
                .init();
    }


    /**
     * @description 首页带标题栏沉浸式
     *
     */
    public static void applyFullScreenTransparentNav(Activity activity) {
        // Same as applyFullScreenStatusBar plus a transparent navigation bar.
        ImmersionBar.with(activity)
                .fullScreen(true)
                .statusBarDarkFont(true,0.2f)
                .transparentNavigationBar()
                .init();
    }



    /**
     * @description 首页带标题栏沉浸式
     *
     */
    public static void applyTransparentStatusBar(Activity activity) {
        // Content starts under a transparent status bar with light icons, so the layout must leave
        // room at the top itself.
        ImmersionBar.with(activity)
                .fitsSystemWindows(false)
                .statusBarDarkFont(false)
                .transparentStatusBar()
                .init();
    }


}
