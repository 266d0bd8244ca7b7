/*
 * Shared setup for the service-record tests. Each test gets a stub server seeded with one shop,
 * one car, price ranges and four services, and a logged-in session before it starts. openVerify()
 * and confirmed() bring a ScanServiceVerifyActivity to its verify step or its record step and keep
 * the controllers so they are destroyed afterwards. click(), later() and shows() drive the UI and
 * search visible text. sign(), signVia(), key() and picked() stand in for the signature page,
 * storage keys and picker results.
 */
package com.evtara.fws.mvp.ui.moduleB;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evtara.fws.R;
import com.evtara.fws.StubServerRule;
import com.evtara.fws.mvp.ui.cheerA.InputCarNumberActivity;
import com.evtara.fws.util.AntiShake.AntiShake;
import com.evtara.fws.util.SpManager;
import com.evtara.fws.util.ToastUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/** 核销服务单后的验车与服务记录共用：登录的门店、服务端种子、点击、屏幕文字、选图结果 */
abstract class ServiceRecordTestBase {
    /**
     * Written with single quotes and turned into JSON by replacing them with double quotes. Some
     * subclasses read services by index, S2 at 0 and S6 at 3, so the order of this array matters.
     */
    static final String SEED = ("{'users':[{'userId':1,'mobile':'13800000001','name':'张店长','shopId':1,'shops':[1]}],"
            + "'shops':[{'id':1,'ownerId':1,'name':'示例汽车服务中心'}],"
            + "'cars':[{'carNumber':'LSVAB2180E2000001','name':'朗逸','brand':'大众','vipCardCategoryTitle':'年卡会员'}],"
            + "'params':{'priceRange':['30','50','80']},"
            + "'services':[{'serviceId':'S2','shopId':1,'serviceType':2,'servicStatus':0},"
            + "{'serviceId':'S3','shopId':1,'serviceType':3,'serviceMode':1,'subsetId':1,'servicStatus':0},"
            + "{'serviceId':'S4','shopId':1,'serviceType':4,'serviceMode':2,'subsetId':1,'servicStatus':0},"
            + "{'serviceId':'S6','shopId':1,'serviceType':6,'servicStatus':0}]}").replace('\'', '"');

