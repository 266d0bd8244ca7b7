/*
 * Checks the update prompt raised when a main screen starts. publish writes a version record under
 * key 1 of the server's versions, with a versionCode relative to the installed one and a download
 * URL on the server itself. updateDialog finds a showing dialog by its message text. The tests
 * cover an optional update, a forced one (mode 0) whose dialog stays open, and an equal version
 * that prompts nothing.
 */
package com.evtara.fws.mvp.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.evtara.fws.StubServerRule;
import com.evtara.fws.util.ToastUtils;
import com.evtara.fws.util.update.AppUtil;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** 启动主页时检查更新：服务端版本号更高时弹窗显示新版本与更新内容，确认后到服务端给的地址下载；同版本不弹 */
@RunWith(RobolectricTestRunner.class)
public class UpdateCheckTest {
    @Rule
    public StubServerRule server = new StubServerRule("{\"users\":[],\"shops\":[]}");

    /** 服务端发布的版本（比本机版本号高 ahead） */
    String publish(int ahead) {
        // The download points at the server itself, so fetching it is logged by requests().
        String url = "http://127.0.0.1:" + server.port + "/fws-1.0.1.apk";
        JsonObject info = new JsonObject();
        // ahead 1 makes the server one version newer; ahead 0 makes the two versions equal.
        info.addProperty("versionCode", AppUtil.getVersionCode(RuntimeEnvironment.getApplication()) + ahead);
        info.addProperty("version", "1.0.1");
        info.addProperty("updateContent", "修复若干问题");
        info.addProperty("mode", 1);
        info.addProperty("download", url);
        JsonObject versions = new JsonObject();
        versions.add("1", info);
        server.server.state().add("versions", versions);
        ToastUtils.toast = null;
        return url;
    }

    static Dialog updateDialog() {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            TextView message = d.findViewById(android.R.id.message);
            // getShownDialogs keeps dialogs that were later dismissed, so isShowing filters them
            // out; the match is on the update text that publish wrote.
            if (d.isShowing() && message != null && message.getText().toString().equals("修复若干问题")) return d;
        }
        return null;
    }

    @Test
    public void newerServerVersionOffersTheUpdateAndDownloadsIt() {
        String url = publish(1);
        Robolectric.buildActivity(MainActivity.class).setup();
        StubServerRule.await(() -> updateDialog() != null);
        AlertDialog dialog = (AlertDialog) updateDialog();
        assertEquals("发现新版本 1.0.1", ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Cutting from /fws leaves only the path, so the expected entry is GET /fws-1.0.1.apk.
        StubServerRule.await(() -> server.server.requests().contains("GET " + url.substring(url.indexOf("/fws"))));
    }

    /** 强制更新（mode 0）：点立即更新开始下载，弹窗不关，旧版本用不下去 */
    @Test
    public void forcedUpdateStaysOpenAfterTappingUpdate() {
        String url = publish(1);
        // Changed in server state before the activity is built, so the first version response
        // already carries mode 0.
        server.server.state().getAsJsonObject("versions").getAsJsonObject("1").addProperty("mode", 0);
        Robolectric.buildActivity(MainActivity.class).setup();
        StubServerRule.await(() -> updateDialog() != null);
        AlertDialog dialog = (AlertDialog) updateDialog();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Lets any dismiss the click posted run before isShowing is checked.
        ShadowLooper.idleMainLooper();
        assertTrue(dialog.isShowing());
        StubServerRule.await(() -> server.server.requests().contains("GET " + url.substring(url.indexOf("/fws"))));
    }

    @Test
    public void sameVersionOffersNothing() {
        publish(0);
        Robolectric.buildActivity(MainCheerActivity.class).setup();
        StubServerRule.await(() -> server.server.requests().stream().anyMatch(r -> r.startsWith("GET /c1/version/1/")));
        // After the version request is seen, the test idles about 500 ms more so that a late
        // response could still raise a dialog before its absence is asserted.
        long until = System.currentTimeMillis() + 500;
        StubServerRule.await(() -> System.currentTimeMillis() > until);
        assertNull(updateDialog());
        assertFalse(server.server.requests().stream().anyMatch(r -> r.contains("fws-1.0.1.apk")));
    }
}
