/*
 * Exercises ServiceDetailActivity against a stub server seeded with three services of different
 * types and states. open builds the screen as an order-list row would and waits for both the
 * detail and the upload token. service reads a record back from server state, and assertStored and
 * uploaded check what the server kept and how many upload requests it saw. The tests cover
 * uploading three picture groups and submitting for review, finishing a repair order directly, and
 * the checks that stop a submit before any request.
 */
package com.evtara.fws.mvp.ui.moduleD;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;

import com.evtara.fws.R;
import com.evtara.fws.StubServerRule;
import com.evtara.fws.Ui;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

/** 完成服务单（上传新旧件、保养、发票后提交审核，或维修单直接完成服务），及提交前的检查 */
@RunWith(RobolectricTestRunner.class)
public class ServiceDetailActivityTest {
    /**
     * Single quotes keep the literal readable and become double quotes for JSON. S1 is type 4 in
     * status 2, S5 is type 3 in status 5 with a remark, and S6 is type 6 in status 2.
     */
    static final String SEED = ("{'users':[{'userId':1,'mobile':'13800000001','shops':[1],'shopId':1}],'shops':[{'id':1,'name':'示例汽车服务中心'}],'services':["
            + "{'serviceId':'S1','shopId':1,'serviceType':4,'servicStatus':2,'goodTitle':'常规保养','subscribeTime':'2024-05-01 10:00:00','cancelTime':'2024-05-01 11:00:00'},"
            + "{'serviceId':'S5','shopId':1,'serviceType':3,'servicStatus':5,'goodTitle':'补胎','remark':'方案不清晰'},"
            + "{'serviceId':'S6','shopId':1,'serviceType':6,'servicStatus':2,'goodTitle':'钣金维修'}]}").replace('\'', '"');

    @Rule
    public StubServerRule server = new StubServerRule(SEED);

    @Before
    public void logIn() throws Exception {
        // qiniuToken is static and so outlives a single test; clearing it makes open wait for a
        // token from this test's server.
        ServiceDetailActivity.qiniuToken = null;
        Ui.loggedIn(server.login("13800000001"));
    }

