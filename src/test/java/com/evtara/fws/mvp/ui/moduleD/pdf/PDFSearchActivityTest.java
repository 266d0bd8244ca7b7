/*
 * Robolectric tests for choosing a PDF on the device and uploading it as a service invoice, run
 * against a StubServerRule server seeded with one user, one shop and service S1. device() gives
 * the test an external storage directory, registers the in-memory MediaFiles provider under the
 * "media" authority, maps the pdf extension and logs in. file() writes bytes to that storage and
 * inserts a matching row into the provider, so the activity's media query finds it, and the
 * Scanner shadow finishes each scan at once. One test follows the whole path from the service
 * detail's add button, through the picker result, to a server upload whose stored bytes must equal
 * the chosen file; the other checks the prompt shown when all-files access is refused.
 */
package com.evtara.fws.mvp.ui.moduleD.pdf;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.os.Process;
import android.provider.MediaStore;
import android.provider.Settings;
import android.widget.TextView;

import com.evtara.fws.R;
import com.evtara.fws.StubServerRule;
import com.evtara.fws.Ui;
import com.evtara.fws.mvp.ui.moduleD.ServiceDetailActivity;
import com.google.gson.JsonArray;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMimeTypeMap;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** 从设备的 PDF 中选一个作服务发票上传；无文件管理权限时去开启 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PDFSearchActivityTest.Scanner.class)
public class PDFSearchActivityTest {
    /**
     * Written with single quotes for readability; replace turns them into double quotes so the
     * text is valid JSON.
     */
    static final String SEED = ("{'users':[{'userId':1,'mobile':'13800000001','shops':[1],'shopId':1}],'shops':[{'id':1}],"
            + "'services':[{'serviceId':'S1','shopId':1,'serviceType':4,'servicStatus':2}]}").replace('\'', '"');

    /**
     * An instance field, so JUnit 4 builds a new rule, seeded from SEED, for each test method.
     */
    @Rule
    public StubServerRule server = new StubServerRule(SEED);

    /** 媒体扫描：扫完即回调（设备上由系统完成） */
    @Implements(MediaScannerConnection.class)
    public static class Scanner {
        @Implementation
        protected static void scanFile(Context context, String[] paths, String[] types, MediaScannerConnection.OnScanCompletedListener callback) {
            // Each path's callback runs synchronously with a null Uri, so code that waits for a
            // scan continues inside the same call.
            for (String path : paths) callback.onScanCompleted(path, null);
        }
    }

    /** 设备的媒体库：MediaStore 的 Files 表 */
    public static class MediaFiles extends ContentProvider {
        SQLiteDatabase db;

        @Override
        public boolean onCreate() {
            // create(null) opens an in-memory database, and device() registers a fresh provider
            // before each test, so each test starts with an empty table.
            db = SQLiteDatabase.create(null);
            // The columns use MediaStore's file column names, so a projection, selection or sort
            // written for MediaStore runs unchanged here.
            db.execSQL("CREATE TABLE files (_id INTEGER PRIMARY KEY, _data TEXT, mime_type TEXT, _size INTEGER, date_modified INTEGER, date_added INTEGER)");
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // The Uri is ignored: every Uri under this authority reads the one files table.
            return db.query("files", projection, selection, args, null, null, sort);
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // The new row id from db.insert is appended to the given Uri; a failed insert returns
            // -1, which ends up in the Uri rather than raising an exception.
            return Uri.withAppendedPath(uri, "" + db.insert("files", null, values));
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        /**
         * Deletes and updates change nothing and report zero rows.
         */
        @Override
        public int delete(Uri uri, String s, String[] a) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues v, String s, String[] a) {
            return 0;
        }
    }

    /** 一个小的真实 PDF（pages 页） */
    static byte[] pdfBytes(int pages) {
        // kids lists the page references and objs holds the page objects, numbered from 3 because
        // objects 1 and 2 are the catalog and the page tree; for pages = 2, kids is "3 0 R 4 0 R "
        // and Count is 2.
        StringBuilder kids = new StringBuilder(), objs = new StringBuilder();
        for (int i = 0; i < pages; i++) {
            kids.append(3 + i).append(" 0 R ");
            objs.append(3 + i).append(" 0 obj\n<< /Type /Page /Parent 2 0 R >>\nendobj\n");
        }
        // ISO_8859_1 maps each char to exactly one byte, so the output bytes match the text one to
        // one.
        return ("%PDF-1.4\n1 0 obj\n<< /Type /Catalog /Pages 2 0 R >>\nendobj\n2 0 obj\n<< /Type /Pages /Kids [" + kids
                + "] /Count " + pages + " /MediaBox [0 0 595 842] >>\nendobj\n" + objs + "trailer\n<< /Root 1 0 R >>\n%%EOF\n").getBytes(StandardCharsets.ISO_8859_1);
    }

