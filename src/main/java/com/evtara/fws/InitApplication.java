/*
 * Application subclass that keeps a static reference to itself and records the screen size in
 * pixels at startup. When consent was already stored, it also grants the privacy flags and starts
 * the push SDK at launch.
 */
package com.evtara.fws;

import android.content.Context;
import android.util.DisplayMetrics;

import cn.jiguang.api.utils.JCollectionAuth;
import cn.jpush.android.api.JPushInterface;

import com.amap.api.location.AMapLocationClient;
import com.jess.arms.base.BaseApplication;
import com.evtara.fws.constant.AppConstants;
import com.evtara.fws.util.SpManager;

/**
 * 应用入口：AppComponent 由 BaseApplication 按清单中的 ConfigModule 构建
 */
public class InitApplication extends BaseApplication {
    private static InitApplication instance;
    //屏幕宽高（像素）
    public static int screenWidth;
    public static int screenHeight;

    @Override
    public void onCreate() {
        // Assigned before super.onCreate, so getAppContext already returns this app while the base
        // class runs its own setup.
        instance = this;
        super.onCreate();
        DisplayMetrics dm = getResources().getDisplayMetrics();
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
        //之前已同意隐私协议时，启动即初始化第三方SDK（同 WelcomeActivity 同意后的顺序）
        if ((boolean) SpManager.getInstance(this).get(AppConstants.firstLoginKey, false)) {
            JCollectionAuth.setAuth(this, true);
            AMapLocationClient.updatePrivacyShow(this, true, true);
            AMapLocationClient.updatePrivacyAgree(this, true);
            initThirdPartySdks();
        }
    }

    public static Context getAppContext() {
        return instance;
    }

    /**
     * 需用户同意隐私协议后才能初始化的SDK
     */
    public static void initThirdPartySdks() {
        // Reads the static instance, so this must be called only after onCreate has assigned it.
        JPushInterface.init(instance);
    }
}
