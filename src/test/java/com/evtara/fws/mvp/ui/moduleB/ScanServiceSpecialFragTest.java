/*
 * Covers the record pages that ScanServiceVerifyActivity puts in fl_container once a car is
 * confirmed. With serviceMode 1 the page is ScanServiceSpecialFrag, which needs fault, mileage and
 * plan photos plus customer and provider signatures. With serviceMode 2 it is
 * ScanServiceSpecialTtxFrag, which needs one photo group and the provider signature and links to a
 * confirmation page. Each test waits on the stub server's state, looked up by serviceId, rather
 * than on UI timing alone, and the refusal test checks that no submit request is recorded.
 */
package com.evtara.fws.mvp.ui.moduleB;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.evtara.fws.R;
import com.evtara.fws.StubServerRule;
import com.evtara.fws.mvp.ui.WebViewActivity;
import com.evtara.fws.mvp.ui.moduleD.ServiceOrderActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** 维修/保养/轮胎记录（照片、客户与服务商签字）与其变体（serviceMode ≠ 1：只要服务商签字，可看服务前确认单） */
@RunWith(RobolectricTestRunner.class)
public class ScanServiceSpecialFragTest extends ServiceRecordTestBase {

    private JsonObject service(String id) {
        // Searches by serviceId rather than by index, so S3 and S4 can be read without depending
        // on seed order. An unknown id fails the test with an AssertionError that carries the id.
        for (com.google.gson.JsonElement e : server.server.state().getAsJsonArray("services")) {
            if (e.getAsJsonObject().get("serviceId").getAsString().equals(id)) return e.getAsJsonObject();
        }
        throw new AssertionError(id);
    }

    /** 选图结果交给记录页，等它上传七牛并把该组照片记到服务单上 */
    private void photo(Fragment frag, int requestCode, String serviceId, String field) throws Exception {
        frag.onActivityResult(requestCode, Activity.RESULT_OK, picked(field + ".jpg"));
        StubServerRule.await(() -> service(serviceId).has(field));
        assertNotNull(server.server.file(key(service(serviceId).getAsJsonArray(field).get(0).getAsString())));
    }

    /** 提交确认后，800 ms 打开服务订单（index 2） */
    private void submitOpensOrderList(ScanServiceVerifyActivity activity, String serviceId, String toast) {
        // mTvNext is the activity's submit button once the record page is shown; its confirm
        // dialog must be accepted before any request is sent.
        click(activity.mTvNext);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
        // servicStatus becomes 3 on the stub once the submit is accepted, which is what the other
        // submit tests wait for too.
        StubServerRule.await(() -> service(serviceId).get("servicStatus").getAsInt() == 3);
        // With a toast text given, success is read from the latest Toast; with null it must appear
        // as visible text on the activity, such as a Snackbar.
        later(() -> toast == null ? shows(activity, "提交成功！") : toast.equals(ShadowToast.getTextOfLatestToast()));
        later(activity::isFinishing);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ServiceOrderActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(2, next.getIntExtra("index", 0));
    }

    @Test
    public void repairRecordWithPhotosAndBothSignaturesReachesTheServerAndOpensTheOrderList() throws Exception {
        // Type 3 with serviceMode 1 and subsetId 1 produces the full repair record page,
        // ScanServiceSpecialFrag.
        ScanServiceVerifyActivity activity = confirmed("S3", 3, 1, 1);
        ScanServiceSpecialFrag frag = (ScanServiceSpecialFrag) activity.getSupportFragmentManager().findFragmentById(R.id.fl_container);
        StubServerRule.await(() -> frag.qiniuToken != null);
        // The title text confirms which record variant was chosen for type 3.
        assertEquals("请上传维修方案", frag.mTvTypeTitle.getText().toString());

        // After onAdd(0, 18, 20) the latest dialog holds a reason field. The reason is confirmed
        // first, and only then is the picture fed under request code 18, which ends up in
        // faultPicList.
        frag.onAdd(0, 18, 20);
        Dialog reason = ShadowDialog.getLatestDialog();
        ((TextView) reason.findViewById(R.id.et_reason)).setText("刹车异响");
        click(reason.findViewById(R.id.tv_confirm));
        photo(frag, 18, "S3", "faultPicList");
        // Fault photos are stored with a watermark marker in their URL, unlike the other photo
        // groups checked here.
        assertTrue(service("S3").getAsJsonArray("faultPicList").get(0).getAsString().contains("watermark"));
        photo(frag, 15, "S3", "serviceMileagePicList");
        photo(frag, 16, "S3", "serviceOrderPictureList");
        // Both signature pages are driven through signVia, and the wait below requires both
        // patientPics and providerPics on the record before the labels are checked.
        signVia(activity, activity.findViewById(R.id.ll_customer));
        signVia(activity, activity.findViewById(R.id.ll_scan));
        StubServerRule.await(() -> service("S3").has("patientPics") && service("S3").has("providerPics"));
        assertEquals("已签", frag.mTvCustomer.getText().toString());
        assertEquals("已签", frag.mTvProvider.getText().toString());

        submitOpensOrderList(activity, "S3", "提交成功！");
    }

