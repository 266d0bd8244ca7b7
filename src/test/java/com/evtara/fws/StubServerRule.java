/*
 * JUnit rule that wraps each test in a running StubServer. before() clears the cached SpManager,
 * starts the server, publishes its base URL through the GlobalConfiguration.SERVER_PROPERTY system
 * property and drops QiniuCloudUtil's upload manager; after() clears the property and the upload
 * manager again. await pumps the Robolectric main looper so callbacks from background requests get
 * delivered, and login talks to the server over plain HttpURLConnection.
 */
package com.evtara.fws;

import com.evtara.fws.app.GlobalConfiguration;
import com.evtara.fws.stub.server.StubServer;
import com.evtara.fws.util.QiniuCloudUtil;
import com.evtara.fws.util.SpManager;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.rules.ExternalResource;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

/**
 * 测试用：在本进程以空闲端口启动替身服务端（给定种子），把应用的服务端设置指向它，测试后停止。
 * 用法：{@code @Rule public StubServerRule server = new StubServerRule(seedJson);}，断言用 server.server 的 state()/requests()。
 */
public class StubServerRule extends ExternalResource {
    public final StubServer server;
    /**
     * 0 until before() runs, then the port the server actually bound.
     */
    public int port;

    /** README 的种子 stubs/com/evtara/fws/stub/server/seed.json */
    public StubServerRule() {
        try {
            // Relative to the working directory; the checked IOException is wrapped so the rule
            // can be built in a field initializer.
            server = new StubServer(Paths.get("stubs/com/evtara/fws/stub/server/seed.json"));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public StubServerRule(String seedJson) {
        server = new StubServer(seedJson);
    }

    /** 等待异步请求的结果：反复执行主线程消息，直到 done 成立（最多 30 秒） */
    public static void await(BooleanSupplier done) {
        // Wall-clock deadline. The condition is checked after each looper pass, and the 10 ms
        // sleep gives background threads time to post their results.
        long end = System.currentTimeMillis() + 30_000;
        while (true) {
            ShadowLooper.idleMainLooper();
            if (done.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    @Override
    protected void before() throws IOException {
        // 应用的单例跨测试保留旧 Application 的引用
        SpManager.instance = null;
        port = server.start(0);
        System.setProperty(GlobalConfiguration.SERVER_PROPERTY, "http://127.0.0.1:" + port + "/");
        // 上传管理器在首次上传时按设置创建，换了端口要重建
        QiniuCloudUtil.getInstance().uploadManager = null;
    }

    @Override
    protected void after() {
        server.stop();
        System.clearProperty(GlobalConfiguration.SERVER_PROPERTY);
        QiniuCloudUtil.getInstance().uploadManager = null;
    }

    /** 以该手机号经验证码登录，返回 token（供已登录的测试存入 SpManager 的 "none"） */
    public String login(String mobile) throws IOException {
        // The verification call comes first so the server holds a code for this mobile, which
        // lastCode then reads. The mobile is spliced into the JSON unescaped, so it must not
        // contain quotes.
        post("/c1/user/verification", "{\"mobile\":\"" + mobile + "\"}");
        JsonObject res = post("/c1/user/logon", "{\"mobile\":\"" + mobile + "\",\"code\":\"" + server.lastCode(mobile) + "\"}");
        return res.getAsJsonObject("data").get("token").getAsString();
    }

    private JsonObject post(String path, String json) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + port + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        // An error status makes getInputStream throw IOException, so a rejected call surfaces as
        // that exception rather than as a parsed body.
        return JsonParser.parseString(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
    }
}