    @Rule
    public StubServerRule server = new StubServerRule(SEED);
    final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void loggedIn() throws IOException {
        SpManager sp = SpManager.getInstance(app);
        sp.put("IS_LOGIN_", true);
        sp.put("none", server.login("13800000001"));
        // Cleared so no toast object is carried over from an earlier test.
        ToastUtils.toast = null;
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** 验车页和它的记录页订阅 EventBus：测试后关掉，免得下一个测试的事件 7 落到它们身上 */
    private final List<ActivityController<ScanServiceVerifyActivity>> verifyScreens = new ArrayList<>();

    @After
    public void closeVerifyScreens() {
        for (ActivityController<ScanServiceVerifyActivity> screen : verifyScreens) {
            // Each verify screen is taken through pause, stop and destroy in lifecycle order so it
            // no longer receives events after its test.
            screen.pause().stop().destroy();
        }
        // Sticky events outlive the activities, so they are removed too, or the next test's
        // subscribers would receive them on registering.
        EventBus.getDefault().removeAllStickyEvents();
    }

    /** 一次点击（清掉防抖记录，测试里的点击间隔比 500 ms 短） */
    static void click(View view) {
        // Clearing the anti-shake queue lets clicks that come less than 500 ms apart still count.
        AntiShake.clickQueue.getQueue().clear();
        view.performClick();
        // Idling runs the work the click posted, such as showing a dialog or starting an activity,
        // before the caller checks for it.
        ShadowLooper.idleMainLooper();
    }

    /** 等服务端的回答到达后界面上的变化（Snackbar 动画、延时跳转要让时钟走） */
    static void later(BooleanSupplier done) {
        StubServerRule.await(() -> {
            // Each poll advances the main looper clock by 100 ms, so delayed jumps and Snackbar
            // animations progress while StubServerRule.await keeps retrying.
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            return done.getAsBoolean();
        });
    }

    /** 界面上（含 Snackbar）是否有这段文字 */
    static boolean shows(Activity activity, String text) {
        return shows(activity.getWindow().getDecorView(), text);
    }

    private static boolean shows(View view, String text) {
        // Only TextViews that are shown count, and the check is a substring match, so a longer
        // message containing the text also matches.
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().toString().contains(text)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    /** 核销码判定后（InputQrActivity 存下 ORDER_SERVICE_ID 并带上类型）打开的验车页 */
    ScanServiceVerifyActivity openVerify(String serviceId, int type, int serviceMode, int subsetId) {
        // The service id is stored before setup() so it is already present when the screen is
        // created.
        SpManager.getInstance(app).put("ORDER_SERVICE_ID", serviceId);
        Intent intent = new Intent(app, ScanServiceVerifyActivity.class)
                .putExtra("type", type).putExtra("serviceMode", serviceMode).putExtra("subsetId", subsetId);
        // The controller is kept in verifyScreens so closeVerifyScreens can destroy it after the
        // test.
        verifyScreens.add(Robolectric.buildActivity(ScanServiceVerifyActivity.class, intent).setup());
        return verifyScreens.get(verifyScreens.size() - 1).get();
    }

    /** 手动输入车架号：InputCarNumberActivity 返回 102 的结果交回验车页 */
    InputCarNumberActivity typeVin(ScanServiceVerifyActivity activity, String vin) {
        click(activity.findViewById(R.id.mButtonInput));
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        InputCarNumberActivity input = Robolectric.buildActivity(InputCarNumberActivity.class, started.intent).setup().get();
        ((TextView) input.findViewById(R.id.et_input)).setText(vin);
        click(input.findViewById(R.id.tv_input));
        // A refused input does not finish, and then no result is passed back, so the verify screen
        // stays without a car.
        if (input.isFinishing()) {
            shadowOf(activity).receiveResult(started.intent, shadowOf(input).getResultCode(), shadowOf(input).getResultIntent());
        }
        return input;
    }

    /** 验过车、点“下一步”换上记录页 */
    ScanServiceVerifyActivity confirmed(String serviceId, int type, int serviceMode, int subsetId) {
        ScanServiceVerifyActivity activity = openVerify(serviceId, type, serviceMode, subsetId);
        // The uppercase VIN equals the seeded car number; scanned must be true before the next
        // step can reach step 3.
        typeVin(activity, "LSVAB2180E2000001");
        StubServerRule.await(() -> activity.scanned);
        click(activity.mTvNext);
        StubServerRule.await(() -> activity.step == 3);
        // A final idle lets the record page finish its startup work before it is returned.
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /** 签名页：划一笔、提交，等它压缩上传后带着签名地址关闭 */
    static ServiceSignActivity sign(Intent intent) {
        ServiceSignActivity sign = Robolectric.buildActivity(ServiceSignActivity.class, intent).setup().get();
        StubServerRule.await(() -> sign.qiniuToken != null);
        // The three touch events use the same timestamp and form one stroke from (10,10) to
        // (80,40), giving the pad something to save.
        long t = SystemClock.uptimeMillis();
        sign.mVSignature.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        sign.mVSignature.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 80, 40, 0));
        sign.mVSignature.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 80, 40, 0));
        click(sign.findViewById(R.id.tv_submit));
        // The page finishes only after its upload, so waiting for isFinishing also waits for the
        // result intent to be set.
        StubServerRule.await(sign::isFinishing);
        return sign;
    }

    /** 点开签名页（请求码由记录页给），签完把结果交回 */
    static void signVia(Activity host, View button) {
        click(button);
        ShadowActivity.IntentForResult started = shadowOf(host).getNextStartedActivityForResult();
        ServiceSignActivity sign = sign(started.intent);
        shadowOf(host).receiveResult(started.intent, shadowOf(sign).getResultCode(), shadowOf(sign).getResultIntent());
    }

    /** 图片地址 https://images.example/{key}?imageslim 中七牛的 key */
    static String key(String url) {
        return url.replaceAll("^.*?//[^/]+/|\\?.*$", "");
    }

    /** 选图页的结果：一张已压缩的真实小图 */
    Intent picked(String name) throws IOException {
        File file = new File(app.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // An 8x8 bitmap is written as a real JPEG at quality 90, so uploads and decoding work
            // on valid image bytes.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        LocalMedia media = new LocalMedia();
        media.setPath(file.getPath());
        // The media is marked compressed, with its compress path set to the same file as its path.
        media.setCompressed(true);
        media.setCompressPath(file.getPath());
        // The list holds exactly one picture, matching a single pick.
        return PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media)));
    }
}
