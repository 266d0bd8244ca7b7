/*
 * Lets the user pick a local PDF. initData triggers a media scan of external storage, after an
 * all-files permission check on API 30 and above, and the scan callback starts a worker thread
 * that queries MediaStore for rows with the PDF MIME type and appends them to fileList. The worker
 * then posts message 1 to the handler, which builds the list on the main thread in setupAdapter.
 * Tapping a row marks it selected and records its path in selectedPath, the row's action views
 * open PDFPreViewActivity, and the save view in the menu returns selectedPath as the "pdfFile"
 * result.
 */
package com.evtara.fws.mvp.ui.moduleD.pdf;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.MimeTypeMap;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.v3.TipDialog;
import com.kongzue.dialog.v3.WaitDialog;
import com.evtara.fws.InitApplication;
import com.evtara.fws.R;
import com.evtara.fws.mvp.model.entity.PDFFileInfo;
import com.evtara.fws.util.AntiShake.AntiShake;
import com.evtara.fws.util.PDFUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Objects;

public class PDFSearchActivity extends BaseActivity {

    public RecyclerView mRvPdf;
    public PDFAdapter adapter;
    public ArrayList<PDFFileInfo> fileList = new ArrayList<>();
    public String selectedPath;

    /**
     * Static forwarders to setupAdapter and to fileList; the latter is read by the attach listener
     * in setupAdapter.
     */
    public static void showFileList(PDFSearchActivity activity) {
        activity.setupAdapter();
    }

    public static ArrayList getFileList(PDFSearchActivity activity) {
        return activity.fileList;
    }

