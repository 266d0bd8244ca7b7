/*
 * Runs the three-step fuel verification flow against a fresh StubServerRule seeded from
 * Cheer.SEED. setUp opens the station's main screen, taps the notice icon on the home tab once its
 * data has loaded, and builds the verification activity from the intent that tap started.
 * typeCode, toStep3 and submitFuel chain the steps: typeCode enters a code, toStep3 also confirms
 * the car by typing a plate and handing the result back, and submitFuel fills step 3 and confirms
 * the dialog. Each activity built through open is kept in opened so close and tearDown can destroy
 * it. Tests check the services row the server stored, its request log, or the latest snackbar.
 */
package com.evtara.fws.mvp.ui.cheerA;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.evtara.fws.R;
import com.evtara.fws.StubServerRule;
import com.evtara.fws.Ui;
import com.evtara.fws.mvp.ui.Cheer;
import com.evtara.fws.mvp.ui.MainCheerActivity;
import com.google.gson.JsonObject;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import android.graphics.Bitmap;

import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** 加油核销三步：输入加油码（第 1 步）、确认车辆（第 2 步）、油升数、金额与照片提交（第 3 步），以及各步的检查 */
@RunWith(RobolectricTestRunner.class)
public class ScanVerifyActivityTest {
    /**
     * A new server per test; tests read both its request log and its stored services rows to see
     * what the app sent.
     */
    @Rule
    public StubServerRule server = new StubServerRule(Cheer.SEED);
    /**
     * Controllers of every activity built by open, in build order. close and tearDown find them
     * here, because an Activity reference alone cannot drive pause, stop and destroy.
     */
    final List<ActivityController<?>> opened = new ArrayList<>();
    /**
     * The verification page under test, built in setUp and shared by all helpers.
     */
    ScanVerifyActivity verify;

