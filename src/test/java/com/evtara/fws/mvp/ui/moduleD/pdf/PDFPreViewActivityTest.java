/*
 * Checks that PDFPreViewActivity downloads a PDF from a URL, caches it and renders it. serve puts
 * bytes on the stub server through its upload-token and form-upload endpoints and returns the
 * download URL. The test opens the viewer on that URL and checks the page count, cached file and
 * current page. A second upload with the same file name under another path checks that the new
 * file is shown.
 */
package com.evtara.fws.mvp.ui.moduleD.pdf;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;

import com.evtara.fws.StubServerRule;
import com.google.gson.JsonParser;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/** 预览服务端上的 PDF（下载到缓存后显示） */
@RunWith(RobolectricTestRunner.class)
public class PDFPreViewActivityTest {
    @Rule
    public StubServerRule server = new StubServerRule(PDFSearchActivityTest.SEED);

    /** 经七牛表单上传把文件放到服务端，返回它的下载地址 */
    String serve(String key, byte[] content) throws Exception {
        OkHttpClient http = new OkHttpClient();
        String base = "http://127.0.0.1:" + server.port + "/";
        // The token request carries an Authorization header built from a login token, and the
        // token is read from data.token in the JSON reply.
        String token = JsonParser.parseString(http.newCall(new Request.Builder().url(base + "c1/files/token")
                .header("Authorization", "id:ip:" + server.login("13800000001") + ":sign").build()).execute().body().string())
                .getAsJsonObject().getAsJsonObject("data").get("token").getAsString();
        http.newCall(new Request.Builder().url(base).post(new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("token", token).addFormDataPart("key", key)
                .addFormDataPart("file", "f.pdf", RequestBody.create(content, null)).build()).build()).execute().close();
        // The key doubles as the download path, so multi/pdf/invoice.pdf is fetched from base plus
        // that key.
        return base + key;
    }

    @Test
    public void pdfFromServerIsDownloadedAndShown() throws Exception {
        byte[] pdf = PDFSearchActivityTest.pdfBytes(3);
        String url = serve("multi/pdf/invoice.pdf", pdf);
        PDFPreViewActivity a = Robolectric.buildActivity(PDFPreViewActivity.class, new Intent().putExtra("pdfUrl", url)).setup().get();
        // A page count of 3 and a closed latest dialog are both required, so the wait also covers
        // that dialog.
        StubServerRule.await(() -> a.mPdfView.getPageCount() == 3 && !ShadowDialog.getLatestDialog().isShowing());
        // The cache file is named after the URL's last segment, so both URLs in this test map to
        // the same invoice.pdf.
        assertArrayEquals(pdf, Files.readAllBytes(new File(a.getExternalFilesDir(""), "PDFViewCache/invoice.pdf").toPath()));
        assertEquals(0, a.mPdfView.getCurrentPage());
        assertFalse(a.mPdfView.isRecycled());

        // 另一地址的同名文件：显示新下载的文件，而非缓存里的旧文件
        String other = serve("other/pdf/invoice.pdf", PDFSearchActivityTest.pdfBytes(2));
        PDFPreViewActivity b = Robolectric.buildActivity(PDFPreViewActivity.class, new Intent().putExtra("pdfUrl", other)).setup().get();
        // Two pages means the new download is shown, not the cached three-page file.
        StubServerRule.await(() -> b.mPdfView.getPageCount() == 2);
    }
}