    /** 订单列表一行打开的详情（serviceId 与所在页签），等详情与上传凭证到达 */
    ServiceDetailActivity open(String serviceId, int statusType) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ServiceDetailActivity.class)
                .putExtra("serviceId", serviceId).putExtra("statusType", statusType);
        ServiceDetailActivity a = Robolectric.buildActivity(ServiceDetailActivity.class, intent).setup().get();
        // The condition needs both a nonzero status and a token, so both responses have been
        // applied before the test touches the screen.
        StubServerRule.await(() -> a.status != 0 && ServiceDetailActivity.qiniuToken != null);
        return a;
    }

    JsonObject service(String id) {
        for (JsonElement e : server.server.state().getAsJsonArray("services"))
            if (e.getAsJsonObject().get("serviceId").getAsString().equals(id)) return e.getAsJsonObject();
        throw new AssertionError(id);
    }

    /** 服务端存下的那张图与所传文件相同 */
    void assertStored(JsonArray urls, String name) throws Exception {
        assertEquals(1, urls.size());
        // The key is what remains after dropping everything up to the last slash and any
        // ?imageslim suffix, so …/KEY?imageslim gives KEY.
        String key = urls.get(0).getAsString().replaceAll(".*/|\\?imageslim", "");
        assertArrayEquals(Files.readAllBytes(new File(RuntimeEnvironment.getApplication().getCacheDir(), name).toPath()), server.server.file(key));
    }

    boolean uploaded(String flag, int n) {
        // Counts upload requests with the given submitUploadFlag and demands exactly n, so a
        // repeated upload also fails the wait. Flags 6, 7 and 8 go with the compare, maintenance
        // and invoice groups below.
        return server.server.requests().stream().filter(r -> r.contains("submitService/upload") && r.contains("\"submitUploadFlag\":\"" + flag + "\"")).count() == n;
    }

    @Test
    public void photosAndInvoiceReachServerThenOrderGoesToReview() throws Exception {
        ServiceDetailActivity a = open("S1", 0);
        assertEquals("初审通过", a.mTvTitle.getText().toString());
        assertEquals("常规保养", a.mTvServiceType.getText().toString());
        assertEquals("服务时间", a.mTvOrderTimeTitle.getText().toString());
        assertEquals("提交审核", a.mTvFinish.getText().toString());

        Ui.pickPhoto(a, a.mRecycler1.findViewById(R.id.pic_add), "compare.jpg");
        StubServerRule.await(() -> uploaded("6", 1));
        Ui.pickPhoto(a, a.mRecycler2.findViewById(R.id.pic_add), "maintain.jpg");
        StubServerRule.await(() -> uploaded("7", 1));
        // 发票：选“上传发票图片”，再从相册选
        Ui.click(a.mRecycler3.findViewById(R.id.pic_add));
        // btn2 picks the upload-invoice-image option, whose photo dialog is used next.
        Ui.click(ShadowDialog.getLatestDialog().findViewById(R.id.btn2));
        Dialog photo = ShadowDialog.getLatestDialog();
        Ui.pickPhoto(a, photo.findViewById(R.id.tv_select_photo), "invoice.jpg");
        StubServerRule.await(() -> uploaded("8", 1));
        JsonObject s = service("S1");
        assertStored(s.getAsJsonArray("oldNewCompareList"), "compare.jpg");
        assertStored(s.getAsJsonArray("maintenanceList"), "maintain.jpg");
        assertStored(s.getAsJsonArray("serviceInvoice"), "invoice.jpg");

        Ui.click(a.mTvFinish);
        StubServerRule.await(() -> "审核中".equals(a.mTvTitle.getText().toString()));
        // Submitting moves S1 to status 1 on the server while the title shows 审核中.
        assertEquals(1, service("S1").get("servicStatus").getAsInt());
        assertEquals("操作成功", Ui.settledSnackbar(a));
    }

    @Test
    public void repairOrderFinishesWithoutReview() {
        ServiceDetailActivity a = open("S6", 0);
        assertEquals("完成服务", a.mTvFinish.getText().toString());
        Ui.click(a.mTvFinish);
        StubServerRule.await(() -> "已核销".equals(a.mTvTitle.getText().toString()));
        // Requests are recorded as path then body, so this matches exactly a finishService call
        // for S6.
        assertTrue(server.server.requests().stream().anyMatch(r -> r.contains("/c1/service/finishService {\"serviceId\":\"S6\"}")));
        assertEquals(3, service("S6").get("servicStatus").getAsInt());
    }

    @Test
    public void reviewAndResubmitNeedTheirPictures() {
        ServiceDetailActivity a = open("S1", 0);
        Ui.click(a.mTvFinish);
        // Checks run in order and report only the first missing group; with no pictures at all the
        // empty compare group yields 是否需要保养.
        assertEquals("是否需要保养", Ui.settledSnackbar(a));
        // Adding URLs straight to the lists satisfies each check without an upload.
        a.comparePictures.add("https://images.example/c.jpg");
        Ui.click(a.mTvFinish);
        assertEquals("请上传服务清单", Ui.settledSnackbar(a));
        a.maintenancePictures.add("https://images.example/m.jpg");
        Ui.click(a.mTvFinish);
        assertEquals("请上传服务发票", Ui.settledSnackbar(a));
        // 初审未通过：须重新上传方案
        ServiceDetailActivity rejected = open("S5", 2);
        assertEquals("备注：方案不清晰", rejected.mTvTopHint.getText().toString());
        Ui.click(rejected.mTvFinish);
        assertEquals("请重新上传方案", Ui.settledSnackbar(rejected));
        // The trailing space after submitService matches only the submit call and not the
        // submitService/upload paths.
        assertFalse(server.server.requests().stream().anyMatch(r -> r.contains("secondaryAudit") || r.contains("submitService ")));
    }
}
