/*
 * Tests the home tab of MainActivity against a server seeded with one user, two shops of different
 * business types, two pinned notices, one banner and an audit switch set to 1. Each test opens the
 * tab through Home.open and waits for the first notice title to appear. Some tests first mark the
 * user logged in by storing a token and profile values in SpManager. Several tests change
 * server.server.state() mid-test and then trigger a reload, so the next reply reflects the change.
 * tearDown destroys the main activity and clears the device location set on the location client,
 * since both are static.
 */
package com.evtara.fws.mvp.ui.moduleA;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.evtara.fws.R;
import com.evtara.fws.StubServerRule;
import com.evtara.fws.Ui;
import com.evtara.fws.constant.MessageEvent;
import com.evtara.fws.mvp.ui.moduleD.ActionActivity;
import com.evtara.fws.mvp.ui.moduleD.OrderListActivity;
import com.evtara.fws.mvp.ui.start.LoginActivity;
import com.evtara.fws.util.SpManager;
import com.youth.banner.Banner;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

/** 主页首页 tab（轮播与资讯、首次说明与定位、五个分类、客服、H5 页） */
@RunWith(RobolectricTestRunner.class)
public class ServiceHomeFragTest {
    /**
     * Shop 1 has business type 1 and shop 2 has type 2 with coordinates. The second notice has no
     * link. The audit switch param is 1.
     */
    static final String SEED = "{\"users\":[{\"userId\":1,\"mobile\":\"13800000001\",\"name\":\"张店长\",\"shops\":[1],\"shopId\":1}],"
            + "\"shops\":[{\"id\":1,\"name\":\"甲加油站\",\"city\":\"杭州市\",\"isShow\":0,\"businessType\":1,\"authStatus\":3,\"serviceType\":2,\"tagsId\":[],\"picture\":[]},"
            + "{\"id\":2,\"name\":\"乙洗美店\",\"city\":\"杭州市\",\"isShow\":0,\"businessType\":2,\"latitude\":\"30.28\",\"longitude\":\"120.14\"}],"
            + "\"notices\":[{\"id\":7,\"title\":\"公告一\",\"top\":1,\"externalLink\":\"https://h5.example/n7\"},{\"id\":8,\"title\":\"公告二\",\"top\":1}],"
            + "\"banners\":[{\"url\":\"\",\"link\":\"https://h5.example/recruit\",\"name\":\"招募\"}],"
            + "\"params\":{\"fws_android_audit_status\":1}}";
    @Rule
    public StubServerRule server = new StubServerRule(SEED);

    @After
    public void tearDown() {
        Home.close();
        AMapLocationClient.setDeviceLocation(null);
    }

    private ServiceHomeFrag openHome() {
        ServiceHomeFrag home = Home.open();
        // The first notice title shows that the home data has rendered.
        Home.await(server, () -> Home.texts(home.getView()).contains("公告一"));
        return home;
    }

    private void loggedIn() throws Exception {
        // Stores the token the server issued for the seeded mobile, then the uid, name and mobile
        // that the home tab reads.
        Ui.loggedIn(server.login("13800000001"));
        SpManager sp = SpManager.getInstance(RuntimeEnvironment.getApplication());
        sp.put("USER_UID", 1);
        sp.put("USER_NAME", "张店长");
        sp.put("USER_MOBILE", "13800000001");
    }

    /** 滚到底部的分类 tab，等五个分类各自请求附近门店 */
    private ServiceHomeAdapter scrollToTabs(ServiceHomeFrag home) {
        // Scrolling to the last item creates the category pager, which then requests providers for
        // its five categories.
        home.mRecycler.scrollToPosition(home.mRecycler.getAdapter().getItemCount() - 1);
        // Waits for at least five switch requests, one per category, and for the first category to
        // have rows.
        Home.await(server, () -> Home.count(server, "/carServiceProvider/switch") >= 5
                && ((ServiceHomeBotFragment) home.adapter.fragments.get(0)).adapter.getItemCount() > 0);
        return home.adapter;
    }

    @Test
    public void homeShowsServerBannersAndNews() {
        ServiceHomeFrag home = openHome();
        assertTrue(Home.texts(home.getView()).contains("公告一|"));
        assertTrue(Home.texts(home.getView()).contains("公告二|"));
        assertEquals(1, ((Banner) home.getView().findViewById(R.id.banner)).getRealCount());
        // 资讯条目打开详情，带资讯 id
        Ui.click(home.getView().findViewById(R.id.ll_item1));
        Intent detail = Home.next(DisDetailActivity.class);
        assertEquals("7", detail.getStringExtra("id"));
        assertEquals("https://h5.example/n7", detail.getStringExtra("urls"));
    }

