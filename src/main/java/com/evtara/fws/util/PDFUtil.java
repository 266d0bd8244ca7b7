/*
 * Helpers for listing files. formatSize turns a byte count into a short label, and toFileInfo
 * copies a file's name, path, size and modified time into a PDFFileInfo.
 */
package com.evtara.fws.util;

import com.evtara.fws.mvp.model.entity.PDFFileInfo;

import java.io.File;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class PDFUtil {

    /**
     * 文件大小，如 512B、1.50KB、2.00MB
     */
    public static String formatSize(long size) {
        DecimalFormat format = new DecimalFormat("0.00");
        // Thresholds are powers of 1024: 1023 gives "1023B", 1536 gives "1.50KB" and 2097152 gives
        // "2.00MB".
        if (size < 1024) {
            return size + "B";
        } else if (size < 1024 * 1024) {
            return format.format(size / 1024.0) + "KB";
        }
        return format.format(size / (1024.0 * 1024)) + "MB";
    }

    public static PDFFileInfo toFileInfo(File file) {
        PDFFileInfo info = new PDFFileInfo();
        info.setFileName(file.getName());
        info.setFilePath(file.getPath());
        info.setFileSize(file.length());
        // The time is formatted as yyyy-MM-dd HH:mm. A missing file has lastModified 0, which
        // gives the epoch in local time.
        info.setTime(new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(file.lastModified())));
        return info;
    }
}
