/*
 * Tests SMS-code login in LoginActivity against four seeded users, plus one unknown mobile.
 * requestCode() types a mobile, taps get-code and waits until the server has recorded a code and a
 * Snackbar shows. The tests cover the code request and its countdown, the screen opened for each
 * auth status along with the saved login flags, and the input checks that stop a request.
 * Snackbars appear and leave on the main looper's clock, so the tests advance it between steps.
 */
package com.evtara.fws.mvp.ui.start;

import static com.evtara.fws.Ui.click;
import static com.evtara.fws.Ui.snackbar;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.evtara.fws.StubServerRule;
import com.evtara.fws.mvp.ui.MainActivity;
import com.evtara.fws.mvp.ui.MainCheerActivity;
import com.evtara.fws.util.SpManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** 手机号 + 短信验证码登录，按认证状态进入下一页；输入检查 */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    /**
     * The shops have authStatus 1, 2, 3 and 3; shop 4 differs from shop 3 only in having
     * serviceType 1 instead of 2.
     */
    @Rule
    public StubServerRule server = new StubServerRule("{\"users\":["
            + "{\"userId\":1,\"mobile\":\"13800000011\",\"shops\":[1],\"shopId\":1},"
            + "{\"userId\":2,\"mobile\":\"13800000012\",\"shops\":[2],\"shopId\":2},"
            + "{\"userId\":3,\"mobile\":\"13800000013\",\"shops\":[3],\"shopId\":3},"
            + "{\"userId\":4,\"mobile\":\"13800000014\",\"shops\":[4],\"shopId\":4}],\"shops\":["
            + "{\"id\":1,\"ownerId\":1,\"name\":\"待认证店\",\"authStatus\":1,\"serviceType\":2},"
            + "{\"id\":2,\"ownerId\":2,\"name\":\"审核中店\",\"authStatus\":2,\"serviceType\":2},"
            + "{\"id\":3,\"ownerId\":3,\"name\":\"洗车店\",\"authStatus\":3,\"serviceType\":2},"
            + "{\"id\":4,\"ownerId\":4,\"name\":\"加油站\",\"authStatus\":3,\"serviceType\":1}]}");

    private LoginActivity requestCode(String mobile) {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        activity.mEtPhoneNumber.setText(mobile);
        click(activity.mTvGetCode);
        // Both conditions are awaited because the code is recorded on the server and the Snackbar
        // shown in the app at different times.
        StubServerRule.await(() -> server.server.lastCode(mobile) != null && snackbar(activity) != null);
        return activity;
    }

    /** 前一条 Snackbar 收起、下一条显示都要让时钟走 */
    private static void settle() {
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    @Test
    public void requestingCodeSendsItAndCountsDown() {
        LoginActivity activity = requestCode("13800000011");
        // The verification POST must be the first request recorded, with the mobile as the first
        // field of its JSON body.
        assertTrue(server.server.requests().get(0).startsWith("POST /c1/user/verification {\"mobile\":\"13800000011\""));
        assertEquals("验证码已发送", snackbar(activity));
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        // 300 ms after the request the button shows 59s and stays unclickable during the
        // countdown.
        assertEquals("59s", activity.mTvGetCode.getText().toString());
        assertTrue(!activity.mTvGetCode.isClickable());
    }

    @Test
    public void loginOpensTheScreenOfTheAuthStatus() {
        // Each row holds the mobile, the class expected to start and the expected IS_LOGIN_ value;
        // 13800000010 is not seeded, so it logs in with auth status 0.
        String[][] routes = {
                {"13800000010", ClaimShopActivity.class.getName(), "false"},     // 新用户：认证状态 0
                {"13800000011", CertificationActivity.class.getName(), "false"},
                {"13800000012", StatusActivity.class.getName(), "false"},
                {"13800000013", MainActivity.class.getName(), "true"},
                {"13800000014", MainCheerActivity.class.getName(), "true"}};  // 加油站
        for (String[] route : routes) {
            LoginActivity activity = requestCode(route[0]);
            // Types the code the server recorded for this mobile, and the check box accepts the
            // agreement.
            activity.mEtInputCode.setText(server.server.lastCode(route[0]));
            activity.mBtnCheck.setChecked(true);
            click(activity.mBtnLogin);
            StubServerRule.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
            Intent next = shadowOf(activity).getNextStartedActivity();
            assertEquals(route[0], route[1], next.getComponent().getClassName());
            SpManager sp = SpManager.getInstance(RuntimeEnvironment.getApplication());
            // The default is the opposite of the expected value, so a missing key fails the
            // assertion instead of passing by default.
            assertEquals(route[0], Boolean.valueOf(route[2]), sp.get("IS_LOGIN_", !Boolean.valueOf(route[2])));
            assertEquals(route[0], sp.get("USER_MOBILE", ""));
            if (route[1].equals(StatusActivity.class.getName())) {
                assertTrue(next.getBooleanExtra("isCheck", false));
            }
            // 这一页的 Snackbar 到时消失，下一页的才能显示
            ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        }
    }

    @Test
    public void inputChecksShowTheirMessages() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(activity.mTvGetCode);
        settle();
        assertEquals("请输入手机号", snackbar(activity));
        // Ten digits: a mobile of the wrong length.
        activity.mEtPhoneNumber.setText("1380000001");
        click(activity.mBtnLogin);
        settle();
        assertEquals("请输入正确的手机号", snackbar(activity));
        activity.mEtPhoneNumber.setText("13800000011");
        click(activity.mBtnLogin);
        settle();
        assertEquals("请输入验证码", snackbar(activity));
        activity.mEtInputCode.setText("123456");
        click(activity.mBtnLogin);
        settle();
        // The agreement box is checked last, after phone and code pass.
        assertEquals("请先阅读并同意服务协议", snackbar(activity));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // No check sent anything to the server.
        assertTrue(server.server.requests().isEmpty());
    }
}