    @Test
    public void newsSlotsOfAShorterListOpenNothing() {
        // A third pinned notice is added before the home tab opens, so three news slots get
        // filled.
        server.server.state().getAsJsonArray("notices").add(com.google.gson.JsonParser.parseString("{\"id\":9,\"title\":\"公告三\",\"top\":1}"));
        ServiceHomeFrag home = openHome();
        Home.await(server, () -> Home.texts(home.getView()).contains("公告三"));
        // 刷新后只剩一条资讯，第二、三格的旧条目点了不打开也不崩
        server.server.state().getAsJsonArray("notices").get(0).getAsJsonObject().addProperty("top", 0);
        server.server.state().getAsJsonArray("notices").get(1).getAsJsonObject().addProperty("top", 0);
        home.loadData();
        Home.await(server, () -> home.adapter.newsList.size() == 1);
        Ui.click(home.getView().findViewById(R.id.ll_item3));
        Ui.click(home.getView().findViewById(R.id.ll_item2));
        // Neither stale slot started any screen.
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void firstRunNoticeThenLocationIsStoredAndProvidersReload() {
        AMapLocation here = new AMapLocation("gps");
        here.setLatitude(30.27);
        here.setLongitude(120.15);
        here.setCity("杭州市");
        here.setAddress("西湖区文三路 2 号 ");
        // Sets the location the client will report, before the home tab opens.
        AMapLocationClient.setDeviceLocation(here);
        ServiceHomeFrag home = openHome();
        scrollToTabs(home);
        Dialog notice = ShadowDialog.getLatestDialog();
        assertTrue(notice.isShowing());
        // The default is false, so true shows the first-run flag was written once the notice
        // appeared.
        assertEquals(true, SpManager.getInstance(home.getActivity()).get("is_first_init", false));
        // Cancelling the notice replaces it with the location request dialog.
        Ui.click(notice.findViewById(R.id.tv_cancel));
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing());
        assertFalse(notice.isShowing());
        // 用户在系统弹窗里允许定位
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION");
        Ui.click(ask.findViewById(R.id.tv_sure));
        SpManager sp = SpManager.getInstance(home.getActivity());
        // Coordinates are stored as latitude,longitude. The city is stored without its trailing 市,
        // and the address without its trailing space.
        assertEquals("30.27,120.15", sp.get("location_location", ""));
        assertEquals("杭州", sp.get("location_city", ""));
        assertEquals("西湖区文三路 2 号", sp.get("location_address", ""));
        // 事件 17：五个分类带坐标重新请求
        Home.await(server, () -> Home.count(server, "latitude=30.27&") >= 5 && Home.count(server, "longitude=120.15") >= 5);
    }

    @Test
    public void categoryTabsListTheirProvidersAndOpenDetail() {
        ServiceHomeFrag home = openHome();
        ServiceHomeAdapter adapter = scrollToTabs(home);
        // Each category type from 1 to 5 was requested exactly once.
        for (int type = 1; type <= 5; type++) assertEquals(1, Home.count(server, "type=" + type));
        View first = adapter.fragments.get(0).getView();
        Home.await(server, () -> Home.texts(first).contains("甲加油站"));
        // The fuel category lists only the type 1 shop.
        assertFalse(Home.texts(first).contains("乙洗美店"));
        // fl_item2 switches the pager to page 1 and shows its indicator.
        Ui.click(home.getView().findViewById(R.id.fl_item2));
        assertEquals(1, ((ViewPager) home.getView().findViewById(R.id.view_pager)).getCurrentItem());
        assertEquals(View.VISIBLE, home.getView().findViewById(R.id.iv_item2).getVisibility());
        ServiceHomeBotFragment wash = (ServiceHomeBotFragment) adapter.fragments.get(1);
        // Each row shows the shop name followed by its type label.
        Home.await(server, () -> Home.texts(wash.getView()).contains("乙洗美店|洗美店|"));
        assertFalse(Home.texts(wash.getView()).contains("甲加油站"));
        Ui.click(((ViewGroup) wash.mRecycler.getLayoutManager().findViewByPosition(0)).findViewById(R.id.rt_item));
        // Tapping a provider passes the shop's id to the detail page.
        assertEquals("2", Home.next(ServiceShopDetailActivity.class).getStringExtra("id"));
        Ui.click(home.getView().findViewById(R.id.layout_more));
        Home.next(ShopsListActivity.class);
        // 加油站不再展示后下拉刷新：分类只剩无数据提示，旧门店不留
        server.server.state().getAsJsonArray("shops").get(0).getAsJsonObject().addProperty("isShow", 1);
        ServiceHomeBotFragment fuel = (ServiceHomeBotFragment) adapter.fragments.get(0);
        // Event 17 makes the categories reload.
        EventBus.getDefault().post(new MessageEvent(17));
        Home.await(server, () -> fuel.mRlNoData.getVisibility() == View.VISIBLE);
        assertFalse(Home.texts(fuel.getView()).contains("甲加油站"));
    }

