/*
 * From the mine page the test opens settings and then the account switcher, which lists both shops
 * of the one seeded user. Switching must store a new token and shop name, restart MainActivity and
 * move the user's shopId on the server. setUp builds each screen from the intent its predecessor
 * queued and leaves change ready for both tests.
 */
package com.evtara.fws.mvp.ui.moduleD;

import static com.evtara.fws.mvp.ui.moduleD.MineFragTest.click;
import static com.evtara.fws.mvp.ui.moduleD.MineFragTest.clickOpens;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.evtara.fws.R;
import com.evtara.fws.StubServerRule;
import com.evtara.fws.mvp.ui.MainActivity;
import com.evtara.fws.mvp.ui.cheerB.SettingActivity;
import com.evtara.fws.util.SpManager;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

/** 设置页切换到同一用户的另一服务商账号 */
@RunWith(RobolectricTestRunner.class)
public class ChangeAccountActivityTest {
    /**
     * One user with shops 1 and 2, currently on shop 1, so the switcher lists two entries.
     */
    @Rule
    public StubServerRule server = new StubServerRule("{\"users\":[{\"userId\":1,\"mobile\":\"13800000001\",\"name\":\"张店长\",\"shops\":[1,2],\"shopId\":1}],"
            + "\"shops\":[{\"id\":1,\"ownerId\":1,\"name\":\"甲店\",\"address\":\"文三路 1 号\",\"authStatus\":3,\"serviceType\":2},"
            + "{\"id\":2,\"ownerId\":1,\"name\":\"乙店\",\"address\":\"文一路 2 号\",\"realMobile\":\"057188886666\",\"authStatus\":3,\"serviceType\":2}]}");

    private ChangeAccountActivity change;

    @Before
    public void setUp() throws Exception {
        MainActivity main = MineFragTest.openMine(server, "13800000001");
        Intent intent = clickOpens(main, main.findViewById(R.id.mLayoutSetting));
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class, intent).setup().get();
        intent = clickOpens(setting, setting.findViewById(R.id.tv_change_user));
        change = Robolectric.buildActivity(ChangeAccountActivity.class, intent).setup().get();
        StubServerRule.await(() -> change.adapter.getData().size() == 2);
        // Runs main-looper tasks posted within the next 100 ms before the test clicks anything.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
    }

    @Test
    public void switchingLogsInAsTheOtherAccount() throws Exception {
        // The login token lives under the "none" key, where openMine stores it.
        String oldToken = (String) SpManager.getInstance(change).get("none", "");
        // Position 1 is the second entry, shop 2.
        click(change.mRecycler.findViewHolderForAdapterPosition(1).itemView);
        click(change.mTvChange);
        // Waits until the stored token differs from the one saved before the switch.
        StubServerRule.await(() -> !oldToken.equals(SpManager.getInstance(change).get("none", "")));
        Intent next = shadowOf(change).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        SpManager sp = SpManager.getInstance(change);
        // The stored USER_NAME becomes the name of shop 2.
        assertEquals("乙店", sp.get("USER_NAME", ""));
        assertEquals(true, sp.get("IS_LOGIN_", false));
        assertEquals("2", server.server.state().getAsJsonArray("users").get(0).getAsJsonObject().get("shopId").getAsString());
        // The new token must still be accepted by the server, which answers code 200 on the user
        // detail path.
        assertEquals("200", MineFragTest.codeWithToken(server, "/c1/user/detail", (String) sp.get("none", "")));
    }

    @Test
    public void nothingPickedIsRefused() {
        // A null intent means no screen started; the server must also never see a switchAccount
        // request.
        assertNull(clickOpens(change, change.mTvChange));
        assertEquals("请选择需切换的账号", ShadowToast.getTextOfLatestToast());
        assertEquals(false, server.server.requests().toString().contains("switchAccount"));
    }
}
