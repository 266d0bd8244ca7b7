// Stand-in for MVPArms (com.jess.arms): starting screens, the AppComponent of a Context, and leaving the app.
package com.jess.arms.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Process;

import com.jess.arms.base.App;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;

public final class ArmsUtils {

    public static void startActivity(Class<?> activityClass) {
        AppManager.getAppManager().startActivity(activityClass);
    }

    public static void startActivity(Intent content) {
        AppManager.getAppManager().startActivity(content);
    }

    public static void startActivity(Activity activity, Class<?> activityClass) {
        activity.startActivity(new Intent(activity, activityClass));
    }

    public static AppComponent obtainAppComponentFromContext(Context context) {
        // Casts without the MVPArms check, so a non-App application throws ClassCastException here
        // instead of IllegalStateException.
        return ((App) context.getApplicationContext()).getAppComponent();
    }

    /** 关闭所有 Activity 并结束进程 */
    public static void exitApp() {
        AppManager.getAppManager().killAll();
        Process.killProcess(Process.myPid());
    }
}
