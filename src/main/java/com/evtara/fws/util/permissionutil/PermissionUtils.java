/*
 * Runs a runtime permission request as a builder: create expands the requested names into
 * permissions declared in the manifest, the setters attach callbacks, and execute sorts them into
 * granted and to-request lists. Anything still ungranted is handed to PermissionActivity, which
 * finds the request through the static instance, may defer to the rationale listener, then shows
 * an explanation dialog and asks the system. When results come back, collectPermissionStates sorts
 * each requested permission into granted, denied and permanently denied. dispatchCallbacks then
 * reports and clears the listeners. Because the activity reads only the static instance, each new
 * object replaces the request the activity will serve.
 */
package com.evtara.fws.util.permissionutil;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.moor.imkf.lib.utils.MoorDensityUtil;
import com.evtara.fws.InitApplication;
import com.evtara.fws.R;
import com.evtara.fws.util.snackbar.ScreenUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public final class PermissionUtils {

    /**
     * Permissions declared in the manifest, read once when the class loads; the constructor drops
     * any requested permission not in this list.
     */
    public static final List<String> appPermissions = getAppPermissions();
    public Set<String> allPermissions;
    public FullCallback fullCallback;
    public SimpleCallback simpleCallback;
    public OnRationaleListener rationaleListener;

    public List<String> grantedPermissions;
    public List<String> deniedPermissions;
    public List<String> permanentlyDeniedPermissions;
    public List<String> permissionsToRequest;
    /**
     * The most recently constructed request; PermissionActivity reaches its request only through
     * this field, so a newer create replaces the one it serves.
     */
    public static PermissionUtils instance;


    public ThemeCallback themeCallback;

    /**
     * Each name is expanded by PermissionConstants.getPermissions and only manifest-declared
     * results are kept; the LinkedHashSet drops duplicates and keeps first-seen order, which later
     * decides the dialog text.
     */
    public PermissionUtils(final String... permissions) {
        allPermissions = new LinkedHashSet<>();
        for (String permission : permissions) {
            for (String aPermission : PermissionConstants.getPermissions(permission)) {
                if (appPermissions.contains(aPermission)) {
                    allPermissions.add(aPermission);
                }
            }
        }
        instance = this;

    }

    /**
     * Return the permissions used in application.
     *
     * @return the permissions used in application
     */

    public static List<String> getAppPermissions() {
        Context context = InitApplication.getAppContext();
        return getDeclaredPermissions(context.getPackageName());
    }

    /**
     * Return the permissions used in application.
     *
     * @param packageName The name of the package.
     * @return the permissions used in application
     */
    public static List<String> getDeclaredPermissions(final String packageName) {
        PackageManager packageManager = InitApplication.getAppContext().getPackageManager();
        try {
            // A package that is not found yields an empty list, so every request filters down to
            // nothing and reports all granted with an empty list.
            return Arrays.asList(packageManager.getPackageInfo(packageName, PackageManager.GET_PERMISSIONS).requestedPermissions);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return Collections.emptyList();
    }

    /**
     * 启动系统设置
     */
    public static void openAppSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.parse("package:" + InitApplication.getAppContext().getPackageName());
        intent.setData(uri);
        // Started from the application context rather than an Activity, so FLAG_ACTIVITY_NEW_TASK
        // is needed.
        InitApplication.getAppContext().startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    /**
     * 权限是否授权
     */
    public static boolean isPermissionGranted(final String permission) {
        // Below Android 6.0 permissions are granted at install, so this returns true without
        // checking.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || ContextCompat.checkSelfPermission(InitApplication.getAppContext(), permission) == PackageManager.PERMISSION_GRANTED;

    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    public final void startPermissionActivity() {
        // The denied lists are reset on each launch, including a relaunch after the rationale
        // listener proceeds; the granted list is not.
        deniedPermissions = new ArrayList<>();
        permanentlyDeniedPermissions = new ArrayList<>();
        PermissionActivity.start(InitApplication.getAppContext());
    }

    /**
     * 检查权限处理回调
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    public final boolean checkRationale(final Activity activity) {
        // Without a listener the activity goes straight to the system request.
        if (rationaleListener == null) {
            return false;
        }

        for (String permission : permissionsToRequest) {
            // The first permission needing a rationale hands the decision to the listener, after
            // states are collected so that a refusal can report them.
            if (activity.shouldShowRequestPermissionRationale(permission)) {
                collectPermissionStates(activity);
                rationaleListener.onRationaleNeeded(new OnRationaleListener.ShouldRequest() {
                    @Override
                    public void proceed(boolean shouldProceed) {
                        if (shouldProceed) {
                            launchPermissionRequest(PermissionUtils.this);
                        } else {
                            finishPermissionRequest(PermissionUtils.this);
                        }
                    }
                });
                // Cleared before returning so the activity launched by proceed(true) skips this
                // check and asks the system directly.
                rationaleListener = null;
                return true;
            }
        }
        rationaleListener = null;
        return false;
    }

    public static void launchPermissionRequest(final PermissionUtils permissionUtils) {
        permissionUtils.startPermissionActivity();
    }

    public static void finishPermissionRequest(final PermissionUtils permissionUtils) {
        permissionUtils.dispatchCallbacks();
    }

    /**
     * Success when nothing needed asking, or when the granted count reaches the full set; e.g.
     * with three permissions, two already granted and one asked for and allowed, 3 equals 3 and
     * onAllGranted fires. Otherwise the denied callbacks fire only if some permission was actually
     * recorded as denied.
     */
    public final void dispatchCallbacks() {

        if (simpleCallback != null) {
            if ((permissionsToRequest.size() != 0 && allPermissions.size() == grantedPermissions.size()) || (permissionsToRequest.size() == 0)) {
                simpleCallback.onGranted();
            } else {
                if (!deniedPermissions.isEmpty()) {
                    simpleCallback.onDenied();
                }
            }
            // Cleared after use so a later dispatch on this object reports nothing.
            simpleCallback = null;
        }
        if (fullCallback != null) {

            if ((permissionsToRequest.size() != 0 && allPermissions.size() == grantedPermissions.size()) || (permissionsToRequest.size() == 0)) {
                fullCallback.onAllGranted(grantedPermissions);
            } else {
                if (!deniedPermissions.isEmpty()) {
                    // Permanently denied permissions are also in the denied list, so the first
                    // argument is a subset of the second.
                    fullCallback.onSomeDenied(permanentlyDeniedPermissions, deniedPermissions);
                }
            }
            fullCallback = null;
        }
        rationaleListener = null;
        themeCallback = null;

    }

    public static PermissionUtils create(final String... permissions) {
        return new PermissionUtils(permissions);
    }

    public PermissionUtils setRationaleListener(final OnRationaleListener listener) {
        this.rationaleListener = listener;
        return this;
    }

    public PermissionUtils setFullCallback(final FullCallback callback) {
        this.fullCallback = callback;
        return this;
    }

    /**
     * Must run after the setters: it rebuilds the granted and to-request lists from
     * allPermissions, then either reports at once or starts PermissionActivity.
     */
    public void execute() {
        grantedPermissions = new ArrayList<>();
        permissionsToRequest = new ArrayList<>();

        // Before Android 6.0 everything counts as granted and the activity is never started.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            grantedPermissions.addAll(allPermissions);
            dispatchCallbacks();
        } else {
            for (String permission : allPermissions) {
                if (isPermissionGranted(permission)) {
                    grantedPermissions.add(permission);
                } else {
                    permissionsToRequest.add(permission);
                }
            }
            if (permissionsToRequest.isEmpty()) {//权限都已经允许了

                dispatchCallbacks();
            } else {
                //启动了权限请求页面
                startPermissionActivity();
            }
        }
    }

    public static boolean handleRationale(final PermissionUtils permissionUtils, final Activity activity) {
        return permissionUtils.checkRationale(activity);
    }

    public final void handleActivityResult(final Activity activity) {
        collectPermissionStates(activity);
        dispatchCallbacks();
    }

    public static void handleRationaleDenied(final PermissionUtils permissionUtils, final Activity activity) {
        permissionUtils.handleActivityResult(activity);
    }

    public static ThemeCallback getThemeCallback(final PermissionUtils permissionUtils) {
        return permissionUtils.themeCallback;
    }

    /**
     * Only permissions in permissionsToRequest are re-checked; one still ungranted goes to
     * deniedPermissions, and also to permanentlyDeniedPermissions when the activity reports no
     * rationale to show for it.
     */
    public final void collectPermissionStates(final Activity activity) {
        for (String permission : permissionsToRequest) {
            if (isPermissionGranted(permission)) {
                grantedPermissions.add(permission);
            } else {
                deniedPermissions.add(permission);
                if (!activity.shouldShowRequestPermissionRationale(permission)) {
                    permanentlyDeniedPermissions.add(permission);
                }
            }
        }
    }

    public static PermissionUtils getCurrentInstance() {
        return instance;
    }

    public static List getRequestList(final PermissionUtils permissionUtils) {
        return permissionUtils.permissionsToRequest;
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    public static class PermissionActivity extends Activity {

        /**
         * Uses FLAG_ACTIVITY_NEW_TASK because it is started from the application context.
         */
        public static void start(final Context context) {
            Intent starter = new Intent(context, PermissionActivity.class);
            starter.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(starter);
        }


        public Dialog dialog;
        /**
         * Reuses the dialog if one exists and shows it pinned to the top of the screen, undimmed
         * and 30 dp narrower than the screen width, with the given tip text.
         */
        public final void showRationaleDialog(String msg) {
            Activity permissionActivity=this;
            AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(permissionActivity, R.style.CommonDialog);
            /*自定义布局*/
            View      view     = View.inflate(permissionActivity, R.layout.moor_dialog_alert_layout_permission, null);
            /*不可取消*/
            builder.setCancelable(false);
            /*设置内容视图*/
            builder.setView(view);
            if (dialog == null) {
                /*創建*/
                dialog = builder.create();
                /*外部点击无效*/
                dialog.setCanceledOnTouchOutside(false);
            }
            /*显示*/
            dialog.show();
            /*获得窗口*/
            Window window = dialog.getWindow();
            window.setGravity(Gravity.TOP);
            window.setDimAmount(0f);
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = ScreenUtil.getScreenWidth(permissionActivity)- MoorDensityUtil.dp2px(30);

            window.setAttributes(params);
            TextView tv_permission_text=view.findViewById(R.id.tv_permission_text);
            tv_permission_text.setText(msg);

        }


        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            // The theme callback runs before super.onCreate so any theme it sets is in place when
            // the activity is created.
            if (getThemeCallback(getCurrentInstance()) != null) {
                getThemeCallback(getCurrentInstance()).applyTheme(this);
            }
            super.onCreate(savedInstanceState);
            // When the rationale listener took over, this activity has nothing left to do; the
            // listener's choice either relaunches the request or dispatches results.
            if (handleRationale(getCurrentInstance(), this)) {//已交给权限说明回调处理
                finish();
                return;
            }

            if (null == getRequestList(getCurrentInstance())) return;
            int length = getRequestList(getCurrentInstance()).size();
            if (0 < length) {
                // Requested names are joined without a separator in request order, so only these
                // exact sequences pick a specific tip; for example CAMERA then VIBRATE gives the
                // camera-and-vibration text, while VIBRATE then CAMERA falls to the default.
                StringBuilder permissions = new StringBuilder();
                for (Object permission : getRequestList(getCurrentInstance())) {
                    permissions.append(permission.toString());
                }
                String permissionStr = permissions.toString();
                String tip;
                switch (permissionStr) {
                    case "android.permission.CALL_PHONE":
                        tip = "电话权限使用说明:\n用于拨打电话，联系客服等场景";
                        break;
                    case "android.permission.READ_EXTERNAL_STORAGE":
                    case "android.permission.READ_EXTERNAL_STORAGEandroid.permission.WRITE_EXTERNAL_STORAGE":
                        tip = "存储权限使用说明:\n用于获取本地相册图片，上传图片、保存图片等场景";
                        break;
                    case "android.permission.ACCESS_FINE_LOCATION":
                        tip = "定位权限使用说明:\n用于定位当前位置，下服务类型订单、显示附近服务商距离等场景";
                        break;
                    case "android.permission.CAMERAandroid.permission.READ_EXTERNAL_STORAGEandroid.permission.WRITE_EXTERNAL_STORAGE":
                        tip = "相机、存储权限使用说明:\n用于拍摄照片，上传图片、保存图片等场景";
                        break;
                    case "android.permission.CAMERAandroid.permission.VIBRATE":
                        tip = "相机、振动权限使用说明:\n用于识别二维码、识别提醒等场景";
                        break;
                    case "android.permission.CAMERA":
                        tip = "相机权限使用说明:\n用于拍摄图片，上传图片、识别二维码等场景";
                        break;
                    default:
                        tip = "开启以下权限以便于服务功能使用";
                }
                // An earlier dialog is dropped so a fresh one is built with the current tip.
                if (null != dialog) {
                    dialog.dismiss();
                    dialog = null;
                }
                showRationaleDialog(tip);
                // The explanation dialog is shown first, then the system is asked for the same
                // list with request code 1; the result arrives in onRequestPermissionsResult.
                requestPermissions((String[]) getRequestList(getCurrentInstance()).toArray(new String[length]), 1);
            } else {
                // Nothing is left to ask, so the activity closes without dispatching.
                finish();
            }
        }

        @Override
        public void onDestroy() {
            // Dismissing here keeps the dialog from outliving the finished activity's window.
            if (null != dialog) {
                dialog.dismiss();
                dialog = null;
            }
            super.onDestroy();
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            // The returned arrays are ignored; each requested permission is re-checked against the
            // system, then callbacks are dispatched before the activity finishes.
            handleRationaleDenied(getCurrentInstance(), this);
            finish();
        }
    }

    /**
     * Until proceed is called, the request neither continues nor reports.
     */
    public interface OnRationaleListener {
        void onRationaleNeeded(ShouldRequest shouldRequest);

        interface ShouldRequest {
            void proceed(boolean shouldProceed);
        }
    }

    public interface SimpleCallback {
        void onGranted();

        void onDenied();
    }

    /**
     * onSomeDenied receives the permanently denied permissions first, then all denied ones.
     */
    public interface FullCallback {
        void onAllGranted(List<String> grantedList);

        void onSomeDenied(List<String> deniedForeverList, List<String> deniedList);
    }

    public interface ThemeCallback {
        void applyTheme(final Activity activity);
    }
}