    @Test
    public void customerServiceDialsTheConfiguredNumber() throws Exception {
        loggedIn();
        ServiceHomeFrag home = openHome();
        Ui.click(home.getView().findViewById(R.id.iv_call));
        // The sheet is built after the params reply arrives, so this polls until the latest dialog
        // contains the service view.
        Home.await(server, () -> ShadowDialog.getLatestDialog().findViewById(R.id.tv_custer_service) != null);
        Dialog sheet = ShadowDialog.getLatestDialog();
        // The call label and the dial URI use the same number.
        assertEquals("呼叫 400-800-1234", ((TextView) sheet.findViewById(R.id.tv_call)).getText().toString());
        // 审核开关为 1：不显示在线客服
        assertEquals(View.GONE, sheet.findViewById(R.id.tv_custer_service).getVisibility());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.CALL_PHONE", "android.permission.READ_PHONE_STATE");
        Ui.click(sheet.findViewById(R.id.tv_call));
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-800-1234", dial.getDataString());
        // Dialing closes the sheet.
        assertFalse(sheet.isShowing());
        // 开关为 0：可转在线客服（7moor 替身）
        server.server.state().getAsJsonObject("params").addProperty("fws_android_audit_status", 0);
        Ui.click(home.getView().findViewById(R.id.tv_call_hint));
        // Opening again fetches the param again; the count of 2 at the end shows that each opening
        // asks the server.
        Home.await(server, () -> ShadowDialog.getLatestDialog() != sheet);
        Dialog chat = ShadowDialog.getLatestDialog();
        assertEquals(View.VISIBLE, chat.findViewById(R.id.tv_custer_service).getVisibility());
        Ui.click(chat.findViewById(R.id.tv_custer_service));
        assertFalse(chat.isShowing());
        // serviceName joins the stored user name and uid 1 with --.
        assertEquals("张店长--1", home.serviceName);
        assertEquals(2, Home.count(server, "GET /c1/params/fws_android_audit_status"));
    }

    @Test
    public void loggedOutShortcutsOpenLogin() {
        ServiceHomeFrag home = openHome();
        // Each shortcut requires login. While logged out, each one starts LoginActivity.
        for (int id : new int[]{R.id.iv_call, R.id.iv_scan, R.id.tv_help_hint, R.id.tv_to_join}) {
            Ui.click(home.getView().findViewById(id));
            Home.next(LoginActivity.class);
        }
        // None of the shortcuts reached the params endpoint.
        assertEquals(0, Home.count(server, "/c1/params/"));
    }

    @Test
    public void bannerLinkAndHelpOpenActionActivityPages() throws Exception {
        loggedIn();
        ServiceHomeFrag home = openHome();
        Banner banner = home.getView().findViewById(R.id.banner);
        // The first page of the banner's ViewPager2 holds the clickable banner view.
        Ui.click(((ViewGroup) banner.getViewPager2().getChildAt(0)).getChildAt(0));
        Intent link = Home.next(ActionActivity.class);
        ActionActivity page = Home.start(ActionActivity.class, link);
        ShadowWebView web = shadowOf(page.mWebView);
        // The banner link is loaded with a token query added.
        assertTrue(web.getLastLoadedUrl(), web.getLastLoadedUrl().startsWith("https://h5.example/recruit?token="));
        // Robolectric's web view loads nothing, so page-finish is fired by hand. The toolbar then
        // takes the banner's name as its title.
        web.getWebViewClient().onPageFinished(page.mWebView, web.getLastLoadedUrl());
        assertEquals("招募", page.mToolbarTitle.getText().toString());
        // 页内"核销记录"链接打开订单列表
        assertTrue(web.getWebViewClient().shouldOverrideUrlLoading(page.mWebView, "https://h5.example/x?name=ic_record"));
        Home.next(OrderListActivity.class);
        Ui.click(home.getView().findViewById(R.id.iv_help));
        ActionActivity help = Home.start(ActionActivity.class, Home.next(ActionActivity.class));
        // The help icon opens the write-off process page, with the token appended to its URL.
        assertTrue(shadowOf(help.mWebView).getLastLoadedUrl().startsWith("https://itemsh5.provider.example/fws/WriteOffProcess?token="));
    }
}
