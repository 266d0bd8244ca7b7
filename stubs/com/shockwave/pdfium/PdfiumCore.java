// Stand-in for pdfium-android's PdfiumCore (com.shockwave.pdfium), the native engine under the served PDF viewer (its libraries are built for Android only): reads the page count and page box from the file; draws no page (a renderer).
package com.shockwave.pdfium;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.ParcelFileDescriptor;

import com.shockwave.pdfium.util.Size;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PdfiumCore {
    private static final Pattern PAGE = Pattern.compile("/Type\\s*/Page(?![A-Za-z])");
    private static final Pattern MEDIA_BOX = Pattern.compile("/MediaBox\\s*\\[\\s*([-\\d.]+)\\s+([-\\d.]+)\\s+([-\\d.]+)\\s+([-\\d.]+)");
    /** 每个文档：页数、页宽、页高（点） */
    private final Map<PdfDocument, float[]> documents = new WeakHashMap<>();
    private final int mCurrentDpi;

    public PdfiumCore(Context context) {
        mCurrentDpi = context.getResources().getDisplayMetrics().densityDpi;
    }

    /**
     * The password is ignored, whereas pdfium uses it to open encrypted files.
     */
    public PdfDocument newDocument(ParcelFileDescriptor fd, String password) throws IOException {
        // 文件描述符归 ParcelFileDescriptor 所有，由 closeDocument 关闭
        InputStream in = new FileInputStream(fd.getFileDescriptor());
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        String text = new String(out.toByteArray(), StandardCharsets.ISO_8859_1);
        if (!text.startsWith("%PDF-")) throw new IOException("File not in PDF format or corrupted.");
        int pages = 0;
        // Counts page objects in the raw bytes, so pages inside compressed object streams are
        // missed, unlike pdfium's real count.
        for (Matcher m = PAGE.matcher(text); m.find(); ) pages++;
        Matcher box = MEDIA_BOX.matcher(text);
        float width = 612, height = 792;
        if (box.find()) {
            width = Float.parseFloat(box.group(3)) - Float.parseFloat(box.group(1));
            height = Float.parseFloat(box.group(4)) - Float.parseFloat(box.group(2));
        }
        PdfDocument document = new PdfDocument();
        document.parcelFileDescriptor = fd;
        documents.put(document, new float[]{pages, width, height});
        return document;
    }

    public int getPageCount(PdfDocument doc) {
        return (int) documents.get(doc)[0];
    }

    /** 页面像素尺寸（按屏幕 dpi） */
    public Size getPageSize(PdfDocument doc, int index) {
        // The index is ignored: every page gets the first MediaBox found, where pdfium gives each
        // page its own size.
        float[] info = documents.get(doc);
        return new Size((int) (info[1] * mCurrentDpi / 72), (int) (info[2] * mCurrentDpi / 72));
    }

    public long openPage(PdfDocument doc, int pageIndex) {
        doc.mNativePagesPtr.put(pageIndex, (long) pageIndex);
        return pageIndex;
    }

    /** 不绘制页面内容，只给白底 */
    public void renderPageBitmap(PdfDocument doc, Bitmap bitmap, int pageIndex, int startX, int startY,
                                 int drawSizeX, int drawSizeY, boolean renderAnnot) {
        bitmap.eraseColor(Color.WHITE);
    }

    public void closeDocument(PdfDocument doc) {
        documents.remove(doc);
        doc.mNativePagesPtr.clear();
        try {
            if (doc.parcelFileDescriptor != null) doc.parcelFileDescriptor.close();
        } catch (IOException ignored) {
        }
        doc.parcelFileDescriptor = null;
    }
}
