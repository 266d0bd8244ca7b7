// Stand-in for the VIN OCR SDK's file helpers (com.telnero.utils): saves bitmaps and copies the engine's asset files into the app's files dir.
package com.telnero.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class StreamUtil {
    /** 把 assets 中的文件复制到 files 目录；文件不存在或复制失败时返回 false，不留下文件。 */
    public static boolean copyAssetFile(Context context, String fileName) {
        File target = new File(context.getFilesDir(), fileName);
        try (InputStream in = context.getAssets().open(fileName); OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return true;
        } catch (IOException e) {
            target.delete();
            return false;
        }
    }

    /** 保存为 dir/name.jpg，返回路径；失败时为空 */
    public String saveBitmap(Bitmap bitmap, String dir, String name) {
        File file = new File(dir, name + ".jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            return file.getAbsolutePath();
        } catch (IOException e) {
            return "";
        }
    }

    /** 顺时针旋转 90 度后保存 */
    public String saveRotatedBitmap(Bitmap bitmap, String dir, String name) {
        Matrix matrix = new Matrix();
        matrix.postRotate(90);
        Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        String path = saveBitmap(rotated, dir, name);
        rotated.recycle();
        return path;
    }
}
