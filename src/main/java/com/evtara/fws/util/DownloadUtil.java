/*
 * Downloads a URL into a directory with one shared OkHttpClient. download enqueues an asynchronous
 * GET. The callback, on an OkHttp worker thread, checks the status, ensures the target directory,
 * and streams the body into a file named after the URL's last path segment. It reports progress,
 * success or failure to the OnDownloadListener, so listener methods run off the main thread.
 */
package com.evtara.fws.util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class DownloadUtil {

    /**
     * Created on the first getInstance call and reused afterwards.
     */
    public static DownloadUtil instance;

    public static DownloadUtil getInstance() {
        if (instance == null) {
            instance = new DownloadUtil();
        }
        return instance;
    }

    public final OkHttpClient client;

    public DownloadUtil() {
        client = new OkHttpClient();
    }


    /**
     * 下载
     *
     * @param url      链接
     * @param dir      下载文件存放的目录。eg:/sdcard/shopxx/
     */
    public void download(String url, final String dir, final OnDownloadListener listener) {
        Request request = new Request.Builder()
                .url(url)
                .build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A connection or I/O failure before any response reaches the listener here.
                listener.onDownloadFailed();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {

                InputStream is = null;
                byte[] buf = new byte[2048];
                int len;
                FileOutputStream fos = null;
                try {
                    is = response.body().byteStream();
                    // A non-2xx status is thrown and ends in onDownloadFailed through the catch
                    // below.
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    // 储存下载文件的目录
                    String savePath = ensureDirectory(dir);
                    // contentLength is -1 when the size is unknown. Progress is then never
                    // reported, only success or failure.
                    long total = response.body().contentLength();
                    int index = url.lastIndexOf("/");
                    // The name keeps its leading slash: a URL ending in /files/app.apk gives
                    // "/app.apk", and File joins it under savePath as savePath/app.apk.
                    String title = url.substring(index);
                    File file = new File(savePath, title);
                    fos = new FileOutputStream(file);
                    long sum = 0;
                    while ((len = is.read(buf)) != -1) {
                        fos.write(buf, 0, len);
                        sum += len;
                        if (total > 0) {
                            // The percentage is truncated: 512 of 2048 bytes gives 25.
                            int progress = (int) (sum * 1.0f / total * 100);
                            // 下载中
                            listener.onDownloading(progress);
                        }
                    }
                    fos.flush();
                    // 下载完成
                    listener.onDownloadSuccess(file);
                } catch (Exception e) {
                    // Any exception in the try block, including one thrown from a listener
                    // callback, ends here.
                    listener.onDownloadFailed();
                } finally {
                    // Each stream is closed in its own try so a failing close does not skip the
                    // other.
                    try {
                        if (is != null)
                            is.close();
                    } catch (IOException e) {
                    }
                    try {
                        if (fos != null)
                            fos.close();
                    } catch (IOException e) {
                    }
                }
            }
        });
    }


    /**
     * 创建下载目录并返回其绝对路径
     */
    public final String ensureDirectory(String path) throws IOException {
        File dir = new File(path);
        // mkdirs returns false both when the directory already exists and when it cannot be made.
        // createNewFile then does nothing if the path exists, and may throw IOException otherwise.
        if (!dir.mkdirs()) {
            dir.createNewFile();

        }
        return dir.getAbsolutePath();
    }

    public interface OnDownloadListener {
        /**
         * 下载成功
         */
        void onDownloadSuccess(File file);

        /**
         * 下载进度
         */
        void onDownloading(int progress);

        /**
         * 下载失败
         */
        void onDownloadFailed();
    }
}
