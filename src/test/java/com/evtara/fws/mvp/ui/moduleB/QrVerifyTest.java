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
import com.evtara.fws.mvp.ui.moduleD.CouponsActivity;
import com.evtara.fws.util.AntiShake.AntiShake;
import com.evtara.fws.util.AntiShake.LimitQueue;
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
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;

import butterknife.internal.DebouncingOnClickListener;
import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;

/** J17–J21：扫码 / 输码核销券与服务单 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class QrVerifyTest {
    @Rule
    public StubServerRule server = new StubServerRule("{\"users\":[{\"userId\":1,\"mobile\":\"13800000001\",\"shops\":[1],\"shopId\":1}],"
            + "\"shops\":[{\"id\":1,\"ownerId\":1,\"name\":\"示例店\",\"authStatus\":3,\"serviceType\":2},{\"id\":2,\"ownerId\":2}],"
            + "\"coupons\":[{\"couponNum\":\"C1\",\"shopId\":1,\"type\":3,\"cancelType\":2,\"licenseNumber\":\"浙A12345\"},"
            + "{\"couponNum\":\"C2\",\"shopId\":1,\"type\":4,\"cancelType\":1,\"discountType\":4,\"price\":30.0,\"title\":\"保养券\","
            + "\"endTime\":\"2030-12-31\",\"useCondition\":\"满200可用\"},{\"couponNum\":\"C3\",\"shopId\":2,\"type\":3,\"cancelType\":1}],"
            + "\"services\":[{\"serviceId\":\"S3\",\"shopId\":1,\"serviceType\":3,\"serviceMode\":1,\"subsetId\":74,\"servicStatus\":0},"
            + "{\"serviceId\":\"S6\",\"shopId\":1,\"serviceType\":6,\"servicStatus\":0},"
            + "{\"serviceId\":\"S2\",\"shopId\":1,\"serviceType\":2,\"vipMemberStatus\":1,\"servicStatus\":0}]}");
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        ToastUtils.toast = null;
        freshTap();
        SpManager sp = SpManager.getInstance(app);
        sp.put("IS_LOGIN_", true);
        sp.put("none", server.login("13800000001"));
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /** 各防连点记录是静态的：测试里紧接着的一次点击当作隔了足够久的新点击 */
    private static void freshTap() throws Exception {
        AntiShake.clickQueue = new LimitQueue<>(20);
        Field debounce = DebouncingOnClickListener.class.getDeclaredField("enabled");
        debounce.setAccessible(true);
        debounce.setBoolean(null, true);
        Field picker = DoubleUtils.class.getDeclaredField("lastClickTime");
        picker.setAccessible(true);
        picker.setLong(null, 0);
    }

    /** 选图页返回的结果：一张图片，compressed 时为拍照压缩后的图 */
    private static Intent picked(File file, boolean compressed) {
        LocalMedia media = new LocalMedia();
        media.setPath(file.getPath());
        media.setCompressed(compressed);
        media.setCompressPath(file.getPath());
        return PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media)));
    }

    /** 点“从相册选取二维码”，在相册里选中写有 code 的二维码图片 */
    private void scanFromGallery(ScanQrActivity scan, String code) throws Exception {
        File png = tmp.newFile(code + ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            QRCodeEncoder.syncEncodeQRCode(code, 300).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        freshTap();
        scan.mTvSelGallery.performClick();
        shadowOf(scan).receiveResult(shadowOf(scan).getNextStartedActivityForResult().intent, Activity.RESULT_OK, picked(png, false));
    }

    private Intent started(Class<?> screen) {
        Intent[] next = new Intent[1];
        StubServerRule.await(() -> {
            Intent i = shadowOf(app).getNextStartedActivity();
            if (i != null && i.getComponent() != null && i.getComponent().getClassName().equals(screen.getName())) next[0] = i;
            return next[0] != null;
        });
        return next[0];
    }

    private InputQrActivity typed(String code) {
        InputQrActivity input = Robolectric.buildActivity(InputQrActivity.class).setup().get();
        input.mEtInput.setText(code);
        input.mTvInput.performClick();
        return input;
    }

    private void awaitToast(String text) {
        StubServerRule.await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    private JsonObject coupon(int index) {
        return server.server.state().getAsJsonArray("coupons").get(index).getAsJsonObject();
    }

    private boolean requested(String prefix) {
        return server.server.requests().stream().anyMatch(r -> r.startsWith(prefix));
    }

    /** J17 + J19：相册里的券码 → 凭证核销页，拍照上传后提交 → 优惠券页，服务端券已用 */
    @Test
    public void scannedCouponIsRedeemedWithPhoto() throws Exception {
        ScanQrActivity scan = Robolectric.buildActivity(ScanQrActivity.class).setup().get();
        scanFromGallery(scan, "C1");
        Intent next = started(CouponsVerificationActivity.class);
        assertEquals("C1", next.getStringExtra("couponNum"));
        assertEquals("C1", SpManager.getInstance(app).get("ORDER_SERVICE_ID", ""));

        CouponsVerificationActivity verify = Robolectric.buildActivity(CouponsVerificationActivity.class, next).setup().get();
        StubServerRule.await(() -> verify.qiNiuToken != null && verify.mTvUploadTitle.length() > 0);
        assertEquals("* 请上传车辆 浙A12345 施工照片", verify.mTvUploadTitle.getText().toString());
        File photo = tmp.newFile("photo.jpg");
        Files.write(photo.toPath(), new byte[]{1, 2, 3, 4});
        freshTap();
        verify.mIvUpload.performClick();
        shadowOf(verify).receiveResult(shadowOf(verify).getNextStartedActivityForResult().intent, Activity.RESULT_OK, picked(photo, true));
        StubServerRule.await(() -> !verify.usePicList.isEmpty());
        String url = verify.usePicList.get(0);
        assertNotNull(server.server.file(url.substring(url.lastIndexOf('/') + 1, url.indexOf('?'))));

        verify.findViewById(R.id.tv_submit).performClick();
        started(CouponsActivity.class);
        assertTrue(verify.isFinishing());
        assertTrue(coupon(0).get("used").getAsBoolean());
        assertEquals(url, coupon(0).getAsJsonArray("usePic").get(0).getAsString());
    }

    /** J18 + J20：菜单进输码页，直接核销的券 → 结果页“核销成功”和券卡片 */
    @Test
    public void typedCouponIsRedeemedDirectlyWithCard() {
        ScanQrActivity scan = Robolectric.buildActivity(ScanQrActivity.class).setup().get();
        scan.getWindow().getDecorView().findViewById(R.id.mTvInput).performClick();
        started(InputQrActivity.class);
        typed("C2");
        Intent next = started(ScanSucActivity.class);
        assertEquals("C2", next.getStringExtra("couponNum"));
        assertFalse(coupon(1).has("used"));

        ScanSucActivity suc = Robolectric.buildActivity(ScanSucActivity.class, next).setup().get();
        StubServerRule.await(() -> "核销成功".contentEquals(suc.mTvType.getText()));
        assertEquals("保养券", suc.mTvTitle.getText().toString());
        assertEquals("有效期至2030-12-31", suc.mTvTime.getText().toString());
        assertEquals("30元起", suc.mTvPrice.getText().toString());
        assertEquals("满200可用", suc.mTvCondition.getText().toString());
        assertTrue(coupon(1).get("used").getAsBoolean());
    }

    /** J20 失败：另一门店的券 → “核销失败”和服务端的说明 */
    @Test
    public void directRedemptionFailureShowsMessage() {
        ScanSucActivity suc = Robolectric.buildActivity(ScanSucActivity.class,
                new Intent(app, ScanSucActivity.class).putExtra("couponNum", "C3")).setup().get();
        awaitToast("很抱歉，当前券不在此门店使用");
        assertEquals("核销失败", suc.mTvType.getText().toString());
        assertFalse(coupon(2).has("used"));
    }

    @Test
    public void codeOfAnotherShopIsRefused() {
        typed("C3");
        awaitToast("很抱歉，当前二维码不在此门店使用");
        assertFalse(requested("GET /c1/coupon/scanCoupon"));
    }

    @Test
    public void unknownCodeShowsServerMessage() {
        typed("X9");
        awaitToast("核销码不存在");
        assertTrue(requested("GET /c1/coupon/judge/X9"));
    }

    @Test
    public void serviceOrderCodeOpensVehicleCheck() {
        InputQrActivity input = typed("S3");
        Intent next = started(ScanServiceVerifyActivity.class);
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
        assertTrue(requested("GET /c1/service/submitCheck?serviceId=S6"));
    }

    /** J21：非会员的 VIP 服务单扫码即完成，弹出核销成功 */
    @Test
    public void vipServiceOfNonMemberIsFinished() throws Exception {
        ScanQrActivity scan = Robolectric.buildActivity(ScanQrActivity.class).setup().get();
        scanFromGallery(scan, "S2");
        StubServerRule.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.mTvInfo) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("核销成功，本次服务费用由车主\n自行承担，请及时服务", ((TextView) dialog.findViewById(R.id.mTvInfo)).getText().toString());
        assertEquals(3, server.server.state().getAsJsonArray("services").get(2).getAsJsonObject().get("servicStatus").getAsInt());
        assertTrue(requested("GET /c1/service/cancelService?serviceId=S2"));
    }

    @Test
    public void emptyCodeAsksForIt() {
        typed(" ");
        assertEquals("请输入核销码", ShadowToast.getTextOfLatestToast());
        assertFalse(requested("GET /c1/coupon/judge"));
    }

    @Test
    public void submitWithoutPhotoAsksForIt() {
        CouponsVerificationActivity verify = Robolectric.buildActivity(CouponsVerificationActivity.class,
                new Intent(app, CouponsVerificationActivity.class).putExtra("couponNum", "C1")).setup().get();
        verify.findViewById(R.id.tv_submit).performClick();
        assertEquals("请上传照片", ShadowToast.getTextOfLatestToast());
        assertFalse(requested("POST /c1/coupon/use"));
    }
}
