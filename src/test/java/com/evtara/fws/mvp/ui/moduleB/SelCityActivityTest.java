/*
 * Tests SelCityActivity with a faked device location from AMapLocationClient.setDeviceLocation. On
 * start the located city is stored under location_city and its coordinates under
 * location_location. Typing a search term lists matching cities, and picking one replaces the
 * stored city, clears the stored coordinates and finishes the screen.
 */
package com.evtara.fws.mvp.ui.moduleB;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.View;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.evtara.fws.util.SpManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** 选择城市（SelCityActivity，无入口，按 Intent 打开）：定位城市存入 location_city/location_location，搜索并选中的城市替换它 */
@RunWith(RobolectricTestRunner.class)
public class SelCityActivityTest {

    @After
    public void tearDown() {
        // The fake location is static, so it is cleared after the test to keep it out of later
        // tests.
        AMapLocationClient.setDeviceLocation(null);
    }

    @Test
    public void locatedCityIsStoredThenAPickedCityReplacesIt() {
        // Resetting the singleton makes getInstance build a new SpManager on this test's
        // application.
        SpManager.instance = null;
        SpManager sp = SpManager.getInstance(RuntimeEnvironment.getApplication());
        // Both location permissions are granted before the activity starts so it can ask for a
        // location at once.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        AMapLocation here = new AMapLocation("gps");
        here.setLatitude(30.27);
        here.setLongitude(120.15);
        here.setCity("杭州市");
        here.setAddress("杭州市西湖区文三路 100 号");
        AMapLocationClient.setDeviceLocation(here);

        SelCityActivity activity = Robolectric.buildActivity(SelCityActivity.class).setup().get();
        // Idling delivers the location callback before the stored values are read.
        ShadowLooper.idleMainLooper();
        // The located city 杭州市 is stored and shown without its trailing 市, and the location as
        // latitude,longitude, here 30.27,120.15.
        assertEquals("杭州", sp.get("location_city", ""));
        assertEquals("30.27,120.15", sp.get("location_location", ""));
        assertEquals("杭州", activity.mLocationCityTv.getText().toString());

        // Setting the text runs the search at once; nj yields exactly one result, shown in
        // mSearchCityLv.
        activity.mEtLocateContent.setText("nj");
        assertEquals(View.VISIBLE, activity.mSearchCityLv.getVisibility());
        assertEquals(1, activity.mSearchResults.size());
        activity.mSearchCityLv.performItemClick(null, 0, 0);
        // A picked city is stored under its full name 南京市, unlike the trimmed located city.
        assertEquals("南京市", sp.get("location_city", ""));
        // The default x is never returned, so location_location is present and holds an empty
        // string rather than being removed.
        assertEquals("", sp.get("location_location", "x"));
        assertTrue(activity.isFinishing());
    }
}