    /** 外部存储上的文件，登记进媒体库 */
    static File file(String name, byte[] content, String mime) throws Exception {
        // Needs device() to have run first, since both the storage directory and the provider it
        // inserts into come from there.
        File file = new File(Environment.getExternalStorageDirectory(), name);
        Files.write(file.toPath(), content);
        ContentValues row = new ContentValues();
        row.put("_data", file.getPath());
        row.put("mime_type", mime);
        row.put("_size", file.length());
        // lastModified is in milliseconds and MediaStore stores seconds, hence the division by
        // 1000; date_added stays unset.
        row.put("date_modified", file.lastModified() / 1000);
        // "media" is MediaStore's authority, so this insert reaches the MediaFiles provider
        // registered in device().
        RuntimeEnvironment.getApplication().getContentResolver().insert(MediaStore.Files.getContentUri("external"), row);
        return file;
    }

    @Before
    public void device() throws Exception {
        // 设备：外部存储、媒体库、pdf 的 MIME 类型
        org.robolectric.shadows.ShadowEnvironment.addExternalDir("sdcard");
        Robolectric.setupContentProvider(MediaFiles.class, "media");
        ShadowMimeTypeMap mimes = shadowOf(android.webkit.MimeTypeMap.getSingleton());
        mimes.addExtensionMimeTypeMapping("pdf", "application/pdf");
        Ui.loggedIn(server.login("13800000001"));
        // qiniuToken is static and outlives a test; clearing it makes the first test's wait depend
        // on a token fetched by its own detail activity.
        ServiceDetailActivity.qiniuToken = null;
    }

    PDFSearchActivity search(Intent intent) {
        PDFSearchActivity a = Robolectric.buildActivity(PDFSearchActivity.class, intent).setup().get();
        // The adapter is only assigned once the activity has its file list, so callers can read
        // adapter data straight away.
        StubServerRule.await(() -> a.adapter != null);
        return a;
    }

    @Test
    public void pickedPdfIsUploadedAsInvoice() throws Exception {
        File invoice = file("invoice.pdf", pdfBytes(2), "application/pdf");
        file("notes.pdf", pdfBytes(1), "application/pdf");
        // The JPEG is registered next to two PDFs; the later size check of 2 shows the search
        // keeps only PDF rows.
        file("photo.jpg", new byte[]{1, 2, 3}, "image/jpeg");
        ServiceDetailActivity detail = Robolectric.buildActivity(ServiceDetailActivity.class,
                new Intent().putExtra("serviceId", "S1").putExtra("statusType", 0)).setup().get();
        // Waits for both the service status and the upload token, which the upload at the end
        // needs.
        StubServerRule.await(() -> detail.status == 2 && ServiceDetailActivity.qiniuToken != null);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_EXTERNAL_STORAGE");
        Ui.click(detail.mRecycler3.findViewById(R.id.pic_add));
        Ui.click(ShadowDialog.getLatestDialog().findViewById(R.id.btn1));
        org.robolectric.shadows.ShadowActivity.IntentForResult pick = shadowOf(detail).getNextStartedActivityForResult();
        // The dialog's btn1 starts the picker for a result with request code 101, the code later
        // passed back through receiveResult.
        assertEquals(101, pick.requestCode);

        // The activity is started with the exact intent the detail page sent, so it sees the same
        // extras.
        PDFSearchActivity a = search(pick.intent);
        assertEquals(2, a.adapter.getData().size());
        Ui.click(a.mRvPdf.getLayoutManager().findViewByPosition(0));
        assertEquals(invoice.getPath(), a.selectedPath);
        // The row shows only the file name, while selectedPath holds the full path.
        assertEquals("invoice.pdf", ((TextView) a.mRvPdf.getLayoutManager().findViewByPosition(0).findViewById(R.id.tvName)).getText().toString());
        Ui.click(a.findViewById(R.id.tvSave));
        assertTrue(a.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());

        // The picker's result intent is delivered to the detail activity as the system would,
        // which starts the upload.
        shadowOf(detail).receiveResult(pick.intent, Activity.RESULT_OK, shadowOf(a).getResultIntent());
        StubServerRule.await(() -> server.server.state().getAsJsonArray("services").get(0).getAsJsonObject().has("serviceInvoice"));
        JsonArray urls = server.server.state().getAsJsonArray("services").get(0).getAsJsonObject().getAsJsonArray("serviceInvoice");
        // Stripping the image host leaves the storage key, which must sit under multi/pdf/ and end
        // in .pdf.
        String key = urls.get(0).getAsString().replace("https://images.example/", "");
        assertTrue(key, key.startsWith("multi/pdf/") && key.endsWith(".pdf"));
        assertArrayEquals(Files.readAllBytes(invoice.toPath()), server.server.file(key));
    }

    @Test
    public void withoutAllFilesAccessAsksToOpenIt() {
        Context app = RuntimeEnvironment.getApplication();
        // Sets the MANAGE_EXTERNAL_STORAGE app op to errored for this app's uid and package, so
        // the activity sees all-files access as refused.
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ERRORED);
        // Built directly rather than through search(), which would wait for an adapter.
        PDFSearchActivity a = Robolectric.buildActivity(PDFSearchActivity.class).setup().get();
        android.app.Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("查找本地pdf文件需要文件管理权限\n是否前往开启?", ((TextView) ask.findViewById(R.id.tv_msg)).getText().toString());
        Ui.click(ask.findViewById(R.id.btnConfirm));
        assertEquals(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION, shadowOf(a).getNextStartedActivity().getAction());
        assertTrue(a.isFinishing());
    }
}
