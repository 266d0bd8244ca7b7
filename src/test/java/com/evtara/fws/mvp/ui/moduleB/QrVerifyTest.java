/*
 * Covers the verification flow. A code is scanned from a generated QR image or typed in, and the
 * stub server judges it. The answer routes to a coupon photo-proof page, a direct-redemption
 * result page, a service-order page, or a toast. Tests follow the intents each screen starts and
 * build the next screen from them, then check the server state and the recorded requests. NATIVE
 * graphics mode gives bitmaps real pixels, so the encoded QR image can be read back by the
 * scanner.
 */
package com.evtara.fws.mvp.ui.moduleB;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.TextView;

import com.evtara.fws.R;
import com.evtara.fws.StubServerRule;
import com.evtara.fws.Ui;
import com.evtara.fws.mvp.ui.MainActivity;
import com.evtara.fws.mvp.ui.moduleD.CouponsActivity;
import com.evtara.fws.util.SpManager;
import com.evtara.fws.util.ToastUtils;
import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.DoubleUtils;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;

import butterknife.internal.DebouncingOnClickListener;
import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;

/** 扫码 / 输码核销券与服务单 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class QrVerifyTest {
    /**
     * C1 needs a photo (cancelType 2) and C2 is redeemed directly (cancelType 1); C3 belongs to
     * shop 2. S3, S6 and S2 are service orders of types 3, 6 and 2, all with servicStatus 0.
     */
    @Rule
    public StubServerRule server = new StubServerRule("{\"users\":[{\"userId\":1,\"mobile\":\"13800000001\",\"shops\":[1],\"shopId\":1}],"
            + "\"shops\":[{\"id\":1,\"ownerId\":1,\"name\":\"示例店\",\"authStatus\":3,\"serviceType\":2},{\"id\":2,\"ownerId\":2}],"
            + "\"coupons\":[{\"couponNum\":\"C1\",\"shopId\":1,\"type\":3,\"cancelType\":2,\"licenseNumber\":\"浙A12345\"},"
            + "{\"couponNum\":\"C2\",\"shopId\":1,\"type\":4,\"cancelType\":1,\"discountType\":4,\"price\":30.0,\"title\":\"保养券\","
            + "\"endTime\":\"2030-12-31\",\"useCondition\":\"满200可用\"},{\"couponNum\":\"C3\",\"shopId\":2,\"type\":3,\"cancelType\":1}],"
            + "\"services\":[{\"serviceId\":\"S3\",\"shopId\":1,\"serviceType\":3,\"serviceMode\":1,\"subsetId\":74,\"servicStatus\":0},"
            + "{\"serviceId\":\"S6\",\"shopId\":1,\"serviceType\":6,\"servicStatus\":0},"
            + "{\"serviceId\":\"S2\",\"shopId\":1,\"serviceType\":2,\"vipMemberStatus\":1,\"servicStatus\":0}]}");
    /**
     * Holds the generated QR PNGs; JUnit deletes the folder after each test.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        // Cleared so a toast instance from an earlier test is not carried into this one.
        ToastUtils.toast = null;
        // ButterKnife 的防连点开关是静态的，别的测试最后一次点击后可能没复位
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        Ui.loggedIn(server.login("13800000001"));
        // Camera and storage permissions are granted before any scan or picker screen starts.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.VIBRATE);
    }

    /** 点“从相册选取二维码”，在相册里选中写有 code 的二维码图片 */
    private void scanFromGallery(ScanQrActivity scan, String code) throws Exception {
        // The file name comes from the code, and the QR image is 300 px square.
        File png = tmp.newFile(code + ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            QRCodeEncoder.syncEncodeQRCode(code, 300).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // 相册 0.8 秒内只打开一次（PictureSelector 的防连点）：当作用户隔了一会儿再点
        ReflectionHelpers.setStaticField(DoubleUtils.class, "lastClickTime", 0L);
        Ui.click(scan.mTvSelGallery);
        LocalMedia media = new LocalMedia();
        media.setPath(png.getPath());
        // The picker activity started by the click is answered with one LocalMedia that points at
        // the PNG.
        shadowOf(scan).receiveResult(shadowOf(scan).getNextStartedActivity(), Activity.RESULT_OK,
                PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
    }

    /**
     * Takes started intents from the application until one targets the given screen. Intents for
     * other screens are consumed along the way, so a later call cannot find them.
     */
    private Intent started(Class<?> screen) {
        Intent[] next = new Intent[1];
        StubServerRule.await(() -> {
            Intent i = shadowOf(app).getNextStartedActivity();
            // The component is checked for null because a started intent may have no explicit
            // component.
            if (i != null && i.getComponent() != null && i.getComponent().getClassName().equals(screen.getName())) next[0] = i;
            return next[0] != null;
        });
        return next[0];
    }

    private InputQrActivity typed(String code) {
        InputQrActivity input = Robolectric.buildActivity(InputQrActivity.class).setup().get();
        input.mEtInput.setText(code);
        Ui.click(input.mTvInput);
        return input;
    }

    private void awaitToast(String text) {
        StubServerRule.await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    private JsonObject coupon(int index) {
        return server.server.state().getAsJsonArray("coupons").get(index).getAsJsonObject();
    }

    /**
     * Matches the start of each recorded request line, for example "GET /c1/coupon/judge/X9".
     */
    private boolean requested(String prefix) {
        return server.server.requests().stream().anyMatch(r -> r.startsWith(prefix));
    }

    /** 跳转途中又扫到另一个码，仍按已判定的码进入核销页 */
    @Test
    public void scanDuringRoutingKeepsJudgedCode() {
        ScanQrActivity scan = Robolectric.buildActivity(ScanQrActivity.class).setup().get();
        scan.onScanQRCodeSuccess("C1");
        // 判定结果已到、正去查券时（查券的回答还没到）
        StubServerRule.await(() -> scan.navigating);
        scan.onScanQRCodeSuccess("C2");
        assertEquals("C1", started(CouponsVerificationActivity.class).getStringExtra("couponNum"));
    }

    /** 相册里的券码 → 凭证核销页，拍照上传后提交 → 优惠券页，服务端券已用 */
    @Test
    public void scannedCouponIsRedeemedWithPhoto() throws Exception {
        // 主页首页 tab 的扫码图标
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // The scan icon is looked up only after it exists in the main screen's view tree.
        StubServerRule.await(() -> main.get().findViewById(R.id.iv_scan) != null);
        Ui.click(main.get().findViewById(R.id.iv_scan));
        ScanQrActivity scan = Robolectric.buildActivity(ScanQrActivity.class, started(ScanQrActivity.class)).setup().get();
        main.pause().stop().destroy();
        scanFromGallery(scan, "C1");
        Intent next = started(CouponsVerificationActivity.class);
        assertEquals("C1", next.getStringExtra("couponNum"));
        // The scanned code is also stored under ORDER_SERVICE_ID in SpManager.
        assertEquals("C1", SpManager.getInstance(app).get("ORDER_SERVICE_ID", ""));

        CouponsVerificationActivity verify = Robolectric.buildActivity(CouponsVerificationActivity.class, next).setup().get();
        // Uploading needs the storage token, and the title needs the coupon's plate number, so
        // both must be loaded before the photo is picked.
        StubServerRule.await(() -> verify.qiNiuToken != null && verify.mTvUploadTitle.length() > 0);
        assertEquals("* 请上传车辆 浙A12345 施工照片", verify.mTvUploadTitle.getText().toString());
        Ui.pickPhoto(verify, verify.mIvUpload, "proof.jpg");
        StubServerRule.await(() -> !verify.usePicList.isEmpty());
        String url = verify.usePicList.get(0);
        // The stored file key is the text between the last '/' and the '?'. For example,
        // ".../k.jpg?e=1" gives "k.jpg".
        assertNotNull(server.server.file(url.substring(url.lastIndexOf('/') + 1, url.indexOf('?'))));

        Ui.click(verify.findViewById(R.id.tv_submit));
        started(CouponsActivity.class);
        // Submitting opens the coupon list and finishes the verification page.
        assertTrue(verify.isFinishing());
        assertTrue(coupon(0).get("used").getAsBoolean());
        // The server keeps the uploaded URL as the coupon's first usePic entry.
        assertEquals(url, coupon(0).getAsJsonArray("usePic").get(0).getAsString());
    }

    /** 菜单进输码页，直接核销的券 → 结果页“核销成功”和券卡片 */
    @Test
    public void typedCouponIsRedeemedDirectlyWithCard() {
        ScanQrActivity scan = Robolectric.buildActivity(ScanQrActivity.class).setup().get();
        Ui.click(scan.getWindow().getDecorView().findViewById(R.id.mTvInput));
        started(InputQrActivity.class);
        typed("C2");
        Intent next = started(ScanSucActivity.class);
        assertEquals("C2", next.getStringExtra("couponNum"));
        // The result page is started before C2 is used; building that page is what redeems it, as
        // the check at the end shows.
        assertFalse(coupon(1).has("used"));

        ScanSucActivity suc = Robolectric.buildActivity(ScanSucActivity.class, next).setup().get();
        StubServerRule.await(() -> "核销成功".contentEquals(suc.mTvType.getText()));
        assertEquals("保养券", suc.mTvTitle.getText().toString());
        assertEquals("有效期至2030-12-31", suc.mTvTime.getText().toString());
        // price 30.0 with discountType 4 is shown without decimals, followed by the "from" suffix.
        assertEquals("30元起", suc.mTvPrice.getText().toString());
        assertEquals("满200可用", suc.mTvCondition.getText().toString());
        assertTrue(coupon(1).get("used").getAsBoolean());
    }

    /** 直接核销失败：另一门店的券 → “核销失败”和服务端的说明 */
    @Test
    public void directRedemptionFailureShowsMessage() {
        ScanSucActivity suc = Robolectric.buildActivity(ScanSucActivity.class,
                new Intent(app, ScanSucActivity.class).putExtra("couponNum", "C3")).setup().get();
        // The server's message reaches the user as a toast, and the page shows the failure label.
        awaitToast("很抱歉，当前券不在此门店使用");
        assertEquals("核销失败", suc.mTvType.getText().toString());
        assertFalse(coupon(2).has("used"));
    }

    @Test
    public void codeOfAnotherShopIsRefused() {
        typed("C3");
        awaitToast("很抱歉，当前二维码不在此门店使用");
        // A coupon of another shop is refused at the judging step, so no scanCoupon request
        // follows.
        assertFalse(requested("GET /c1/coupon/scanCoupon"));
    }

    @Test
    public void unknownCodeShowsServerMessage() {
        typed("X9");
        awaitToast("核销码不存在");
        // An unknown code still goes to the judge endpoint, and the server's message is shown.
        assertTrue(requested("GET /c1/coupon/judge/X9"));
    }

    @Test
    public void serviceOrderCodeOpensVehicleCheck() {
        InputQrActivity input = typed("S3");
        Intent next = started(ScanServiceVerifyActivity.class);
        // The service order's serviceType, serviceMode and subsetId are passed on as int extras,
        // and the input page finishes.
        assertEquals(3, next.getIntExtra("type", 0));
        assertEquals(1, next.getIntExtra("serviceMode", 0));
        assertEquals(74, next.getIntExtra("subsetId", 0));
        assertTrue(input.isFinishing());
    }

    @Test
    public void typeSixCodeOpensRepairPlanAfterCheck() {
        typed("S6");
        Intent next = started(ScanServiceActivity.class);
        assertEquals("S6", next.getStringExtra("serviceId"));
        // A type 6 order first sends submitCheck and then opens ScanServiceActivity with its
        // serviceId.
        assertTrue(requested("GET /c1/service/submitCheck?serviceId=S6"));
    }

    /** 非会员的 VIP 服务单扫码即完成，弹出核销成功 */
    @Test
    public void vipServiceOfNonMemberIsFinished() throws Exception {
        ScanQrActivity scan = Robolectric.buildActivity(ScanQrActivity.class).setup().get();
        scanFromGallery(scan, "S2");
        StubServerRule.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.mTvInfo) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("核销成功，本次服务费用由车主\n自行承担，请及时服务", ((TextView) dialog.findViewById(R.id.mTvInfo)).getText().toString());
        // The cancelService request moves S2, the third service, to servicStatus 3.
        assertEquals(3, server.server.state().getAsJsonArray("services").get(2).getAsJsonObject().get("servicStatus").getAsInt());
        assertTrue(requested("GET /c1/service/cancelService?serviceId=S2"));
    }

    @Test
    public void emptyCodeAsksForIt() {
        // A code of only a space counts as empty, so no judge request is made.
        typed(" ");
        assertEquals("请输入核销码", ShadowToast.getTextOfLatestToast());
        assertFalse(requested("GET /c1/coupon/judge"));
    }

    @Test
    public void submitWithoutPhotoAsksForIt() {
        CouponsVerificationActivity verify = Robolectric.buildActivity(CouponsVerificationActivity.class,
                new Intent(app, CouponsVerificationActivity.class).putExtra("couponNum", "C1")).setup().get();
        Ui.click(verify.findViewById(R.id.tv_submit));
        assertEquals("请上传照片", ShadowToast.getTextOfLatestToast());
        // Without a photo the submit is refused locally, and no use request reaches the server.
        assertFalse(requested("POST /c1/coupon/use"));
    }
}
