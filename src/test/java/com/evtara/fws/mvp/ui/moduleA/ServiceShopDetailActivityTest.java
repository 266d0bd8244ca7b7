/*
 * Checks the customer-side shop detail screen against a stub server seeded with one shop, one tag
 * and one technician. The screen starts with the shop id passed as a string extra. Once its phone
 * field is set, its rendered texts are compared with the seed. The call button then leads through
 * a confirmation dialog to a dial intent. The CALL_PHONE grant is made only after that dialog is
 * showing and before its confirm button is pressed.
 */
package com.evtara.fws.mvp.ui.moduleA;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.evtara.fws.R;
import com.evtara.fws.StubServerRule;
import com.evtara.fws.Ui;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** 门店详情与拨打门店电话 */
@RunWith(RobolectricTestRunner.class)
public class ServiceShopDetailActivityTest {
    /**
     * isShow 0 with business hours is rendered as the open label followed by a tab and the hours.
     * The single entry in artisans becomes the one-technician count checked below.
     */
    @Rule
    public StubServerRule server = new StubServerRule("{\"shops\":[{\"id\":2,\"name\":\"乙洗美店\",\"city\":\"杭州市\",\"isShow\":0,"
            + "\"businessType\":2,\"score\":4.1,\"stars\":4,\"address\":\"莫干山路 8 号\",\"businessTime\":\"08:00-18:00\",\"realMobile\":\"0571-88886666\","
            + "\"tagsId\":[\"1\"],\"picture\":[],\"artisans\":[{\"id\":1,\"name\":\"王师傅\",\"avatar\":\"\"}]}],"
            + "\"tags\":[{\"id\":1,\"title\":\"洗车\",\"type\":2}]}");

    @Test
    public void detailShowsShopAndDialsIt() {
        ServiceShopDetailActivity detail = Home.start(ServiceShopDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ServiceShopDetailActivity.class).putExtra("id", "2"));
        // A non-null phone field is the sign that the details response has been applied, and every
        // text check below depends on it.
        Home.await(server, () -> detail.phone != null);
        // Each expected string below ends in '|', so it must match a whole text element in the
        // joined output, not just the start of a longer one.
        String texts = Home.texts(detail);
        assertTrue(texts, texts.contains("乙洗美店|"));
        assertTrue(texts.contains("评分：4.1|"));
        assertTrue(texts.contains("营业中\t08:00-18:00|"));
        assertTrue(texts.contains("莫干山路 8 号|"));
        assertTrue(texts.contains("洗车|"));
        assertTrue(texts.contains("1位|"));
        // Exactly one details request for id 2, so rendering the screen does not fetch it again.
        assertEquals(1, Home.count(server, "GET /c1/carServiceProvider/details/2"));
        Ui.click(detail.findViewById(R.id.tv_call));
        Dialog call = ShadowDialog.getLatestDialog();
        assertEquals("0571-88886666", ((TextView) call.findViewById(R.id.tv_phone)).getText().toString());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.CALL_PHONE");
        Ui.click(call.findViewById(R.id.tv_confirm));
        // The dial intent's data is a tel: URI built from the seed's realMobile, the same number
        // the dialog showed.
        Intent dial = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:0571-88886666", dial.getDataString());
    }
}
