/*
 * Turns views into bitmaps and builds a poster from one. captureView draws a view into a bitmap of
 * its current pixel size. composePoster fills a 375×667dp background with a fixed colour and draws
 * the given bitmap centred on it, enlarged 1.3 times around the poster's middle.
 */
package com.evtara.fws.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.view.View;

public class ScreenShoot {

    /**
     * 将一个view转成 bitmap
     * @param view
     * @return 包含View原始分辨率的 bitmap
     */
    public static Bitmap captureView(View view) {

        // The view must already be laid out. A width or height of 0 makes createBitmap throw
        // IllegalArgumentException.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);

        return bitmap;
    }

    //组合海报底图
    public static Bitmap composePoster(Bitmap bitmap) {

        // A null input is returned unchanged.
        if (bitmap == null) return bitmap;

        Bitmap backBitmap = Bitmap.createBitmap(
                DensityUtil.dpToPx(375.0F),
                DensityUtil.dpToPx(667.0F),
                Bitmap.Config.ARGB_8888);
        backBitmap.eraseColor(Color.parseColor("#1D52FF"));

        int bmpWidth = backBitmap.getWidth();
        int bmpHeight = backBitmap.getHeight();

        int foreWidth = bitmap.getWidth();
        int foreHeight = bitmap.getHeight();

        Bitmap resultBitmap = Bitmap.createBitmap(bmpWidth, bmpHeight, Bitmap.Config.ARGB_8888);

        try {

            Canvas canvas = new Canvas(resultBitmap);
            // Turns on anti-aliasing and bitmap filtering for the scaled draw below.
            canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));

            canvas.drawBitmap(backBitmap, 0, 0, null);

            canvas.save();
            // Scaling about the poster's centre keeps a centred image centred. For example, a
            // 300×500 image appears as 390×650.
            canvas.scale(1.3f, 1.3f, bmpWidth / 2f ,bmpHeight / 2f);
            canvas.drawBitmap(bitmap, (bmpWidth - foreWidth) / 2f, (bmpHeight - foreHeight) / 2f, null);
            canvas.restore();

        } catch (Exception e) {
            e.printStackTrace();
            resultBitmap = null;
        }

        return resultBitmap;
    }
}
