/*
 * Tests claiming a shop from ClaimShopActivity as user 13800000002, a mobile absent from the seed
 * users. setUp() logs in and waits until the list shows two of the three seeded shops. One test
 * narrows the list by name, claims the unowned shop and expects CertificationActivity; the other
 * taps the first row of the unfiltered list, which the server refuses with a message and no
 * navigation.
 */
package com.evtara.fws.mvp.ui.start;

import static com.evtara.fws.Ui.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import com.evtara.fws.StubServerRule;
import com.evtara.fws.Ui;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** 认证状态 0 的新用户按名称查找本城市门店并认领，然后去企业认证 */
@RunWith(RobolectricTestRunner.class)
public class ClaimShopActivityTest {
    /**
     * Shop 1 is owned by user 1 with authStatus 3, shop 2 has no owner and authStatus 0, and shop
     * 3 is in another city.
     */
    @Rule
    public StubServerRule server = new StubServerRule("{\"users\":[{\"userId\":1,\"mobile\":\"13800000001\",\"shops\":[1],\"shopId\":1}],"
            + "\"shops\":[{\"id\":1,\"ownerId\":1,\"name\":\"已入驻洗车店\",\"city\":\"杭州市\",\"address\":\"文三路 1 号\",\"isShow\":0,\"authStatus\":3},"
            + "{\"id\":2,\"name\":\"待认领洗车店\",\"city\":\"杭州市\",\"address\":\"解放路 1 号\",\"isShow\":0,\"authStatus\":0},"
            + "{\"id\":3,\"name\":\"外地洗车店\",\"city\":\"上海市\",\"isShow\":0,\"authStatus\":0}]}");

    private ClaimShopActivity activity;

    @Before
    public void setUp() throws Exception {
        Ui.loggedIn(server.login("13800000002"));
        activity = Robolectric.buildActivity(ClaimShopActivity.class).setup().get();
        StubServerRule.await(() -> activity.mAdapter.getCount() == 2);
    }

    @Test
    public void searchingAndClaimingOpensCertification() {
        activity.mEtSearch.setText("待认领");
        click(activity.findViewById(com.evtara.fws.R.id.btn_search));
        StubServerRule.await(() -> activity.mAdapter.getCount() == 1);
        // Each list item is the shop name and address joined by a newline.
        assertEquals("待认领洗车店\n解放路 1 号", activity.mAdapter.getItem(0));
        shadowOf(activity.mLvShops).performItemClick(0);
        StubServerRule.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(CertificationActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals("认领成功", ShadowToast.getTextOfLatestToast());
        // Index 1 is shop id 2; claiming sets its ownerId to 2 and its authStatus from 0 to 1.
        JsonObject shop = server.server.state().getAsJsonArray("shops").get(1).getAsJsonObject();
        assertEquals(2, shop.get("ownerId").getAsInt());
        assertEquals(1, shop.get("authStatus").getAsInt());
    }

    @Test
    public void claimingAnOwnedShopShowsTheServerMessage() {
        // Row 0 of the unfiltered list is the shop the server reports as already claimed.
        shadowOf(activity.mLvShops).performItemClick(0);
        StubServerRule.await(() -> "该门店已被认领".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
