// Stand-in for the VIN OCR SDK's settings (com.telnero.utils): save paths, scan-area ratios, recognition parameter and error texts.
package com.telnero.utils;

import android.os.Environment;

import com.telnero.vin.VINAPI;

public class VinConfig {
    /** 识别结果图片的保存目录 */
    public static String savePath = Environment.getExternalStorageDirectory().getPath() + "/VinOcr/";
    /** 调试时保存识别帧的目录 */
    public static String frameSavePath = savePath + "frames/";
    /** 竖屏扫描区域上下边在预览中的比例 */
    public static double verticalTopRatio = 0.2;
    public static double verticalBottomRatio = 0.4;
    /** 横屏扫描区域的左右上边比例 */
    public static double horizontalLeftRatio = 0.1;
    public static double horizontalRightRatio = 0.9;
    public static double horizontalTopRatio = 0.4;
    /** 识别参数 */
    public static int recogParam = 0;
    /** 是否只保存识别帧（调试） */
    public static boolean saveRecogFrames = false;
    /** 是否显示授权到期提示 */
    public static boolean showLicenseTip = true;

    public static String getErrorInfo(int code) {
        switch (code) {
            case 0:
                return "成功";
            case VINAPI.ERROR_LICENSE:
                return "授权文件无效或未激活";
            case VINAPI.ERROR_NOT_INIT:
                return "识别核心未初始化";
            default:
                return "未知错误";
        }
    }
}
