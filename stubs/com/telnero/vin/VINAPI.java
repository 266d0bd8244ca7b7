// Stand-in for the VIN OCR SDK's native engine (com.telnero.vin): its licence is never valid here, so the kernel never starts and every call answers an error code.
package com.telnero.vin;

import android.content.Context;

public class VINAPI {
    /** 授权无效（没有授权文件，激活失败） */
    public static final int ERROR_LICENSE = 10;
    /** 核心未初始化 */
    public static final int ERROR_NOT_INIT = 11;

    private static final VINAPI INSTANCE = new VINAPI();

    public static VINAPI getInstance() {
        return INSTANCE;
    }

    /** 初始化识别核心：激活总是失败。 */
    public int initKernel(Context context) {
        return ERROR_LICENSE;
    }

    public int initKernel() {
        return ERROR_LICENSE;
    }

    public void releaseKernel() {
    }

    public int VinSetRecogParam(int param) {
        return ERROR_NOT_INIT;
    }

    public void VinSetROI(int[] roi, int width, int height) {
    }

    public int VinRecognizeNV21Android(byte[] data, int width, int height, char[] result, int maxLen, int[] outY,
            int mode) {
        return ERROR_NOT_INIT;
    }

    public String VinGetResult() {
        return "";
    }

    /** 授权到期日，未激活时为空 */
    public String VinGetEndTime() {
        return "";
    }
}