    /** 门店页的“加油核销”打开核销页 */
    @Before
    public void setUp() throws Exception {
        // Granted before anything opens, so any check for these permissions passes instead of
        // raising a system prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.VIBRATE);
        MainCheerActivity main = Cheer.open(server, R.id.menu_service);
        HomeCheerFrag home = (HomeCheerFrag) main.pagerAdapter.getItem(1);
        // The notice icon is clicked only after the home tab reports dataLoaded.
        StubServerRule.await(() -> home.dataLoaded);
        Ui.click(home.getView().findViewById(R.id.ivNotice));
        // Destroys the controller Cheer kept for the main screen, so the only live screens after
        // this are the ones this test builds.
        Cheer.controller.pause().stop().destroy();
        // open asserts that the next started intent names ScanVerifyActivity before building it.
        verify = open(ScanVerifyActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /** 留在 EventBus 上的页面不能收到下一个测试的事件 */
    @After
    public void tearDown() {
        // close skips activities that are already destroyed, so screens closed earlier in a test
        // are not destroyed twice here.
        for (ActivityController<?> c : opened) close(c.get());
        // Clears sticky events so a page registered in the next test does not receive one on
        // subscribe.
        EventBus.getDefault().removeAllStickyEvents();
    }

    /** 已关闭（finish）的页面销毁掉 */
    void close(Activity activity) {
        // Matches by identity. An activity not built through open, or already destroyed, is left
        // alone, so calling close twice is harmless.
        for (ActivityController<?> c : opened) if (c.get() == activity && !activity.isDestroyed()) c.pause().stop().destroy();
    }

    <T extends Activity> T open(Class<T> cls, Intent intent) {
        // Fails at once if a different screen was started. A null intent ends the test with a
        // NullPointerException.
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        // setup() runs create, start, resume and makes the window visible.
        ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
        opened.add(c);
        return c.get();
    }

    /** 等到界面上最后一条 Snackbar 为 text（让时钟走，Snackbar 依次显示） */
    static void snackbar(Activity activity, String text) {
        try {
            StubServerRule.await(() -> {
                // Each poll advances the main looper by 100 ms, so queued snackbars get their
                // display time and the next one can appear. Polling stops only when the current
                // one matches.
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
                return text.equals(Ui.snackbar(activity));
            });
        } catch (AssertionError e) {
            // Rethrows the timeout with the snackbar text actually shown, which makes a wrong
            // message easy to spot.
            throw new AssertionError("snackbar: " + Ui.snackbar(activity) + " instead of " + text);
        }
    }

    /** 第 1 步：输码页输入加油码 */
    InputQrCheerActivity typeCode(String code) {
        // The input screen is built from the application's started-activity queue, not from a
        // result request.
        Ui.click(verify.findViewById(R.id.btn_input));
        InputQrCheerActivity input = open(InputQrCheerActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        input.mEtInput.setText(code);
        // mTvInput submits the code. The screen is returned so callers can see whether it finished
        // or showed a message.
        Ui.click(input.mTvInput);
        return input;
    }

    /** 第 1、2 步：加油码 F1 通过判定，手动输入车牌确认车辆，点“下一步”到第 3 步 */
    void toStep3() {
        // F1 is the code the seed accepts. The input screen finishes once its check passes, and is
        // then closed.
        InputQrCheerActivity input = typeCode("F1");
        StubServerRule.await(input::isFinishing);
        close(input);
        // Reaching step 2 happens on posted work, so each poll advances the looper by 50 ms until
        // verify.step is 2.
        StubServerRule.await(() -> {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            return verify.step == 2;
        });
        Ui.click(verify.findViewById(R.id.mButtonInput));
        // The plate screen is started for a result. Robolectric does not carry results between
        // separately built activities, so the result is delivered by hand below.
        ShadowActivity.IntentForResult started = shadowOf(verify).getNextStartedActivityForResult();
        InputCarNumberActivity car = open(InputCarNumberActivity.class, started.intent);
        ((TextView) car.findViewById(R.id.et_input)).setText("浙A12345");
        Ui.click(car.findViewById(R.id.tv_input));
        // Hands the plate screen's result code and intent back to the verification page, as the
        // platform would when that screen returns.
        shadowOf(verify).receiveResult(started.intent, shadowOf(car).getResultCode(), shadowOf(car).getResultIntent());
        close(car);
        // Waits for the car lookup. The info line then combines the seed's car data with the typed
        // plate.
        StubServerRule.await(() -> verify.verified);
        assertEquals("朗逸｜大众｜浙A12345\n加油卡", ((TextView) verify.findViewById(R.id.mTvCarInfo)).getText().toString());
        Ui.click(verify.mTvNext);
        // Runs the posted work that swaps in the step 3 fragment before step is checked.
        ShadowLooper.idleMainLooper();
        assertEquals(3, verify.step);
    }

    /**
     * Returns the step 3 fragment from the main container. It is null before step 3, and the cast
     * of null passes.
     */
    ScanVerifyStep3Frag step3() {
        return (ScanVerifyStep3Frag) verify.getSupportFragmentManager().findFragmentById(R.id.scan_verify_main_layout);
    }

    /** 第 3 步：上传小票、填升数和 300 元，提交并确认 */
    void submitFuel(ScanVerifyStep3Frag step3, String litre) throws Exception {
        // Waits first for the fragment's upload token, then for the picture path that the photo
        // pick produces.
        StubServerRule.await(() -> step3.qiniuToken != null);
        Ui.pickPhoto(verify, step3.mIvUpload, "receipt.jpg");
        StubServerRule.await(() -> step3.oilPicturePath != null);
        step3.mEtOilLitre.setText(litre);
        step3.mEtAllSum.setText("300");
        Ui.click(verify.mTvNext);
        // The confirm dialog raised by mTvNext must be accepted before anything is submitted.
        Ui.click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
    }

    @Test
    public void fuelOrderVerifiedInThreeStepsReachesTheServer() throws Exception {
        toStep3();
        ScanVerifyStep3Frag step3 = step3();
        assertEquals("提交", verify.mTvNext.getText().toString());
        submitFuel(step3, "40.5");

        // Waits until the first services row reaches status 3, then checks the litres, price and
        // picture path the form sent.
        JsonObject order = Cheer.row(server, "services", 0);
        StubServerRule.await(() -> order.get("servicStatus").getAsInt() == 3);
        assertEquals("40.5", order.get("oilLitre").getAsString());
        assertEquals("300", order.get("servicePrice").getAsString());
        assertEquals(step3.oilPicturePath, order.get("serviceOrderPicture").getAsString());
        assertTrue(server.server.file(step3.oilPicturePath.replaceAll("^.*?//[^/]+/|\\?.*$", "")) != null);
        snackbar(verify, "提交成功！");
        // The page closes itself after a one-second delay following the success message.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(verify.isFinishing());
    }

    /** 提交成功后一秒内离开核销页：延时关闭时页面已不在，不崩溃 */
    @Test
    public void leavingRightAfterSubmitDoesNotCrash() throws Exception {
        toStep3();
        ScanVerifyStep3Frag step3 = step3();
        submitFuel(step3, "40");
        snackbar(verify, "提交成功！");
        // The success message is showing but the delayed close has not run yet. The page is
        // destroyed here, and running the clock past the delay must not throw.
        assertFalse(verify.isFinishing());
        close(verify);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // The order stays submitted even though the page was gone before its delayed close ran.
        assertEquals(3, Cheer.row(server, "services", 0).get("servicStatus").getAsInt());
    }

    /** 扫码页：标题栏菜单“输码确认”打开输码页；从相册识别的加油码通过判定后回到第 2 步 */
    @Test
    public void scannedFuelCodeLeadsToTheCarStep() throws Exception {
        // Storage permissions are needed for the gallery path used below.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Ui.click(verify.findViewById(R.id.btn_camera));
        ScanQrCheerActivity scan = open(ScanQrCheerActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // tv_btn is found through the decor view because it sits in the title bar. Only the
        // started intent is checked; the input screen is not built.
        Ui.click(scan.getWindow().getDecorView().findViewById(R.id.tv_btn));
        assertEquals(InputQrCheerActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());

        // Writes a real 300-pixel QR image that encodes F1, so the gallery path has to decode it.
        File png = new File(RuntimeEnvironment.getApplication().getCacheDir(), "F1.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            QRCodeEncoder.syncEncodeQRCode("F1", 300).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Ui.click(scan.mTvSelGallery);
        LocalMedia media = new LocalMedia();
        media.setPath(png.getPath());
        // Answers the picker request with the PNG as the single selected item, in the format
        // PictureSelector puts into its result intent.
        shadowOf(scan).receiveResult(shadowOf(scan).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
        StubServerRule.await(scan::isFinishing);
        close(scan);
        StubServerRule.await(() -> {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            return verify.step == 2;
        });
        // The request log shows that the decoded code reached the judge endpoint.
        assertTrue(server.server.requests().contains("GET /c1/coupon/judge/F1"));
    }

    @Test
    public void fuelChecksStopEachStepWithTheirMessages() {
        // A whitespace-only code. The last assertion shows it was never sent to the judge
        // endpoint.
        InputQrCheerActivity input = typeCode("  ");
        snackbar(input, "请输入加油码");
        assertFalse(input.isFinishing());
        close(input);

        toStep3();
        ScanVerifyStep3Frag step3 = step3();
        // Empty fields are rejected one at a time in this order: litres, then total, then photo.
        // The photo check comes last because no photo is ever picked.
        Ui.click(verify.mTvNext);
        snackbar(verify, "请输入油升数");
        step3.mEtOilLitre.setText("40");
        Ui.click(verify.mTvNext);
        snackbar(verify, "请输入总金额");
        step3.mEtAllSum.setText("300");
        Ui.click(verify.mTvNext);
        snackbar(verify, "请上传加油金额照片");
        // None of the three rejected attempts produced a submit request.
        assertFalse(server.server.requests().stream().anyMatch(r -> r.startsWith("POST /c1/service/submitService")));
        assertTrue(server.server.requests().stream().noneMatch(r -> r.contains("/c1/coupon/judge/  ")));
    }
}
