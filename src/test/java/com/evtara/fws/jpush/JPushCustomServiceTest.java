/*
 * Checks the app's JPush custom-message service. deliver resolves the single service the manifest
 * declares for the SDK's message action, creates it, and hands it a CustomMessage with only extra
 * set. The test counts GET getSubscribeCount requests around two deliveries. A notice message
 * refreshes nothing, while pending_order loads SoundHelper and refreshes the badge once.
 */
package com.evtara.fws.jpush;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import com.evtara.fws.StubServerRule;
import com.evtara.fws.mvp.ui.MainActivity;
import com.evtara.fws.mvp.ui.moduleD.MineFragTest;
import com.evtara.fws.util.SoundHelper;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.service.JPushMessageService;

/** 极光推送的自定义消息：“pending_order”播放提示音并刷新“我的”页与底栏的待服务角标，其它类型不刷新 */
@RunWith(RobolectricTestRunner.class)
public class JPushCustomServiceTest {
    /**
     * Shop 1 starts with two services, and the test waits for a badge of 2 from them.
     */
    @Rule
    public StubServerRule server = new StubServerRule("{\"users\":[{\"userId\":1,\"mobile\":\"13800000001\",\"name\":\"张店长\",\"shops\":[1],\"shopId\":1}],"
            + "\"shops\":[{\"id\":1,\"ownerId\":1,\"name\":\"示例店\",\"authStatus\":3,\"serviceType\":2,\"tagsId\":[],\"picture\":[]}],"
            + "\"services\":[{\"serviceId\":\"S1\",\"shopId\":1,\"servicStatus\":0},{\"serviceId\":\"S2\",\"shopId\":1,\"servicStatus\":6}]}");

    /** 像 SDK 那样：按清单里声明的消息服务找到它，把自定义消息交给它 */
    static void deliver(String extra) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The category and the package both equal the app's package, so only this app's declared
        // service can match.
        Intent intent = new Intent("cn.jpush.android.intent.SERVICE_MESSAGE").addCategory(app.getPackageName()).setPackage(app.getPackageName());
        List<ResolveInfo> found = app.getPackageManager().queryIntentServices(intent, 0);
        assertEquals(1, found.size());
        // asSubclass throws ClassCastException if the declared service is not a
        // JPushMessageService.
        Class<? extends JPushMessageService> cls = Class.forName(found.get(0).serviceInfo.name).asSubclass(JPushMessageService.class);
        CustomMessage message = new CustomMessage();
        message.extra = extra;
        Robolectric.buildService(cls).create().get().onMessage(app, message);
    }

    long countRequests() {
        return server.server.requests().stream().filter(r -> r.startsWith("GET /c1/user/getSubscribeCount")).count();
    }

    @Test
    public void pendingOrderMessagePlaysTheSoundAndRefreshesTheBadge() throws Exception {
        MainActivity main = MineFragTest.openMine(server, "13800000001");
        StubServerRule.await(() -> main.lastBadgeCount == 2);
        JsonObject order = new JsonObject();
        order.addProperty("serviceId", "S4");
        order.addProperty("shopId", 1);
        order.addProperty("servicStatus", 0);
        // The extra service for shop 1 is added to the server state before any message arrives, so
        // only a refresh can raise the badge from 2 to 3.
        server.server.state().getAsJsonArray("services").add(order);

        long before = countRequests();
        deliver("{\"type\":\"notice\"}");
        assertEquals(before, countRequests());

        deliver("{\"type\":\"pending_order\",\"serviceId\":\"S4\"}");
        // Checked without waiting, so loading must have happened by the time onMessage returns.
        assertTrue(SoundHelper.getInstance().loaded);
        StubServerRule.await(() -> main.lastBadgeCount == 3);
        // Exactly one extra count request: the notice delivery added none.
        assertEquals(before + 1, countRequests());
    }
}
