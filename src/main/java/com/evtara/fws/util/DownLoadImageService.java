/*
 * Downloads one image and saves it for the gallery, as a Runnable meant for a worker thread. run
 * loads the full-size bitmap through Glide, blocking until it arrives. saveBitmapToGallery then
 * writes a JPEG, registers it with MediaStore and asks for a media scan. The outcome goes as
 * message 0 or 1 to MyHandler, which shows a success or failure toast on the thread that created
 * the service. imageFile is the state shared between the save step and the final check in run.
 */
package com.evtara.fws.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

//用于下载图片并保存到相册的任务，利用Glide框架下载图片
public class DownLoadImageService implements Runnable{
    public String imageUrl;
    public Context context;
    //定义一个Handler对象，通知图片保存结果
    public Handler handler;
    /**
     * Set by saveBitmapToGallery; stays null when no bitmap was loaded.
     */
    public File imageFile;

    public DownLoadImageService(Context context,String imageUrl) {
        this.imageUrl = imageUrl;
        this.context = context;
        // A Handler made without a Looper argument binds to the constructing thread's Looper, so
        // the service must be built on a thread that has one, such as the main thread.
        handler = new MyHandler();
    }

    public static Context getContext(DownLoadImageService service) {
        return service.context;
    }

    @Override
    public void run() {
        Bitmap bitmap = null;
        try {
            // get() waits for the load to finish. Glide rejects this blocking call on the main
            // thread, and any such error lands in the catch.
            bitmap = Glide.with(context).asBitmap()
                    .load(imageUrl).submit(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).get();
            if (null != bitmap) {
                saveBitmapToGallery(context, bitmap);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // A null bitmap short-circuits before imageFile is read. Otherwise the file must still
            // exist, since a failed compress deletes it.
            if (null == bitmap || !imageFile.exists()) {
                sendResultMessage(1);
            } else {
                sendResultMessage(0);
            }
        }

    }

    public final void sendResultMessage(int flag) {
        //发送一个消息通知处理
        Message message = handler.obtainMessage(flag);
        handler.sendMessage(message);
    }

    /**
     * 保存图片到系统相册中
     */
    public void saveBitmapToGallery(Context context, Bitmap bitmap) {
        File appDir = new File(context.getExternalCacheDir(), "ttfw");
        if (!appDir.exists()) {
            appDir.mkdirs();
        }
        String fileName = System.currentTimeMillis() + ".jpg";
        imageFile = new File(appDir, fileName);
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(imageFile);
            // Quality 100 keeps the most detail. On failure the partial file is removed so run
            // reports failure.
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)) {
                imageFile.delete();
            }
            fos.flush();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }catch (IOException perrr){
            perrr.printStackTrace();
            imageFile.delete();
        } finally {
            try {
                if (fos != null)
                    fos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        //保存图片后发送广播通知更新数据库
        try {
            // Inserts a gallery entry titled with the file name; a missing file only prints a
            // trace.
            MediaStore.Images.Media.insertImage(context.getContentResolver(),
                    imageFile.getAbsolutePath(), fileName, null);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        Uri uri = Uri.fromFile(new File(imageFile.getPath()));
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
    }

    //用于在主线程提示图片保存结果
    public class MyHandler extends Handler{
        private MyHandler() {
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Code 0 reports success and 1 reports failure; other codes do nothing.
            switch (msg.what){
                case 0:
                    ToastUtils.show(getContext(DownLoadImageService.this), "图片保存至-ttfw-文件夹内");
                    break;
                case 1:
                    ToastUtils.show(getContext(DownLoadImageService.this), "图片保存失败！");
                    break;
            }
        }
    }
}
