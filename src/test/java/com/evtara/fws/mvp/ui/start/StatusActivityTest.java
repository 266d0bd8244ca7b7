/*
 * Drives StatusActivity under Robolectric against a StubServerRule seeded with one user who owns
 * one shop with authStatus 2 and serviceType 2. setUp logs that user in, clears the IS_LOGIN_ flag
 * and opens the activity with isCheck set. It then waits until the query button reads 重新查询, which
 * both tests take as their starting state. The first test edits the server's shop state between
 * two clicks to go from not approved to approved. The second opens the e-sign page and checks that
 * the H5 activity shows its error view.
 */
package com.evtara.fws.mvp.ui.start;

import static com.evtara.fws.Ui.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.belretra.esignsdk.h5.H5Activity;
import com.evtara.fws.StubServerRule;
import com.evtara.fws.Ui;
import com.evtara.fws.mvp.ui.MainActivity;
import com.evtara.fws.util.SpManager;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** 审核状态页：未通过时显示状态、点按重新查询，通过（状态 3）后进入首页；电子签署页因授权被拒显示错误视图 */
@RunWith(RobolectricTestRunner.class)
public class StatusActivityTest {
    @Rule
    public StubServerRule server = new StubServerRule("{\"users\":[{\"userId\":1,\"mobile\":\"13800000001\",\"shops\":[1],\"shopId\":1}],"
            + "\"shops\":[{\"id\":1,\"ownerId\":1,\"name\":\"新开汽修店\",\"authStatus\":2,\"serviceType\":2,"
            + "\"eSignUrl\":\"https://esign.example/auth/1\"}]}");

    private StatusActivity activity;

    @Before
    public void setUp() throws Exception {
        Ui.loggedIn(server.login("13800000001"));
        // IS_LOGIN_ is forced to false here, so the later assertion that it is true shows that the
        // approved path wrote it.
        SpManager.getInstance(RuntimeEnvironment.getApplication()).put("IS_LOGIN_", false);
        activity = Robolectric.buildActivity(StatusActivity.class, new Intent().putExtra("isCheck", true)).setup().get();
        StubServerRule.await(() -> activity.mTvQueryResult.getText().toString().equals("重新查询"));
    }

    @Test
    public void approvedStatusOpensMain() {
        assertEquals("认证未通过", activity.mTvPostSuc.getText().toString());
        click(activity.mTvQueryResult);
        // Waits until the server has logged two GET /c1/user/auth requests, so the null check
        // below follows the re-query instead of racing it.
        StubServerRule.await(() -> server.server.requests().stream().filter(r -> r.startsWith("GET /c1/user/auth")).count() == 2);
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Changes the seeded shop's authStatus from 2 to 3 in the server's live state, so the next
        // query answers with the approved status.
        server.server.state().getAsJsonArray("shops").get(0).getAsJsonObject().addProperty("authStatus", 3);
        click(activity.mTvQueryResult);
        StubServerRule.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        SpManager sp = SpManager.getInstance(RuntimeEnvironment.getApplication());
        assertEquals(true, sp.get("IS_LOGIN_", false));
        // Expected 3 is the shop's authStatus after the edit, and 2 is its serviceType as seeded.
        assertEquals(3, sp.get("USER_AUTH_STATUS", 0));
        assertEquals(2, sp.get("USER_SERVICE_TYPE", 0));
    }

    @Test
    public void eSignPageShowsItsErrorViewWhenTheLicenceIsRefused() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.CAMERA",
                "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_PHONE_STATE");
        activity.openEsignH5("https://esign.example/auth/1");
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals("https://esign.example/auth/1", intent.getStringExtra(H5Activity.Companion.getURL()));
        // Robolectric records started activities but does not launch them, so the H5 activity is
        // built here from the captured intent.
        H5Activity h5 = Robolectric.buildActivity(H5Activity.class, intent).setup().get();
        assertEquals(View.VISIBLE, h5.findViewById(com.belretra.esignsdk.R.id.ll_exception).getVisibility());
        assertEquals(View.GONE, h5.findViewById(com.belretra.esignsdk.R.id.webview).getVisibility());
        click(h5.findViewById(com.belretra.esignsdk.R.id.close));
        assertTrue(h5.isFinishing());
    }
}
