/*
 * Encodes UTF-8 text as Base64 with '-' and '_' in place of '+' and '/', keeps the padding and
 * adds no line breaks.
 */
package com.evtara.fws.util.des3;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * URL安全的Base64（七牛水印参数使用）
 */
public class UrlSafeBase64Utils {

    public static String encode(String text) {
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.URL_SAFE | Base64.NO_WRAP);
    }
}