    @Test
    public void variantWithProviderSignatureAndConfirmationPageReachesTheServer() throws Exception {
        // serviceMode 2 for type 4 swaps in ScanServiceSpecialTtxFrag, so the cast below would
        // fail if the wrong variant were chosen.
        ScanServiceVerifyActivity activity = confirmed("S4", 4, 2, 1);
        ScanServiceSpecialTtxFrag frag = (ScanServiceSpecialTtxFrag) activity.getSupportFragmentManager().findFragmentById(R.id.fl_container);
        StubServerRule.await(() -> frag.qiniuToken != null);
        assertEquals("请上传保养方案", frag.mTvTypeTitle.getText().toString());

        // The confirmation page opens as a WebViewActivity carrying the same service id under
        // service_id.
        click(activity.findViewById(R.id.tv_order_template));
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("S4", page.getStringExtra("service_id"));

        // In this variant a single photo group, request code 15 into serviceOrderPictureList, and
        // the provider signature are enough to submit.
        photo(frag, 15, "S4", "serviceOrderPictureList");
        signVia(activity, activity.findViewById(R.id.ll_scan));
        StubServerRule.await(() -> service("S4").has("providerPics"));
        assertEquals("已签", frag.mTvProvider.getText().toString());

        // This variant reports success as on-screen text rather than a Toast, hence null.
        submitOpensOrderList(activity, "S4", null);
    }

    @Test
    public void unsignedRecordsAreRefused() {
        ScanServiceVerifyActivity repair = confirmed("S3", 3, 1, 1);
        ScanServiceSpecialFrag frag = (ScanServiceSpecialFrag) repair.getSupportFragmentManager().findFragmentById(R.id.fl_container);
        // The clicks below are made only once the token is present and busy is false.
        StubServerRule.await(() -> frag.qiniuToken != null && !frag.busy);
        click(repair.mTvNext);
        assertEquals("请拍摄该车的故障照片", ShadowToast.getTextOfLatestToast());
        // Filling faultPics and mileagePics directly, without uploads, moves validation past the
        // photo checks, so the next refusal is the missing customer signature.
        frag.faultPics.add("https://images.example/fault.jpg?imageslim");
        frag.mileagePics.add("https://images.example/mileage.jpg?imageslim");
        click(repair.mTvNext);
        assertEquals("客户未签字", ShadowToast.getTextOfLatestToast());

        // A second verify screen is opened in the same test; the base class destroys both after
        // the test.
        ScanServiceVerifyActivity variant = confirmed("S4", 4, 2, 1);
        ScanServiceSpecialTtxFrag ttx = (ScanServiceSpecialTtxFrag) variant.getSupportFragmentManager().findFragmentById(R.id.fl_container);
        StubServerRule.await(() -> ttx.qiniuToken != null && !ttx.busy);
        click(variant.mTvNext);
        // The variant's refusal is checked as visible text on the screen, not as a Toast.
        assertTrue(shows(variant, "服务商未签字"));
        // Neither refused click may reach the server; the trailing space in the prefix matches any
        // submit request.
        assertTrue(server.server.requests().stream().noneMatch(r -> r.startsWith("POST /c1/service/submitService ")));
    }
}
