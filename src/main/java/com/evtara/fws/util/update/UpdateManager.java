/*
 * Offers an app update in a dialog and downloads the package into the app's external Downloads
 * folder. The single shared instance is created on the first getInstance call. showUpdateDialog
 * builds a dismissible or a forced dialog depending on mode, and each update-button path calls
 * download, which reports success or failure with a toast.
 */
package com.evtara.fws.util.update;

import android.app.Activity;
import android.os.Environment;

import androidx.appcompat.app.AlertDialog;

import com.evtara.fws.util.DownloadUtil;
import com.evtara.fws.util.ToastUtils;

import java.io.File;

/**
 * 版本更新：弹窗显示新版本与更新内容，确认后下载安装包
 */
public class UpdateManager {
    private static UpdateManager instance;

    public static UpdateManager getInstance() {
        if (instance == null) {
            instance = new UpdateManager();
        }
        return instance;
    }

    /**
     * @param mode 0强制更新 1非强制更新
     */
    public void showUpdateDialog(Activity activity, String version, String updateContent, int mode, String downloadUrl) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setTitle("发现新版本 " + version)
                .setMessage(updateContent)
                .setCancelable(mode != 0)
                .setPositiveButton("立即更新", (dialog, which) -> download(activity, downloadUrl));
        // Only the optional mode gets a dismiss button; with mode 0, setCancelable also blocks
        // back and outside taps.
        if (mode != 0) {
            builder.setNegativeButton("以后再说", null);
        }
        AlertDialog updateDialog = builder.show();
        if (mode == 0) {
            // Replacing the positive button's listener after show keeps a forced dialog open after
            // the tap, because the builder's own handler would close it.
            updateDialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> download(activity, downloadUrl));
        }
    }

    private void download(Activity activity, String url) {
        ToastUtils.show(activity, "正在下载新版本...");
        String dir = activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).getPath();
        DownloadUtil.getInstance().download(url, dir, new DownloadUtil.OnDownloadListener() {
            @Override
            public void onDownloadSuccess(File file) {
                // Callbacks are posted to the UI thread before the toasts are shown.
                activity.runOnUiThread(() -> ToastUtils.show(activity, "新版本已下载：" + file.getPath()));
            }

            @Override
            public void onDownloading(int progress) {
            }

            @Override
            public void onDownloadFailed() {
                activity.runOnUiThread(() -> ToastUtils.show(activity, "下载失败"));
            }
        });
    }
}
