/*
 * Checks the mine page against seeded server data: the name, the masked mobile, the balance, the
 * order badge, the audit-status dialog and the avatar upload. Its static helpers openMine, click,
 * clickOpens and codeWithToken are reused by other tests in this package. openMine writes the
 * login keys, starts MainActivity, switches to the fourth tab and waits for MineFrag to load.
 */
package com.evtara.fws.mvp.ui.moduleD;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.evtara.fws.R;
import com.evtara.fws.StubServerRule;
import com.evtara.fws.mvp.ui.MainActivity;
import com.evtara.fws.util.AntiShake.AntiShake;
import com.evtara.fws.util.AntiShake.LimitQueue;
import com.evtara.fws.util.SpManager;
import com.evtara.fws.util.ToastUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;

/** “我的”页的资料、余额、订单角标，以及更换头像 */
@RunWith(RobolectricTestRunner.class)
public class MineFragTest {
    /**
     * One owner on shop 1 with three services in different servicStatus values, and
     * fws_android_audit_status set to 1 for the audit dialog test.
     */
    public static final String SEED = "{\"users\":[{\"userId\":1,\"mobile\":\"13800000001\",\"name\":\"张店长\",\"avatar\":\"\",\"shops\":[1],\"shopId\":1}],"
            + "\"shops\":[{\"id\":1,\"ownerId\":1,\"name\":\"示例店\",\"authStatus\":3,\"serviceType\":2,\"withdrawBalance\":300.0,\"noWithdrawBalance\":50.5}],"
            + "\"services\":[{\"serviceId\":\"S1\",\"shopId\":1,\"servicStatus\":0},{\"serviceId\":\"S2\",\"shopId\":1,\"servicStatus\":6},"
            + "{\"serviceId\":\"S3\",\"shopId\":1,\"servicStatus\":3}],\"params\":{\"fws_android_audit_status\":1}}";
    @Rule
    public StubServerRule server = new StubServerRule(SEED);

    private MainActivity main;
    private MineFrag mine;

    /** 已登录（存入 LoginActivity.loginResult 存的键）后从首页切到“我的”，等资料加载完 */
    public static MainActivity openMine(StubServerRule server, String mobile) throws Exception {
        // A new 20-entry click queue and a null toast keep earlier clicks and toasts out of this
        // test.
        AntiShake.clickQueue = new LimitQueue<>(20);
        ToastUtils.toast = null;
        SpManager sp = SpManager.getInstance(RuntimeEnvironment.getApplication());
        sp.put("IS_LOGIN_", true);
        sp.put("none", server.login(mobile));
        sp.put("USER_MOBILE", mobile);
        // Auth status 3 and service type 2 match the seeded shop.
        sp.put("USER_AUTH_STATUS", 3);
        sp.put("USER_SERVICE_TYPE", 2);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // menu4 is the fourth item, held at pager index 3, which is why the MineFrag is fetched as
        // item 3.
        main.mBottomNavigationView.setSelectedItemId(R.id.menu4);
        MineFrag mine = (MineFrag) main.pagerAdapter.getItem(3);
        StubServerRule.await(() -> mine.loaded);
        return main;
    }

    /** 点击（防抖队列清空，以便同一控件再次点击） */
    public static void click(View view) {
        // Replacing the queue rather than clearing it has the same effect: no earlier click is on
        // record.
        AntiShake.clickQueue = new LimitQueue<>(20);
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** 点击并在 from 中取下一个启动的界面 */
    public static Intent clickOpens(Activity from, View view) {
        click(view);
        // Returns null when the click started nothing.
        return shadowOf(from).getNextStartedActivity();
    }

    /** 用该 token 向服务端发 GET，返回答复的 code（"10003" 为 token 已失效） */
    public static String codeWithToken(StubServerRule server, String path, String token) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + server.port + path).openConnection();
        // The token sits between a fixed device prefix and a ":sign" suffix in the Authorization
        // header.
        c.setRequestProperty("Authorization", "device:127.0.0.1:" + token + ":sign");
        String body = new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        return JsonParser.parseString(body).getAsJsonObject().get("code").getAsString();
    }

    @Before
    public void setUp() throws Exception {
        main = openMine(server, "13800000001");
        mine = (MineFrag) main.pagerAdapter.getItem(3);
    }

    @Test
    public void profileBalanceAndBadgeFromServer() {
        // The badge is not set immediately, so the test waits for it before asserting.
        StubServerRule.await(() -> main.lastBadgeCount > 0);
        assertEquals(3, main.mViewpager.getCurrentItem());
        assertEquals("张店长", mine.mTvName.getText().toString());
        // Masking keeps the first three and the last four digits and hides the middle four.
        assertEquals("138****0001", mine.mTvMobile.getText().toString());
        // "350.50" equals the seeded withdrawBalance 300.0 plus noWithdrawBalance 50.5.
        assertEquals("350.50", mine.mTvAmount.getText().toString());
        // 预约数量 2（待服务的两单）经事件 20 到底栏和服务订单行的角标
        assertEquals(2, main.lastBadgeCount);
        assertEquals(2, mine.orderCount);
        // The badge view shares a parent with the service order row.
        assertSame(mine.mLayoutOrder.getParent(), mine.badgeView.getParent());
    }

    @Test
    public void auditStatusOneOffersOnlyThePhoneCall() {
        click(main.findViewById(R.id.mLayoutAuditStatus));
        // Waits for the dialog that has the phone entry, since another dialog may show first.
        StubServerRule.await(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_call_phone) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("呼叫 400-800-1234", ((TextView) dialog.findViewById(R.id.tv_call_phone)).getText().toString());
        // With audit status 1 the other contact entry stays hidden.
        assertEquals(View.GONE, dialog.findViewById(R.id.tv_call_kf).getVisibility());
    }

    @Test
    public void pickedAvatarIsUploadedAndStored() throws Exception {
        // The upload needs this token loaded first.
        StubServerRule.await(() -> mine.qiniuToken != null);
        // A four-byte temp file is used as both the picked image and the compressed image.
        File image = File.createTempFile("avatar", ".jpg");
        Files.write(image.toPath(), new byte[]{1, 2, 3, 4});
        LocalMedia media = new LocalMedia();
        media.setPath(image.getPath());
        media.setCompressed(true);
        media.setCompressPath(image.getPath());
        // Request code 1 with RESULT_OK passes the picked media in as if the picker had returned
        // it.
        mine.onActivityResult(1, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
        JsonObject user = server.server.state().getAsJsonArray("users").get(0).getAsJsonObject();
        StubServerRule.await(() -> user.get("avatar").getAsString().length() > 0);
        String avatar = user.get("avatar").getAsString();
        assertEquals(mine.avatarUrl, avatar);
        // The regex keeps the last path segment before any query, so ".../a/b.jpg?x=1" gives
        // "b.jpg", and the server must hold a file under that name.
        assertNotNull(server.server.file(avatar.replaceAll(".*/([^/?]+).*", "$1")));
    }
}
