/*
 * Drives the phone-change flow of ModifyPhoneActivity against a seeded stub server. setUp logs in
 * on the Mine page and builds the activity from the intent its account row starts. Each test then
 * uses verify, which types a number, requests a code and confirms. The main test verifies the old
 * number, waits for the title to switch, and verifies the new one. It then checks the server's
 * user record, the stored login flag and the next screen; the other test checks the refusals that
 * happen before any request.
 */
package com.evtara.fws.mvp.ui.moduleD;

import static com.evtara.fws.mvp.ui.moduleD.MineFragTest.click;
import static com.evtara.fws.mvp.ui.moduleD.MineFragTest.clickOpens;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.evtara.fws.R;
import com.evtara.fws.StubServerRule;
import com.evtara.fws.mvp.ui.MainActivity;
import com.evtara.fws.mvp.ui.start.LoginActivity;
import com.evtara.fws.util.SpManager;
import com.evtara.fws.util.ToastUtils;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** 先验证原手机号、再验证新手机号，换绑后回到登录页 */
@RunWith(RobolectricTestRunner.class)
public class ModifyPhoneActivityTest {
    @Rule
    public StubServerRule server = new StubServerRule(MineFragTest.SEED);

    private ModifyPhoneActivity modify;

    @Before
    public void setUp() throws Exception {
        MainActivity main = MineFragTest.openMine(server, "13800000001");
        // Building from the intent the click produced keeps whatever extras the Mine page puts on
        // it.
        Intent intent = clickOpens(main, main.findViewById(R.id.mLayoutMyAccounts));
        modify = Robolectric.buildActivity(ModifyPhoneActivity.class, intent).setup().get();
    }

    /** 输入手机号、取验证码、填入收到的验证码（code 为空时）并确认 */
    private void verify(String phone, String code) {
        modify.mEtPhoneNumber.setText(phone);
        // Both toast records are cleared before the click so the awaited sent message cannot be
        // left over from an earlier verify call.
        ShadowToast.reset();
        ToastUtils.toast = null;
        click(modify.mTvGetCode);
        StubServerRule.await(() -> "验证码已发送，请注意查收".equals(ShadowToast.getTextOfLatestToast()));
        // A null code means the real one, taken from the stub server's last code sent to that
        // phone; a non-null value is typed as given.
        modify.mEtInputCode.setText(code != null ? code : server.server.lastCode(phone));
        click(modify.mBtnConfirm);
    }

    @Test
    public void bothCodesChangeThePhoneAndEndOnLogin() {
        verify("13800000001", null);
        StubServerRule.await(() -> modify.mTvTitle.getText().toString().equals("新手机号"));
        verify("13900000009", null);
        StubServerRule.await(() -> modify.isFinishing());
        Intent next = shadowOf(modify).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("13900000009", server.server.state().getAsJsonArray("users").get(0).getAsJsonObject().get("mobile").getAsString());
        // The default passed is true, so this only holds if the flow stored false under IS_LOGIN_.
        assertEquals(false, SpManager.getInstance(modify).get("IS_LOGIN_", true));
    }

    @Test
    public void checksRefuseBeforeTheServer() {
        click(modify.mTvGetCode);
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        modify.mEtPhoneNumber.setText("1380000");
        click(modify.mTvGetCode);
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        modify.mEtPhoneNumber.setText("13800000001");
        click(modify.mBtnConfirm);
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        verify("13800000001", "123");
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        // The wrong code 123 is refused with no request to the old-number verify endpoint, so the
        // comparison happens before the server is asked.
        assertFalse(server.server.requests().toString().contains("/c1/user/old/verify"));
    }
}
