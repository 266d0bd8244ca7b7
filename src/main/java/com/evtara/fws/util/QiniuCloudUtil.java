/*
 * Uploads local files to Qiniu storage and hands the resulting public URLs to a
 * PostPicResultListener. uploadImages runs one blocking upload per path on RxJava's IO scheduler
 * and calls its listener argument directly on the main thread. uploadPdf uses the SDK's
 * asynchronous put and routes the outcome through the handler as message 3 (URL list) or 2
 * (failure). The UploadManager is created lazily on the first upload and reused afterwards.
 */
package com.evtara.fws.util;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;

import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UpProgressHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;
import com.evtara.fws.InitApplication;
import com.evtara.fws.app.GlobalConfiguration;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One shared instance; each upload call overwrites listener and imagePaths, and the handler
 * reads those fields.
 */
public class QiniuCloudUtil {

    /**
     * Created eagerly, but the constructor is public, so other instances can also exist.
     */
    public static QiniuCloudUtil instance = new QiniuCloudUtil();

    public UploadManager uploadManager;
    public PostPicResultListener listener;

    public List<String> imagePaths;

    public QiniuCloudUtil() { }

    public static QiniuCloudUtil getInstance() {
        return instance;
    }

    /**
     * A no-argument Handler binds to the Looper of the thread that builds this object, and
     * handleMessage runs there.
     */
    @SuppressLint("HandlerLeak")
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // A success is reported only for a non-empty list with one URL per path in
                // imagePaths. For example, 3 requested paths but 2 URLs gives no callback.
                case 1:
                    List<String> image = (List<String>) msg.obj;

                    if (listener != null && image.size() > 0 && imagePaths != null && (image.size() == imagePaths.size())) {

                        listener.onSuccess(image);
                    }
                    break;

                // msg.obj is ignored. The failure toast is shown even when no listener is set.
                case 2:
                    if (listener != null) {
                        listener.onFail();
                    }

                    ToastUtils.show(InitApplication.getAppContext(), "\u4e0a\u4f20\u5931\u8d25\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5");
                    break;

                // Unlike message 1, this list is not compared with imagePaths; any non-empty list
                // is passed on.
                case 3:

                    List<String> pdf = (List<String>) msg.obj;

                    if (listener != null && pdf.size() > 0) {

                        listener.onSuccess(pdf);
                    }

                    break;

                default:
                    break;
            }
        }
    };

    public interface PostPicResultListener{

        void onSuccess(List<String> imagePaths);
        void onFail();
    }

    /**
     * Each path is uploaded with a blocking syncPut inside its own Observable; paths gathers the
     * resulting URLs in the order of the list.
     */
    public void uploadImages(List<String> list, String token, PostPicResultListener listener) {

        // Both fields are replaced before uploading. The subscriber below uses the listener
        // parameter, not the field.
        this.listener = listener;
        this.imagePaths = list;

        if (uploadManager == null) {
            uploadManager = new UploadManager(GlobalConfiguration.qiniuConfiguration());
        }

        // Touched only inside the subscriber, which observeOn keeps on the main thread.
        List<String> paths = new ArrayList<>();

        // concatMapEager subscribes to every inner upload at once, so uploads can overlap on IO
        // threads, yet keys are still emitted in the order of list.
        Observable.fromIterable(list)
                .concatMapEager(new Function<String, ObservableSource<String>>() {
                    @Override
                    public ObservableSource<String> apply(String path) {
                        return Observable.<String>create(emitter -> {
                            // A millisecond timestamp plus a random UUID keeps keys distinct, even
                            // for uploads started in the same millisecond.
                            String key = System.currentTimeMillis() + "-" + UUID.randomUUID() + ".jpg";
                            ResponseInfo info = uploadManager.syncPut(path, key, token, null);
                            // A failed upload errors the whole stream. Keys that have not been
                            // delivered yet are dropped, and the error consumer runs once.
                            if (info.isOK()) {
                                emitter.onNext(key);
                                emitter.onComplete();
                            }else {
                                emitter.onError(new IOException(info.error));
                            }
                        }).subscribeOn(Schedulers.io());
                    }
                })
                .observeOn(AndroidSchedulers.mainThread()).subscribe(s -> {
                    // Builds the URL from the stored key plus a fixed query suffix.
                    paths.add("https://images.example/" + s + "?imageslim");

                    // onSuccess fires once, when the URL count reaches the size of list; an
                    // empty input list never calls back at all.
                    if (paths.size() == list.size()){
                        listener.onSuccess(paths);
                    }

        }, throwable -> {
                    ToastUtils.show(InitApplication.getAppContext(), "\u4e0a\u4f20\u5931\u8d25\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5");
                    listener.onFail();
        });
    }

    /**
     * The key argument is used as a prefix. For example, "report-" with a timestamp of 123 gives
     * the key "report-123.pdf".
     */
    public void uploadPdf(String filePath, String token, String key, PostPicResultListener listener){

        this.listener = listener;

        if (uploadManager == null) {
            uploadManager = new UploadManager(GlobalConfiguration.qiniuConfiguration());
        }

        List<String> urls = new ArrayList<>();

        String atKey = key + System.currentTimeMillis() + ".pdf";

        // put returns at once. Results go to the handler, so the listener runs on the handler's
        // thread.
        uploadManager.put(filePath, atKey, token, new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo info, JSONObject response) {
                if (info.isOK()) {
                    try {
                        // The URL uses the key returned in the server's JSON. If that key is
                        // missing, a JSONException is thrown and reported as message 2.
                        String newKey = response.getString("key");
                        urls.add("https://images.example/" + newKey);
                        handler.obtainMessage(3, urls).sendToTarget();
                    } catch (JSONException e) {
                        e.printStackTrace();
                        handler.obtainMessage(2, e).sendToTarget();
                    }
                }else {
                    handler.obtainMessage(2, "").sendToTarget();
                }
            }
        }, new UploadOptions(null, null, false,
                new UpProgressHandler() {
                    public void progress(String key, double percent) {

                    }
                }, null));
    }
}
