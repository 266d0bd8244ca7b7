/*
 * A signature pad. The current stroke is kept in a Path while the finger is down, and on UP or
 * CANCEL it is drawn into an offscreen ARGB bitmap. onDraw shows the bitmap first, then the live
 * path on top. The bitmap is recreated on every size change, and the old contents are copied into
 * it. save draws the bitmap onto white, optionally crops it to the inked area plus a margin, and
 * writes a PNG. clear wipes both the path and the bitmap.
 */
package com.evtara.fws.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 手写签名板：记录手指轨迹，可清空，可保存为PNG
 */
public class SignatureView extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();
    /**
     * A transparent store for finished strokes; it stays null until the first onSizeChanged.
     */
    private Bitmap mBitmap;
    private Canvas mCanvas;
    /**
     * Set only by a move event, so a tap without movement does not count as signed.
     */
    private boolean mTouched;

    public SignatureView(Context context) {
        this(context, null);
    }

    public SignatureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setColor(Color.BLACK);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(4 * getResources().getDisplayMetrics().density);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setStrokeJoin(Paint.Join.ROUND);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        Bitmap old = mBitmap;
        // At least 1 by 1 pixel, because createBitmap rejects a zero size. The old bitmap is drawn
        // at the origin: shrinking crops it, and growing leaves the new area transparent.
        mBitmap = Bitmap.createBitmap(Math.max(w, 1), Math.max(h, 1), Bitmap.Config.ARGB_8888);
        mCanvas = new Canvas(mBitmap);
        if (old != null) {
            mCanvas.drawBitmap(old, 0, 0, null);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mBitmap != null) {
            canvas.drawBitmap(mBitmap, 0, 0, null);
        }
        canvas.drawPath(mPath, mPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Stops parents such as scroll views from taking the stroke.
                getParent().requestDisallowInterceptTouchEvent(true);
                // The path only ever holds the current stroke.
                mPath.reset();
                mPath.moveTo(x, y);
                break;
            case MotionEvent.ACTION_MOVE:
                mPath.lineTo(x, y);
                mTouched = true;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mPath.lineTo(x, y);
                if (mCanvas != null) {
                    // The stroke is baked into the bitmap, then the path is reset so it is not
                    // drawn twice.
                    mCanvas.drawPath(mPath, mPaint);
                }
                mPath.reset();
                break;
            default:
                break;
        }
        invalidate();
        // Consumes every event so that move and up events arrive.
        return true;
    }

    /**
     * 是否已签名
     */
    public boolean getTouched() {
        return mTouched;
    }

    /**
     * 清空签名
     */
    public void clear() {
        mPath.reset();
        if (mBitmap != null) {
            // The bitmap keeps its size; only its pixels are cleared.
            mBitmap.eraseColor(Color.TRANSPARENT);
        }
        mTouched = false;
        invalidate();
    }

    /**
     * 保存签名为PNG
     *
     * @param path       文件路径
     * @param clearBlank 是否裁掉四周空白
     * @param blank      裁剪后保留的边距(px)
     */
    public void save(String path, boolean clearBlank, int blank) throws IOException {
        if (mBitmap == null) {
            // Thrown when the view has not yet been sized.
            throw new IOException("签名板尚未布局");
        }
        // The backing bitmap is transparent, so it is copied onto white. The PNG then has a white
        // background, and clearBlank can find ink as non-white pixels.
        Bitmap bitmap = Bitmap.createBitmap(mBitmap.getWidth(), mBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        canvas.drawBitmap(mBitmap, 0, 0, null);
        if (clearBlank) {
            bitmap = clearBlank(bitmap, blank);
        }
        try (FileOutputStream out = new FileOutputStream(path)) {
            // PNG is lossless, so the quality value of 100 has no effect. The try block closes the
            // stream.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /**
     * 裁掉签名四周的空白，保留blank像素的边距
     */
    private Bitmap clearBlank(Bitmap bitmap, int blank) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // Reads every pixel at once. Example: 1080 by 600 gives 648,000 ints.
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        // The bounds start inverted, so the first ink pixel sets all four; right = -1 marks that
        // no ink was found.
        int left = width;
        int top = height;
        int right = -1;
        int bottom = -1;
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // Any pixel that is not exactly opaque white counts as ink, including anti-aliased
                // edges.
                if (pixels[y * width + x] != Color.WHITE) {
                    left = Math.min(left, x);
                    right = Math.max(right, x);
                    top = Math.min(top, y);
                    bottom = Math.max(bottom, y);
                }
            }
        }
        // With no ink, the image is returned uncropped.
        if (right < 0) {
            return bitmap;
        }
        // The margin is clamped to the image. Example: ink at x 100 to 400 with blank 20 gives
        // left 80, right 420 and width 341.
        left = Math.max(0, left - blank);
        top = Math.max(0, top - blank);
        right = Math.min(width - 1, right + blank);
        bottom = Math.min(height - 1, bottom + blank);
        return Bitmap.createBitmap(bitmap, left, top, right - left + 1, bottom - top + 1);
    }
}
