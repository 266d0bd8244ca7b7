// Stand-in for the e-sign SDK's JS bridge (com.belretra.esignsdk.h5.jsbridge): loads the bridge script from the app's assets into the page.
package com.belretra.esignsdk.h5.jsbridge;

import android.webkit.WebView;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public class BridgeUtil {
    /** 读取 assets 中的脚本并注入页面；脚本不存在则不注入。 */
    public static void webViewLoadLocalJs(WebView view, String path) {
        if (view == null) {
            return;
        }
        try (InputStream in = view.getContext().getAssets().open(path)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            view.loadUrl("javascript:" + new String(out.toByteArray(), StandardCharsets.UTF_8));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
