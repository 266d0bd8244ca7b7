/*
 * Saves a bitmap through DownLoadImageService's gallery method. It then reports result code 0 when
 * the saved image file exists, and 1 otherwise.
 */
package com.evtara.fws.util;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * 保存图片到相册，结果提示同 DownLoadImageService
 */
public class BitmapSavaUtil {

    public static void saveBitmap(Bitmap bitmap, Context context) {
        DownLoadImageService service = new DownLoadImageService(context, null);
        service.saveBitmapToGallery(context, bitmap);
        service.sendResultMessage(service.imageFile.exists() ? 0 : 1);
    }
}
