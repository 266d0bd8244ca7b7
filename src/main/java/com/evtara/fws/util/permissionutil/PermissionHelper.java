/*
 * Wraps PermissionUtils with fixed permission groups for calls, camera, storage and scanning,
 * turning its full callback into plain granted and denied listeners. Every request path ends in
 * the four-argument requestPermissions, which by default lets the request go on past a rationale
 * prompt.
 */
package com.evtara.fws.util.permissionutil;

import java.util.List;

public class PermissionHelper {
    public interface OnPermissionGrantedListener {
        void onGranted();
    }

    public interface OnPermissionDeniedListener {
        void onDenied();
    }

    /**
     * @description: 拨打电话
     */
    public static void requestPhone(OnPermissionGrantedListener onPermissionGrantedListener) {
        requestPermissions(onPermissionGrantedListener, "android.permission-group.PHONE");
    }

    /**
     * @description: 拍摄相片、聊天、提交授权资料
     */
    public static void requestCameraAndStorage(OnPermissionGrantedListener onGrantedListener) {
        requestPermissions(onGrantedListener, "android.permission-group.CAMERA", "android.permission-group.STORAGE");
    }

    /**
     * @description: 扫码
     */
    public static void requestCameraAndVibrate(OnPermissionGrantedListener onGrantedListener) {
        requestPermissions(onGrantedListener, "android.permission-group.CAMERA", "android.permission.VIBRATE");
    }

    /**
     * @description: 相册
     */
    public static void requestStorage(OnPermissionGrantedListener onGrantedListener) {
        requestPermissions(onGrantedListener, "android.permission-group.STORAGE");
    }

    /**
     * Passes no denied listener, so a refusal is silent apart from opening settings when something
     * is permanently denied.
     */
    public static void requestPermissions(OnPermissionGrantedListener onGrantedListener, String... permissions) {
        requestPermissions(onGrantedListener, null, permissions);
    }

    public static void requestPermissions(OnPermissionGrantedListener onGrantedListener, OnPermissionDeniedListener onDeniedListener, String... permissions) {
        requestPermissions(onGrantedListener, onDeniedListener, true, permissions);
    }

    public static void requestPermissions(OnPermissionGrantedListener onGrantedListener, OnPermissionDeniedListener onDeniedListener, boolean isTip, String... permissions) {
        // When the system would show a rationale, isTip decides the outcome: true goes on to the
        // request activity, and false reports the states collected so far without asking.
        PermissionUtils.create(permissions).setRationaleListener(shouldRequest -> {
            shouldRequest.proceed(isTip);
        }).setFullCallback(new PermissionUtils.FullCallback() {
            @Override
            public void onAllGranted(List<String> allGrantedPermissions) {
                if (null != onGrantedListener) onGrantedListener.onGranted();
            }

            @Override
            public void onSomeDenied(List<String> deniedForeverList, List<String> deniedList) {
                // Permanently denied permissions can no longer be asked for, so the app details
                // settings page is opened before the denied listener runs.
                if (!deniedForeverList.isEmpty()) {
                    PermissionUtils.openAppSettings();
                }
                if (null != onDeniedListener) onDeniedListener.onDenied();
            }
        }).execute();
    }
}
