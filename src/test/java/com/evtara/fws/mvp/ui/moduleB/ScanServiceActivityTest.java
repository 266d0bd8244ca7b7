/*
 * Exercises the type 6 repair-plan screen against the stub server. open() builds the screen for
 * service S6, dismisses the reminder dialog and waits for the upload token. photo() feeds a picked
 * image under a request code and waits until the server's record for S6 lists an uploaded key
 * under the given field. The first test submits and follows the jump to the order list; the second
 * checks that each missing photo group is refused and that no submit request is sent.
 */
package com.evtara.fws.mvp.ui.moduleB;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import com.evtara.fws.R;
import com.evtara.fws.StubServerRule;
import com.evtara.fws.mvp.ui.moduleD.ServiceOrderActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** type 6 维修方案——损坏部位照片、维修方案照片，提交后打开服务订单 */
@RunWith(RobolectricTestRunner.class)
public class ScanServiceActivityTest extends ServiceRecordTestBase {
    private ScanServiceActivity activity;

    /** 核销码判定为 type 6 后 InputQrActivity 带着 serviceId 打开本页；先关掉“车主自行承担”提醒 */
    private void open() {
        // The serviceId extra S6 is the fourth seeded service, which is why service() reads index
        // 3 of the services array.
        activity = Robolectric.buildActivity(ScanServiceActivity.class,
                new Intent(app, ScanServiceActivity.class).putExtra("serviceId", "S6")).setup().get();
        Dialog fee = ShadowDialog.getLatestDialog();
        // The reminder counts as opened if either its text is visible on the activity or the
        // latest dialog is showing; its confirm button is then clicked to dismiss it.
        assertTrue(shows(activity, "车主自行承担") || fee.isShowing());
        click(fee.findViewById(R.id.tv_confirm));
        // Picture results are only fed after the token exists, because uploads need it; calling
        // photo() earlier would race the token request.
        StubServerRule.await(() -> activity.qiNiuToken != null);
    }

    private JsonObject service() {
        // This lookup by position depends on the order of services in ServiceRecordTestBase.SEED,
        // where S6 is last of four; reordering the seed breaks it.
        return server.server.state().getAsJsonArray("services").get(3).getAsJsonObject();
    }

    private void photo(int requestCode, String field) throws Exception {
        activity.onActivityResult(requestCode, Activity.RESULT_OK, picked(field + ".jpg"));
        StubServerRule.await(() -> service().has(field));
        // The first URL stored on the record is reduced to its storage key, and the stub must hold
        // a file under that key. This proves the image was uploaded, not only that a URL was
        // recorded.
        assertNotNull(server.server.file(key(service().getAsJsonArray(field).get(0).getAsString())));
    }

    @Test
    public void typeSixPlanReachesTheServer() throws Exception {
        open();
        photo(14, "damageImgList");
        photo(15, "serviceOrderPictureList");
        click(activity.findViewById(R.id.bt_submit));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
        StubServerRule.await(() -> service().get("servicStatus").getAsInt() == 3);
        // The submit body is recorded as text, so the type is matched as the string "6" inside the
        // JSON, not as a number.
        assertTrue(server.server.requests().stream().anyMatch(r -> r.startsWith("POST /c1/service/submitService {") && r.contains("\"type\":\"6\"")));
        later(() -> shows(activity, "提交成功！"));
        later(activity::isFinishing);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ServiceOrderActivity.class.getName(), next.getComponent().getClassName());
        // A missing extra would read as the fallback 0 and fail, so this confirms the order list
        // is opened at index 2.
        assertEquals(2, next.getIntExtra("index", 0));
    }

    @Test
    public void submitWithoutPhotosIsRefused() {
        open();
        click(activity.findViewById(R.id.bt_submit));
        assertTrue(shows(activity, "请拍摄损坏部位照片"));
        // Adding a URL directly skips the upload, so the second click passes the damage-photo
        // check and stops at the next one, the plan photo.
        activity.damagePicUrls.add("https://images.example/damage.jpg?imageslim");
        click(activity.findViewById(R.id.bt_submit));
        // later() advances the main looper in 100 ms steps until the message is visible, which
        // plain shows() would not wait for.
        later(() -> shows(activity, "请上传维修方案"));
        assertTrue(server.server.requests().stream().noneMatch(r -> r.startsWith("POST /c1/service/submitService {")));
    }
}
