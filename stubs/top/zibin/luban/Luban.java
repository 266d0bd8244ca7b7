// Stand-in for Luban (top.zibin.luban.Luban): scales each image down and re-encodes it as JPEG in the cache dir, off the main thread; callbacks on the main thread.
package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class Luban {
    private static final int MAX_SIDE = 1280;
    private static final int QUALITY = 60;

    public static Builder with(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        private final Context mContext;
        private final List<String> mPaths = new ArrayList<>();
        private int mIgnoreSize = 100;
        private OnCompressListener mListener;

        Builder(Context context) {
            mContext = context;
        }

        public Builder load(List<String> paths) {
            mPaths.addAll(paths);
            return this;
        }

        /** 不超过 size KB 的图片不压缩，原样返回 */
        public Builder ignoreBy(int size) {
            mIgnoreSize = size;
            return this;
        }

        public Builder setCompressListener(OnCompressListener listener) {
            mListener = listener;
            return this;
        }

        /** 逐个压缩，每张图回调 onStart 和 onSuccess/onError */
        public void launch() {
            Handler handler = new Handler(Looper.getMainLooper());
            List<String> paths = new ArrayList<>(mPaths);
            new Thread(() -> {
                for (String path : paths) {
                    handler.post(() -> {
                        if (mListener != null) mListener.onStart();
                    });
                    try {
                        File file = compress(path);
                        handler.post(() -> {
                            if (mListener != null) mListener.onSuccess(file);
                        });
                    } catch (IOException | RuntimeException e) {
                        handler.post(() -> {
                            if (mListener != null) mListener.onError(e);
                        });
                    }
                }
            }, "luban").start();
        }

        private File compress(String path) throws IOException {
            File source = new File(path);
            if (!source.isFile()) throw new IOException("no image file: " + path);
            if (source.length() <= mIgnoreSize * 1024L) return source;
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);
            if (options.outWidth <= 0 || options.outHeight <= 0) throw new IOException("not an image: " + path);
            int sampleSize = 1;
            while (Math.max(options.outWidth, options.outHeight) / sampleSize > MAX_SIDE) sampleSize *= 2;
            options.inJustDecodeBounds = false;
            options.inSampleSize = sampleSize;
            // Only the pixel size is reduced here and the EXIF orientation is ignored, unlike
            // Luban, which rotates JPEG sources to match their orientation tag before encoding.
            Bitmap bitmap = BitmapFactory.decodeFile(path, options);
            if (bitmap == null) throw new IOException("cannot decode: " + path);
            // JPEG 没有透明度，透明处铺白色
            Bitmap opaque = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(opaque);
            canvas.drawColor(Color.WHITE);
            canvas.drawBitmap(bitmap, 0, 0, null);
            bitmap.recycle();
            File dir = new File(mContext.getCacheDir(), "luban_disk_cache");
            if (!dir.isDirectory() && !dir.mkdirs()) throw new IOException("cannot create " + dir);
            File target = File.createTempFile("luban", ".jpg", dir);
            try (OutputStream out = new FileOutputStream(target)) {
                if (!opaque.compress(Bitmap.CompressFormat.JPEG, QUALITY, out)) throw new IOException("cannot encode " + path);
            } finally {
                opaque.recycle();
            }
            return target;
        }
    }
}
