/*
 * Maps three permission group names to the concrete permissions to request. Any other string
 * passes through as a one-element array.
 */
package com.evtara.fws.util.permissionutil;

import android.Manifest;

/**
 * 权限组与其包含的权限
 */
public final class PermissionConstants {
    public static final String PHONE = "android.permission-group.PHONE";
    public static final String CAMERA = "android.permission-group.CAMERA";
    public static final String STORAGE = "android.permission-group.STORAGE";

    /**
     * 权限组展开为权限；不是权限组时原样返回该权限
     */
    public static String[] getPermissions(String permission) {
        switch (permission) {
            case PHONE:
                // The phone group expands only to CALL_PHONE.
                return new String[]{Manifest.permission.CALL_PHONE};
            case CAMERA:
                return new String[]{Manifest.permission.CAMERA};
            case STORAGE:
                return new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
            default:
                // A null argument throws NullPointerException from the string switch.
                return new String[]{permission};
        }
    }
}
