/*
 * Tests SelectLocationActivity as opened from AddShopActivity's map button: it receives the shop
 * page's coordinates as CURRENT_LAT, shows nearby POIs from the stubbed PoiSearch, searches by
 * keyword and returns the tapped POI as SELECT_ADDRESS. The shop page then builds its address from
 * that POI's province, city, district and snippet. A second test denies the location permissions
 * and expects a settings toast and no suggestions. Both stubs are static and are cleared after
 * each test.
 */
package com.evtara.fws.mvp.ui.start;

import static com.evtara.fws.Ui.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiSearch;
import com.evtara.fws.R;
import com.evtara.fws.StubServerRule;
import com.evtara.fws.Ui;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/** 新增门店时在地图上选址，选中的 POI 作为 SELECT_ADDRESS 交回并填入地址 */
@RunWith(RobolectricTestRunner.class)
public class SelectLocationActivityTest {
    @Rule
    public StubServerRule server = new StubServerRule("{\"users\":[],\"shops\":[],\"tags\":[]}");

    @After
    public void tearDown() {
        AMapLocationClient.setDeviceLocation(null);
        PoiSearch.setPois(null);
    }

    private static PoiItem poi(String title, double lat, double lon, String district, String snippet) {
        // The title also serves as the POI id; province and city are fixed, and only the district
        // and snippet vary.
        PoiItem item = new PoiItem(title, new LatLonPoint(lat, lon), title, snippet);
        item.setProvinceName("北京市");
        item.setCityName("北京市");
        item.setAdName(district);
        return item;
    }

    @Test
    public void pickedPoiFillsTheShopAddress() throws Exception {
        Ui.loggedIn(server.login("13800000002"));
        AddShopActivity addShop = Robolectric.buildActivity(AddShopActivity.class).setup().get();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.ACCESS_FINE_LOCATION",
                "android.permission.ACCESS_COARSE_LOCATION");
        AMapLocation here = new AMapLocation("gps");
        here.setLatitude(39.9087);
        here.setLongitude(116.3975);
        here.setAddress("北京市东城区东长安街");
        AMapLocationClient.setDeviceLocation(here);
        // Tapping the address with a location set gives the shop page the coordinates it later
        // sends as CURRENT_LAT.
        click(addShop.mTvShopAddress);
        // 进了室内，没有定位结果：地图以门店页传来的坐标为中心搜周边
        AMapLocationClient.setDeviceLocation(null);
        PoiSearch.setPois(Arrays.asList(poi("天安门", 39.9087, 116.3975, "东城区", "东长安街"),
                poi("王府井", 39.9140, 116.4100, "东城区", "王府井大街"),
                poi("颐和园", 39.9999, 116.2755, "海淀区", "新建宫门路19号")));
        click(addShop.findViewById(R.id.fl_target));
        Intent request = shadowOf(addShop).getNextStartedActivity();
        assertEquals(39.9087, request.getDoubleExtra("CURRENT_LAT", 0), 1e-9);
        SelectLocationActivity map = Robolectric.buildActivity(SelectLocationActivity.class, request).setup().get();
        // Of the three stubbed POIs only 天安门, whose point equals the passed coordinates, is
        // suggested at first.
        StubServerRule.await(() -> map.suggestionAdapter.getItemCount() == 1);
        assertEquals("天安门", map.suggestionAdapter.getItem(0).getTitle());

        map.etSearch.setText("王府井");
        click(map.findViewById(R.id.btn_search));
        StubServerRule.await(() -> map.suggestionAdapter.getItemCount() == 1 && map.suggestionAdapter.getItem(0).getTitle().equals("王府井"));
        map.rvSuggestionLAddress.measure(0, 0);
        // Without a layout pass the RecyclerView binds no holders and the click target would be
        // null.
        map.rvSuggestionLAddress.layout(0, 0, 1000, 1000);
        click(map.rvSuggestionLAddress.findViewHolderForAdapterPosition(0).itemView);
        assertTrue(map.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(map).getResultCode());
        Intent picked = shadowOf(map).getResultIntent();
        assertEquals("王府井", ((PoiItem) picked.getParcelableExtra("SELECT_ADDRESS")).getTitle());

        shadowOf(addShop).receiveResult(request, Activity.RESULT_OK, picked);
        // Province, city, district and snippet are joined with no separator: 北京市 + 北京市 + 东城区 +
        // 王府井大街.
        assertEquals("北京市北京市东城区王府井大街", addShop.mTvShopAddress.getText().toString());
    }

    @Test
    public void refusedLocationPermissionAsksToGrantItInSettings() {
        SelectLocationActivity map = Robolectric.buildActivity(SelectLocationActivity.class).setup().get();
        ShadowActivity.PermissionsRequest asked = shadowOf(map).getLastRequestedPermission();
        // -1 is PERMISSION_DENIED, one entry for each of the two location permissions.
        map.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{-1, -1});
        StubServerRule.await(() -> "已拒绝权限申请,请手动到设置页面授权!".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, map.suggestionAdapter.getItemCount());
    }
}
