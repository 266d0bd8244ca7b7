/*
 * Tests the car-wash record page, ScanServiceSubmitFrag, that appears for type 2 after the car is
 * confirmed. open() waits for the upload token, the three seeded price ranges and for submitting
 * to be false. chooseAmount() picks a price from DialogShopMoney. The happy path uploads a photo,
 * submits and reads the price and picture back from the stub server. The refusal test checks that
 * the amount is asked for before the photo and that no submit request is sent.
 */
package com.evtara.fws.mvp.ui.moduleB;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;

import com.evtara.fws.R;
import com.evtara.fws.StubServerRule;
import com.evtara.fws.view.DialogShopMoney;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** 洗车记录（type 2）——金额、清洗照片（七牛上传）、提交 */
@RunWith(RobolectricTestRunner.class)
public class ScanServiceSubmitFragTest extends ServiceRecordTestBase {
    private ScanServiceVerifyActivity activity;
    private ScanServiceSubmitFrag frag;

    private void open() {
        activity = confirmed("S2", 2, 0, 0);
        frag = (ScanServiceSubmitFrag) activity.getSupportFragmentManager().findFragmentById(R.id.fl_container);
        // priceRanges reaching size 3 means the seeded params.priceRange list of 30, 50 and 80 has
        // arrived, so the amount dialog has buttons to click.
        StubServerRule.await(() -> frag.uploadToken != null && frag.priceRanges.size() == 3 && !frag.submitting);
    }

    private JsonObject service() {
        // S2 is the first seeded service, so index 0 is its record.
        return server.server.state().getAsJsonArray("services").get(0).getAsJsonObject();
    }

    /** 金额弹窗里选第二档（服务端价格区间 30/50/80） */
    private void chooseAmount() {
        click(frag.mTvSel);
        DialogShopMoney money = (DialogShopMoney) ShadowDialog.getLatestDialog();
        // Child 1 is the second range; with the seeded 30/50/80 that is 50, which the next test
        // asserts on mTvSel.
        click(money.amountGroup.getChildAt(1));
        click(money.findViewById(R.id.tv_sure));
    }

    @Test
    public void carWashWithAmountAndPhotoReachesTheServer() throws Exception {
        open();
        chooseAmount();
        assertEquals("50", frag.mTvSel.getText().toString());

        // Request code 1 is the wash-photo result for this fragment.
        frag.onActivityResult(1, Activity.RESULT_OK, picked("wash.jpg"));
        StubServerRule.await(() -> service().has("serviceOrderPictureList"));
        String url = service().getAsJsonArray("serviceOrderPictureList").get(0).getAsString();
        assertNotNull(server.server.file(key(url)));

        click(activity.mTvNext);
        Dialog confirm = ShadowDialog.getLatestDialog();
        // This screen's confirm dialog uses tvPositive, not the tv_confirm id used by the other
        // record pages.
        click(confirm.findViewById(R.id.tvPositive));
        StubServerRule.await(() -> service().get("servicStatus").getAsInt() == 3);
        assertEquals("50", service().get("servicePrice").getAsString());
        // serviceOrderPicture is stored as a JSON array inside a string, so it is parsed before
        // its first element is compared with the uploaded URL.
        assertEquals(url, JsonParser.parseString(service().get("serviceOrderPicture").getAsString()).getAsJsonArray().get(0).getAsString());
        later(() -> shows(activity, "提交成功！"));
        later(activity::isFinishing);
    }

    @Test
    public void submitWithoutAmountOrPhotoIsRefused() {
        open();
        click(activity.mTvNext);
        // Amount is validated first: with neither amount nor photo only the amount message
        // appears.
        assertTrue(shows(activity, "请输入金额"));
        chooseAmount();
        click(activity.mTvNext);
        // With the amount chosen, validation stops at the missing wash photo.
        assertTrue(shows(activity, "请上传清洗车辆照片"));
        assertTrue(server.server.requests().stream().noneMatch(r -> r.startsWith("POST /c1/service/submitService ")));
    }
}
