/*
 * Opens the coupon list from the mine page with one used coupon and checks its row and its detail
 * page.
 */
package com.evtara.fws.mvp.ui.moduleD;

import static org.junit.Assert.assertTrue;

import com.evtara.fws.R;
import com.evtara.fws.StubServerRule;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** 已核销的优惠券与详情 */
@RunWith(RobolectricTestRunner.class)
public class CouponsActivityTest {
    /**
     * One used coupon of type 3 on shop 1, with use rules and a use time that the detail page
     * shows.
     */
    @Rule
    public StubServerRule server = new StubServerRule(Mine.seed(",\"coupons\":[{\"id\":3,\"couponNum\":\"C3\",\"shopId\":1,\"type\":3,\"discountType\":3,"
            + "\"title\":\"精洗抵扣券\",\"price\":30,\"startTime\":\"2024-01-01\",\"endTime\":\"2030-12-31\",\"useCondition\":\"无门槛\","
            + "\"useRules\":\"每车一次\",\"used\":true,\"useTime\":\"2024-05-02 10:00:00\"}]"));

    @After
    public void close() {
        Mine.closeAll();
    }

    @Test
    public void usedCouponsAndDetail() throws Exception {
        MineFrag mine = Mine.open(server);
        Mine.click(mine.getView().findViewById(R.id.mLayoutMyCoupons));
        CouponsActivity list = Mine.next(CouponsActivity.class);
        // dataLoaded is awaited instead of a text because the row check follows straight after.
        Mine.await(server, () -> list.dataLoaded);
        // texts joins each visible text with a '|', so this matches the title and the validity
        // text as two neighbouring views.
        assertTrue(Mine.texts(list), Mine.texts(list).contains("精洗抵扣券|有效期至2030-12-31|"));
        Mine.clickText(list, "精洗抵扣券");
        CouponsDetailActivity detail = Mine.next(CouponsDetailActivity.class);
        Mine.await(server, () -> Mine.texts(detail).contains("每车一次"));
        // The use time is followed directly by the used label within one text.
        assertTrue(Mine.texts(detail), Mine.texts(detail).contains("2024-05-02 10:00:00核销"));
    }
}
