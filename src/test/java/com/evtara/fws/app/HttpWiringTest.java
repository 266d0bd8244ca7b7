/*
 * Runs the app's HTTP layer against a StubServer holding one user who owns one shop. One test
 * shows that a token the server never issued sends the app to LoginActivity and rewrites the login
 * keys. Another stops the server so that a code request fails with a Toast. The third uploads a
 * file through QiniuCloudUtil with a token from the app's StartService and finds its bytes on the
 * server.
 */
package com.evtara.fws.app;

import static com.evtara.fws.Ui.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import com.evtara.fws.StubServerRule;
import com.evtara.fws.Ui;
import com.evtara.fws.mvp.model.api.service.StartService;
import com.evtara.fws.mvp.ui.start.LoginActivity;
import com.evtara.fws.mvp.ui.start.StatusActivity;
import com.evtara.fws.util.QiniuCloudUtil;
import com.evtara.fws.util.SpManager;
import com.jess.arms.utils.ArmsUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** 应用与服务端的连接：token 过期回登录页、请求失败的提示、七牛上传 */
@RunWith(RobolectricTestRunner.class)
public class HttpWiringTest {
    @Rule
    public StubServerRule server = new StubServerRule("{\"users\":[{\"userId\":1,\"mobile\":\"13800000001\",\"shops\":[1],\"shopId\":1}],"
            + "\"shops\":[{\"id\":1,\"ownerId\":1,\"name\":\"洗车店\",\"authStatus\":2,\"serviceType\":2}]}");

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void staleTokenLogsOutToLogin() {
        Ui.loggedIn("stale");
        Robolectric.buildActivity(StatusActivity.class).setup();
        StubServerRule.await(() -> shadowOf(app).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // A default of true is passed, so reading false proves the flag was written as false
        // rather than removed.
        assertEquals(false, SpManager.getInstance(app).get("IS_LOGIN_", true));
        // Likewise, the token key must now hold the text none.
        assertEquals("none", SpManager.getInstance(app).get("none", ""));
        // requests() logs each call as method and path in arrival order; the first must be the
        // auth check.
        assertTrue(server.server.requests().get(0).startsWith("GET /c1/user/auth"));
    }

    @Test
    public void failedRequestShowsTheNetworkToast() {
        // The server is stopped before LoginActivity exists, so the verification-code request
        // cannot connect. await fails after 30 s if the expected Toast text never appears.
        server.server.stop();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.mEtPhoneNumber.setText("13800000001");
        click(login.mTvGetCode);
        StubServerRule.await(() -> "未知错误".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void qiniuUploadReachesTheServerAndCallsBack() throws Exception {
        Ui.loggedIn(server.login("13800000001"));
        // blockingFirst runs the Retrofit call on the test thread and waits, so no looper pumping
        // is needed to get the token.
        String token = ArmsUtils.obtainAppComponentFromContext(app).repositoryManager()
                .obtainRetrofitService(StartService.class).getQiNiuToken().blockingFirst().getData().getToken();
        File photo = new File(app.getCacheDir(), "up.jpg");
        Files.write(photo.toPath(), "jpeg up".getBytes());
        List<String> urls = new ArrayList<>();
        QiniuCloudUtil.getInstance().uploadImages(Collections.singletonList(photo.getPath()), token, new QiniuCloudUtil.PostPicResultListener() {
            @Override
            public void onSuccess(List<String> imagePaths) {
                urls.addAll(imagePaths);
            }

            @Override
            public void onFail() {
                // Recording failure as well ends the await either way, and the prefix check then
                // fails showing "fail".
                urls.add("fail");
            }
        });
        StubServerRule.await(() -> !urls.isEmpty());
        String url = urls.get(0);
        assertTrue(url, url.startsWith("https://images.example/") && url.endsWith(".jpg?imageslim"));
        // The file key sits between the last slash and the first '?'. A URL ending in
        // /k.jpg?imageslim yields k.jpg, and the bytes stored under that key must be the text
        // written above.
        assertEquals("jpeg up", new String(server.server.file(url.substring(url.lastIndexOf('/') + 1, url.indexOf('?')))));
    }
}
