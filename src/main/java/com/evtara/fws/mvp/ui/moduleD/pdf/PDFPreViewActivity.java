/*
 * Shows a PDF full screen, taking its source from the "pdfUrl" intent extra. initData passes that
 * string to loadFromUrl, which either downloads a URL into a PDFViewCache folder or uses the
 * string as a file path; both routes end in showPdf. showPdf opens a wait dialog and hands the
 * file to the PDFView. The dialog is closed in loadComplete once the document has loaded, or in
 * onStop when the screen leaves view. mPdfView must already be bound by
 * PDFPreViewActivity_ViewBinding before showPdf runs.
 */
package com.evtara.fws.mvp.ui.moduleD.pdf;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.kongzue.dialog.v3.TipDialog;
import com.kongzue.dialog.v3.WaitDialog;
import com.evtara.fws.R;
import com.evtara.fws.util.DownloadUtil;
import com.evtara.fws.util.TTUtil;
import com.evtara.fws.util.ToastUtils;

import java.io.File;

public class PDFPreViewActivity extends BaseActivity implements OnLoadCompleteListener, OnPageChangeListener {

    public PDFView mPdfView;
    public String pdfUrl;

    /**
     * Static entry used from the download callback; it only forwards to showPdf.
     */
    public static void openPdf(PDFPreViewActivity activity, File file) {
        activity.showPdf(file);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.layout_activity_pdfpreview;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        Intent intent = getIntent();
        if (intent != null) {
            pdfUrl = intent.getStringExtra("pdfUrl");
            intent.getBooleanExtra("local", false);
        }
        loadFromUrl(pdfUrl);
    }

    @Override
    public void loadComplete(int i) {
        TipDialog.dismiss();
    }

    @Override
    public void onPageChanged(int i, int j) {
    }

    public void loadFromUrl(String url) {
        // A missing or empty extra leaves the viewer blank and shows no dialog.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        String path;
        // Below API 29 the cache folder sits at the root of shared external storage; from 29 on it
        // goes under the directory returned by getExternalFilesDir("").
        if (Build.VERSION.SDK_INT < 29) {
            path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/PDFViewCache/";
        } else {
            path = getExternalFilesDir("").getAbsolutePath() + "/PDFViewCache/";
        }
        // URLs are downloaded each time, since a cached copy is found only by its file name and
        // another URL can end in the same name. Anything that is not a URL is treated as a local
        // file path.
        if (TTUtil.isUrl(url)) {
            DownloadUtil.getInstance().download(url, path, new DownloadUtil.OnDownloadListener() {

                @Override
                public void onDownloading(int progress) {

                }

                @Override
                public void onDownloadSuccess(File file) {
                    // Download callbacks are moved onto the UI thread with runOnUiThread before
                    // they touch the view or show a toast.
                    runOnUiThread(() -> PDFPreViewActivity.openPdf(PDFPreViewActivity.this, file));
                }

                @Override
                public void onDownloadFailed() {
                    runOnUiThread(() -> ToastUtils.show(PDFPreViewActivity.this, "加载失败"));
                }
            });
        } else showPdf(new File(url));
    }

    @Override
    public void onStop() {
        super.onStop();
        TipDialog.dismiss();
    }

    public final void showPdf(File file) {
        WaitDialog.show(PDFPreViewActivity.this, "加载中...");
        try {
            // Both listeners are this activity: loadComplete closes the dialog shown just above,
            // while onPageChanged does nothing. Exceptions from the builder are only printed.
            mPdfView.fromFile(file)//设置pdf文件
                    .defaultPage(0)
                    .onPageChange((OnPageChangeListener) this)//设置翻页监听
                    .swipeHorizontal(false)
                    .enableAnnotationRendering(true)
                    .onLoad((OnLoadCompleteListener) this)//设置加载监听
                    .scrollHandle(new DefaultScrollHandle(this))//设置滚动条
                    .spacing(10)
                    .load();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
    }
}
