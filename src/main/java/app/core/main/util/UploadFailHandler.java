/*
 * On a Qiniu upload failure this dismisses the open tip dialog and ignores the listener argument.
 */
package app.core.main.util;

import com.evtara.fws.util.QiniuCloudUtil;
import com.kongzue.dialog.v3.TipDialog;

/**
 * 七牛上传失败的共同处理：关闭上传中的提示框（失败提示由 QiniuCloudUtil 显示）
 */
public final class UploadFailHandler {

    public static void onFail(QiniuCloudUtil.PostPicResultListener listener) {
        TipDialog.dismiss();
    }
}
