/*
 * Signs in through MineFragTest.openMine, opens settings from the main activity's settings entry,
 * and builds SettingActivity from the intent that click started. One test follows the version page
 * to its agreement web page. The other logs out through the confirmation dialog and then checks
 * the server's token, the stored flags, the main screen's tab and the login gate on a tab.
 */
package com.evtara.fws.mvp.ui.cheerB;

import static com.evtara.fws.mvp.ui.moduleD.MineFragTest.click;
import static com.evtara.fws.mvp.ui.moduleD.MineFragTest.clickOpens;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;

import com.evtara.fws.R;
import com.evtara.fws.StubServerRule;
import com.evtara.fws.mvp.ui.MainActivity;
import com.evtara.fws.mvp.ui.WebViewActivity;
import com.evtara.fws.mvp.ui.moduleD.MineFragTest;
import com.evtara.fws.mvp.ui.moduleD.VersionActivity;
import com.evtara.fws.mvp.ui.start.LoginActivity;
import com.evtara.fws.util.SpManager;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** 设置页、版本与协议、退出登录 */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {
    /**
     * Uses MineFragTest's seed so the mobile number passed to openMine resolves to a user.
     */
    @Rule
    public StubServerRule server = new StubServerRule(MineFragTest.SEED);

    private MainActivity main;
    private SettingActivity setting;

    @Before
    public void setUp() throws Exception {
        main = MineFragTest.openMine(server, "13800000001");
        // clickOpens returns the intent that the click started.
        Intent intent = clickOpens(main, main.findViewById(R.id.mLayoutSetting));
        assertEquals(SettingActivity.class.getName(), intent.getComponent().getClassName());
        setting = Robolectric.buildActivity(SettingActivity.class, intent).setup().get();
    }

    @Test
    public void versionIsShownAndAgreementOpens() {
        Intent intent = clickOpens(setting, setting.findViewById(R.id.tv_check_version));
        VersionActivity version = Robolectric.buildActivity(VersionActivity.class, intent).setup().get();
        assertEquals("Version\t1.0.0", version.mTvVersion.getText().toString());
        // On the version page, btn_back opens the agreement page rather than going back.
        Intent agreement = clickOpens(version, version.findViewById(R.id.btn_back));
        assertEquals(WebViewActivity.class.getName(), agreement.getComponent().getClassName());
        assertEquals("隐私协议", agreement.getStringExtra("extra_title"));
    }

    @Test
    public void logoutEndsTokenAndShowsFirstTabLoggedOut() throws Exception {
        SpManager sp = SpManager.getInstance(setting);
        // Reads the value under the key none before logout. Afterwards the same key reads back
        // none, its default.
        String token = (String) sp.get("none", "");
        click(setting.findViewById(R.id.tv_sure_logout));
        Dialog confirm = ShadowDialog.getLatestDialog();
        // The confirmation dialog has its own tv_sure_logout, separate from the page's button.
        click(confirm.findViewById(R.id.tv_sure_logout));
        StubServerRule.await(setting::isFinishing);
        // The token from before logout now gets code 10003 from /c1/user/detail.
        assertEquals("10003", MineFragTest.codeWithToken(server, "/c1/user/detail", token));
        // The default passed is true, so reading false shows that logout wrote the flag.
        assertEquals(false, sp.get("IS_LOGIN_", true));
        assertEquals("none", sp.get("none", ""));
        assertFalse(main.isFinishing());
        // The main screen stays open and is switched to tab 0.
        assertEquals(0, main.mViewpager.getCurrentItem());
        assertEquals("退出登录！", ShadowToast.getTextOfLatestToast());
        // 登录后才能进的页签转去登录
        Intent login = clickOpens(main, main.findViewById(R.id.menu4));
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertTrue(main.mViewpager.getCurrentItem() == 0);
    }
}
