/*
 * Tests the verify step reached after a service code is accepted. A VIN typed into
 * InputCarNumberActivity is looked up on the stub server, and the car info it returns is shown on
 * the screen. The next step calls submitCheck and swaps in the record page at step 3. The VIN
 * scanner is followed until it reports that OCR activation failed. The remaining tests refuse a
 * next step with no car and an input of only spaces.
 */
package com.evtara.fws.mvp.ui.moduleB;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import com.evtara.fws.R;
import com.evtara.fws.StubServerRule;
import com.evtara.fws.mvp.ui.cheerA.InputCarNumberActivity;
import com.telnero.activity.VinScanActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** 核销服务单后确认车辆（手动输入车架号 / VIN 扫描），“下一步”换上记录页 */
@RunWith(RobolectricTestRunner.class)
public class ScanServiceVerifyActivityTest extends ServiceRecordTestBase {

    @Test
    public void typedVinShowsTheServersCarAndEnablesTheNextStep() {
        ScanServiceVerifyActivity activity = openVerify("S2", 2, 1, 1);
        // The lowercase VIN is sent as typed, as the request check below shows, while the info
        // line shows the seeded uppercase car number returned by the server.
        typeVin(activity, "lsvab2180e2000001");
        TextView info = activity.findViewById(R.id.mTvCarInfo);
        StubServerRule.await(() -> info.getText().length() > 0);
        // The info line joins name, brand and car number with full-width bars, then puts the
        // membership card title on a second line.
        assertEquals("朗逸｜大众｜LSVAB2180E2000001\n年卡会员", info.getText().toString());
        assertTrue(shows(activity, "识别成功！"));
        assertTrue(server.server.requests().contains("GET /c1/user/carOwner/lsvab2180e2000001"));

        click(activity.mTvNext);
        // step becomes 3 only after submitCheck for S2; the button then reads 提交 and the container
        // holds the car-wash page for type 2.
        StubServerRule.await(() -> activity.step == 3);
        assertTrue(server.server.requests().contains("GET /c1/service/submitCheck?serviceId=S2"));
        assertEquals("提交", activity.mTvNext.getText().toString());
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.fl_container) instanceof ScanServiceSubmitFrag);
    }

    @Test
    public void vinScannerStopsAtItsActivationRefusal() {
        ScanServiceVerifyActivity activity = openVerify("S2", 2, 1, 1);
        click(activity.findViewById(R.id.mButtonScan));
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(VinScanActivity.class.getName(), started.intent.getComponent().getClassName());

        VinScanActivity scan = Robolectric.buildActivity(VinScanActivity.class, started.intent).setup().get();
        // Under this test runtime the OCR core does not activate, and the cue text starts with
        // that failure and its error code.
        assertTrue(scan.cueText.getText().toString().startsWith("OCR核心激活失败，ErrorCode:10"));
        // After the activation failure a preview frame, here 16 zero bytes, neither finishes the
        // scanner nor sets a result.
        scan.setPreviewFrame(new byte[16]);
        assertFalse(scan.isFinishing());
        assertNull(shadowOf(scan).getResultIntent());
    }

    @Test
    public void nextStepWithoutACarAsksForTheScan() {
        ScanServiceVerifyActivity activity = openVerify("S2", 2, 1, 1);
        click(activity.mTvNext);
        assertTrue(shows(activity, "请扫码或输码确认！"));
        // Without a confirmed car the screen stays at step 2 and makes no submitCheck request.
        assertEquals(2, activity.step);
        assertFalse(server.server.requests().stream().anyMatch(r -> r.contains("submitCheck")));
    }

    @Test
    public void emptyVinIsRefused() {
        ScanServiceVerifyActivity activity = openVerify("S2", 2, 1, 1);
        // A VIN of only spaces is refused inside InputCarNumberActivity, which stays open, so
        // typeVin passes no result back.
        InputCarNumberActivity input = typeVin(activity, "  ");
        assertTrue(shows(input, "请输入车架号"));
        assertFalse(input.isFinishing());
    }
}
