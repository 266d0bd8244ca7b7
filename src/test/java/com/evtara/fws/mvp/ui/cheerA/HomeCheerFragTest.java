/*
 * Drives the station shop page, item 1 of MainCheerActivity's pager, against Cheer.SEED, and reads
 * each edit back from the server's shops row. The business switch sets isShow and dims the shop
 * name, the tag dialog adds tag 12, and the photo dialog uploads a new front photo while keeping
 * the inside one. It then checks that tapping the photo opens PhotosShowActivity and that a reload
 * after the server drops the inside photos empties the list.
 */
package com.evtara.fws.mvp.ui.cheerA;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;

import com.evtara.fws.R;
import com.evtara.fws.StubServerRule;
import com.evtara.fws.Ui;
import com.evtara.fws.mvp.ui.Cheer;
import com.evtara.fws.mvp.ui.MainCheerActivity;
import com.evtara.fws.mvp.ui.PhotosShowActivity;
import com.evtara.fws.view.DialogShopCheerBusiness;
import com.evtara.fws.view.DialogShopPhotoCheer;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** 加油站的门店页（HomeCheerFrag）：营业开关、服务标签与门店照片经 PUT update 存到服务端 */
@RunWith(RobolectricTestRunner.class)
public class HomeCheerFragTest {
    @Rule
    public StubServerRule server = new StubServerRule(Cheer.SEED);
    MainCheerActivity main;
    HomeCheerFrag frag;

    @Before
    public void setUp() throws Exception {
        // The field is static, so it is reset to keep an earlier test's URL from satisfying the
        // wait on the new upload.
        HomeCheerFrag.firstPhotoUrl = null;
        main = Cheer.open(server, R.id.menu_service);
        frag = (HomeCheerFrag) main.pagerAdapter.getItem(1);
        StubServerRule.await(() -> frag.dataLoaded);
    }

    /**
     * Fetched again on each call, so a wait sees every later PUT.
     */
    JsonObject shop() {
        return Cheer.row(server, "shops", 0);
    }

    @Test
    public void stationHomeIsEditedOnTheServer() throws Exception {
        assertEquals(1, main.mViewpager.getCurrentItem());
        assertEquals("示例加油站", frag.mTvShopName.getText().toString());
        assertEquals("92号汽油", frag.mTvShopFlag.getText().toString().trim());
        // The seed has two pictures; the first is the front photo, which leaves one for the
        // adapter.
        assertEquals(1, frag.adapter.getCount());

        // 暂停营业
        Ui.click(frag.mStBtn);
        StubServerRule.await(() -> shop().get("isShow").getAsInt() == 1);
        StubServerRule.await(() -> frag.mTvShopName.getAlpha() == 0.5f);

        // 服务标签：加选 95 号
        Ui.click(frag.getView().findViewById(R.id.tvModify));
        DialogShopCheerBusiness tags = (DialogShopCheerBusiness) ShadowDialog.getLatestDialog();
        // Child 1 is tag 12 in seed order. Tag 11 is already chosen, so saving sends 11 then 12.
        Ui.click(tags.tagContainer.getChildAt(1));
        Ui.click(tags.findViewById(R.id.tv_confirm));
        StubServerRule.await(() -> shop().getAsJsonArray("tagsId").size() == 2);
        assertEquals("12", shop().getAsJsonArray("tagsId").get(1).getAsString());

        // 门头照片换一张，店内照片不变
        Ui.click(frag.getView().findViewById(R.id.relHeader));
        DialogShopPhotoCheer photos = (DialogShopPhotoCheer) ShadowDialog.getLatestDialog();
        Ui.pickPhoto(main, photos.photoView, "front2.jpg");
        StubServerRule.await(() -> !"https://images.example/front.jpg".equals(HomeCheerFrag.firstPhotoUrl));
        Ui.click(photos.findViewById(R.id.tv_save));
        StubServerRule.await(() -> shop().getAsJsonArray("picture").get(0).getAsString().equals(HomeCheerFrag.firstPhotoUrl));
        assertEquals("https://images.example/in1.jpg", shop().getAsJsonArray("picture").get(1).getAsString());
        // At least three: the switch, the tags and the photos each send one update, and more are
        // allowed.
        assertTrue(server.server.requests().stream().filter(r -> r.startsWith("PUT /c1/carServiceProvider/update")).count() >= 3);

        // 点门头照片全屏查看
        shadowOf(main).clearNextStartedActivities();
        Ui.click(frag.mIvShopPhoto);
        assertEquals(PhotosShowActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // 服务端只剩门头照片时，重新加载后店内照片清空
        JsonArray front = new JsonArray();
        front.add(HomeCheerFrag.firstPhotoUrl);
        shop().add("picture", front);
        // Toggling the switch again makes the page reload from the server.
        Ui.click(frag.mStBtn);
        StubServerRule.await(() -> frag.adapter.getCount() == 0);
    }
}