    /**
     * Both buttons finish this activity, and confirm first opens the system screen for granting
     * all-files access, so the user has to open this screen again after granting it.
     */
    @RequiresApi(api = Build.VERSION_CODES.R)
    public final void showPermissionDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.updateDialog);
        View view = View.inflate(PDFSearchActivity.this, R.layout.layout_login_dialog, null);
        builder.setCancelable(true);
        builder.setView(view);
        Dialog alertDialog = builder.create();
        alertDialog.setCanceledOnTouchOutside(true);
        alertDialog.show();
        WindowManager.LayoutParams lp = alertDialog.getWindow().getAttributes();
        // The dialog is four fifths of the screen width, e.g. 864 px on a 1080 px wide screen, and
        // -2 is WRAP_CONTENT for its height.
        lp.width = InitApplication.screenWidth * 4 / 5;
        lp.height = -2;
        alertDialog.getWindow().setAttributes(lp);
        TextView tvMsg = view.findViewById(R.id.tv_msg);
        TextView tvCancel = view.findViewById(R.id.btnCancel);
        TextView tvConfirm = view.findViewById(R.id.btnConfirm);
        tvMsg.setText("查找本地pdf文件需要文件管理权限\n是否前往开启?");
        tvCancel.setOnClickListener(v -> {
            finish();
            alertDialog.dismiss();
        });
        tvConfirm.setOnClickListener(view1 -> {
            startActivity(new Intent(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION));
            finish();
            alertDialog.dismiss();
        });
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            // A back press while loading closes the loading tip.
            WaitDialog.show(PDFSearchActivity.this, "数据加载中...").setOnBackClickListener(() -> {
                TipDialog.dismiss();
                return true;
            });
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.Q) {
                //当前是否进行兼容性存储
                Environment.isExternalStorageLegacy();
            }
            // Only one path is passed, so the completion callback, and with it scanInBackground,
            // fires once for this request.
            MediaScannerConnection.scanFile(PDFSearchActivity.this, new String[]{new File(Environment.getExternalStorageDirectory().toString()).getAbsolutePath()}, new String[]{"application/pdf"}, (path, uri) -> scanInBackground());
        } else {
            // From API 30 on, the scan runs only with all-files access, and it covers the whole
            // storage directory rather than just primary external storage.
            if (Environment.isExternalStorageManager()) {
                WaitDialog.show(PDFSearchActivity.this, "数据加载中...").setOnBackClickListener(() -> {
                    TipDialog.dismiss();
                    return true;
                });
                MediaScannerConnection.scanFile(PDFSearchActivity.this, new String[]{new File(Environment.getStorageDirectory().toString()).getAbsolutePath()}, new String[]{"application/pdf"}, (path, uri) -> scanInBackground());
            } else {
                showPermissionDialog();
            }
        }
    }

    public void getDocumentData() {
        //DATA为文件路径
        String[] projection = new String[]{MediaStore.Files.FileColumns._ID, MediaStore.Files.FileColumns.MIME_TYPE, MediaStore.Files.FileColumns.SIZE, MediaStore.Files.FileColumns.DATE_MODIFIED, MediaStore.Files.FileColumns.DATA};

        String selection = MediaStore.Files.FileColumns.MIME_TYPE + " = ?";
        // The MIME type is looked up for the "pdf" extension and matched exactly against each
        // row's MIME_TYPE.
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension("pdf");

        String[] selectionArgs = new String[]{type};
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            uri = MediaStore.Files.getContentUri(MediaStore.VOLUME_EXTERNAL);
        } else {
            uri = MediaStore.Files.getContentUri("external");
        }
        Cursor cursor;
        ContentResolver contentResolver = getContentResolver();
        // On API 30 and above every matching row is returned in the provider's order; below it the
        // sort clause keeps only the 15 most recently added.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            cursor = contentResolver.query(uri, projection, selection, selectionArgs, null);
        } else {
            cursor = contentResolver.query(uri, projection, selection, selectionArgs, MediaStore.Files.FileColumns.DATE_ADDED + " DESC LIMIT 15");
        }
        int index = 0;
        if (cursor != null) {
            index = cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA);
        }
        if (cursor != null) {
            // Runs on the worker thread from scanInBackground. Each row is appended to fileList,
            // and nothing here clears it, so entries accumulate across calls.
            while (cursor.moveToNext()) {
                String path = cursor.getString(index);
                PDFFileInfo fileInfo = PDFUtil.toFileInfo(new File(path));
                fileList.add(fileInfo);
            }
            cursor.close();
        }
    }

    @SuppressLint("HandlerLeak")
    public Handler handler = new Handler() {
        @SuppressLint("NotifyDataSetChanged")
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                setupAdapter();
            }
        }
    };

    public void getFolderData() {
        //这里获取扫描过的pdf文件
        getDocumentData();
        // Message 1 is sent only after the query has finished, so setupAdapter sees the complete
        // list.
        handler.sendEmptyMessage(1);
    }

    public final void scanInBackground() {
        // Keeps the MediaStore query and file inspection off the main thread.
        new Thread() {
            @Override
            public void run() {
                super.run();
                getFolderData();
            }
        }.start();
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.layout_activity_pdfsearch;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_search, menu);
        MenuItem item = menu.findItem(R.id.action_search);
        TextView tvSave = item.getActionView().findViewById(R.id.tvSave);
        tvSave.setOnClickListener(view -> {
            // Taps that AntiShake reports as repeats are ignored.
            if (AntiShake.isDoubleClick(view.getId())) return;
            // With nothing selected the activity closes without calling setResult, so the caller
            // receives RESULT_CANCELED.
            if (TextUtils.isEmpty(selectedPath)) {
                finish();
            } else {
                Intent intent = new Intent();
                intent.putExtra("pdfFile", selectedPath);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        return true;
    }

    @Override
    public void onStop() {
        super.onStop();
        // Releases all dialogs of the dialog library when the screen stops, so no loading tip
        // outlives it.
        BaseDialog.unloadAllDialog();
    }

    @SuppressLint("NewApi")
    public final void setupAdapter() {
        // The scan can finish after the user has left, and a finishing activity is not rebuilt.
        if (isFinishing()) return;
        // A new adapter and layout manager are set on every call, replacing any earlier ones.
        adapter = new PDFAdapter(null);
        // The parent is passed only so the empty view gets fitting layout params; it is not
        // attached here.
        View view = getLayoutInflater().inflate(R.layout.empty_view, (ViewGroup) mRvPdf.getParent(), false);
        mRvPdf.setLayoutManager(new LinearLayoutManager(this));
        mRvPdf.setAdapter(adapter);
        // Clears every select flag and sets it on the tapped row, e.g. tapping position 2 after
        // position 0 leaves only row 2 selected and selectedPath set to its path. The loop indexes
        // fileList with the adapter position, so the two must stay in the same order.
        adapter.setOnItemClickListener((baseQuickAdapter, view1, position) -> {
            for (int i = 0; i < fileList.size(); i++) {
                if (fileList.get(i).isSelect()) {
                    fileList.get(i).setSelect(false);
                }
                if (i == position) {
                    fileList.get(i).setSelect(true);
                    selectedPath = Objects.requireNonNull(adapter.getItem(position)).getFilePath();
                }
            }
            // notifyDataSetChanged reruns convert on every row, which redraws the select icons.
            baseQuickAdapter.notifyDataSetChanged();
        });
        adapter.setOnItemChildClickListener((baseQuickAdapter, child, position) -> {
            int id = child.getId();
            // Fires for the two views registered in PDFAdapter.convert. The stored path is sent as
            // pdfUrl, which PDFPreViewActivity opens directly as a file unless TTUtil.isUrl
            // accepts it.
            if (id == R.id.tvAction || id == R.id.ivAction) {
                String path = Objects.requireNonNull(adapter.getItem(position)).getFilePath();
                String fileName = Objects.requireNonNull(adapter.getItem(position)).getFileName();
                Intent intent = new Intent(PDFSearchActivity.this, PDFPreViewActivity.class);
                intent.putExtra("title", fileName);
                intent.putExtra("pdfUrl", path);
                intent.putExtra("local", true);
                startActivity(intent);
            }
        });
        // Flags are reset so no row shows as selected in a fresh list; selectedPath is left as it
        // was.
        if (fileList != null && fileList.size() > 0) {
            for (int i = 0; i < fileList.size(); i++) {
                fileList.get(i).setSelect(false);
            }
            adapter.setNewData(fileList);
        } else {
            // With no files the empty view is shown, and its attach event is what closes the
            // loading tip below.
            if (adapter != null) {
                adapter.getData().clear();
                adapter.setEmptyView(view);
                adapter.notifyDataSetChanged();
            }
        }
        // Closes the loading tip once rows actually appear, not when the data is set. size >> 1
        // halves the count, e.g. 10 files gives 5, so rows at positions 0 to 5 qualify.
        mRvPdf.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(@NonNull View view) {
                // With files the call runs once any row up to the middle position attaches, so the
                // first row triggers it. With no files the empty view's row triggers it.
                int dataPosition = mRvPdf.getChildLayoutPosition(view);
                int size = getFileList(PDFSearchActivity.this).size();
                // 列表显示到一半或列表为空时关闭加载提示
                if (size > 0 && dataPosition <= (size >> 1)) {
                    TipDialog.dismiss();
                } else if (size == 0) {
                    TipDialog.dismiss();
                }
            }

            @Override
            public void onChildViewDetachedFromWindow(@NonNull View view) {

            }
        });
    }
}
