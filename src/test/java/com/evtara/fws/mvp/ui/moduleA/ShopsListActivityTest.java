/*
 * Drives the shop list screen against a stub server seeded with two shops in one city that have
 * coordinates and scores, and a third shop in another city. open() starts the screen and waits
 * until the first page has rendered. The tests then use the sort popup through sortBy, the search
 * box through its IME search action, paging through a scroll, and a tap into shop details.
 * Location and city come from SpManager values put before open(); without them, choosing the
 * distance sort shows a permission toast. The PopCarUtils popup is a shared singleton and is
 * dismissed after each test, so an open popup does not leak into the next.
 */
package com.evtara.fws.mvp.ui.moduleA;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.view.inputmethod.EditorInfo;

import androidx.recyclerview.widget.RecyclerView;

import com.evtara.fws.R;
import com.evtara.fws.StubServerRule;
import com.evtara.fws.Ui;
import com.evtara.fws.util.PopCarUtils;
import com.evtara.fws.util.SpManager;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

/** 全部门店的列表、搜索与排序；门店详情的入口 */
@RunWith(RobolectricTestRunner.class)
public class ShopsListActivityTest {
    @Rule
    public StubServerRule server = new StubServerRule("{\"shops\":["
            + "{\"id\":1,\"name\":\"甲修理厂\",\"city\":\"杭州市\",\"isShow\":0,\"businessType\":3,\"score\":4.9,\"latitude\":\"30.40\",\"longitude\":\"120.30\"},"
            + "{\"id\":2,\"name\":\"乙洗美店\",\"city\":\"杭州市\",\"isShow\":0,\"businessType\":2,\"score\":4.1,\"latitude\":\"30.28\",\"longitude\":\"120.14\"},"
            + "{\"id\":3,\"name\":\"丙店\",\"city\":\"宁波市\",\"isShow\":0,\"businessType\":2}]}");

    /**
     * Set by open(); sortBy and the tests read the started screen from here, so open() must run
     * first.
     */
    private ShopsListActivity list;

    @After
    public void tearDown() {
        PopCarUtils.getInstance().dismiss();
    }

    /**
     * The condition holds once some row shows the score label right after a separator, meaning the
     * first page of shops has been bound.
     */
    private ShopsListActivity open() {
        list = Home.start(ShopsListActivity.class, null);
        Home.await(server, () -> Home.texts(list).contains("|评分："));
        return list;
    }

    /** 打开排序弹窗选一项，弹窗 200ms 后收起 */
    private void sortBy(int id) {
        Ui.click(list.tvScreen);
        Ui.click(PopCarUtils.getInstance().getContentView().findViewById(id));
        // Advancing the looper by 300 ms passes the popup's delayed dismissal, so the isShowing
        // check below sees it closed.
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        assertFalse(PopCarUtils.getInstance().isShowing());
    }

    @Test
    public void listSearchAndSortByDistanceAndScore() {
        SpManager sp = SpManager.getInstance(RuntimeEnvironment.getApplication());
        sp.put("location_city", "杭州");
        // The stored point is 30.27,120.15. Shop 2 at 30.28,120.14 is nearer than shop 1 at
        // 30.40,120.30, so it is listed first.
        sp.put("location_location", "30.27,120.15");
        open();
        // 默认距离优先：近的在前，外地门店不列出
        String texts = Home.texts(list);
        assertTrue(texts, texts.indexOf("乙洗美店") >= 0 && texts.indexOf("乙洗美店") < texts.indexOf("甲修理厂"));
        assertFalse(texts.contains("丙店"));
        // 0.01° of latitude is about 1.11 km, and 0.01° of longitude at 30° N is about 0.96 km.
        // That gives roughly 1.47 km to shop 2, shown rounded as 1.5km.
        assertTrue(texts, texts.contains("1.5km|"));
        sortBy(R.id.rb_battery);
        Home.await(server, () -> Home.texts(list).indexOf("甲修理厂") < Home.texts(list).indexOf("乙洗美店"));
        assertEquals("评价优先", list.tvScreen.getText().toString());
        // Choosing rb_battery sends one request carrying sortType=3 and renames the sort button.
        assertEquals(1, Home.count(server, "sortType=3"));
        // The count below matches "name=" followed directly by the encoded term, so the leading
        // space must not reach the request.
        list.etSearch.setText(" 乙 ");
        list.etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Home.await(server, () -> !Home.texts(list).contains("甲修理厂"));
        assertTrue(Home.texts(list).contains("乙洗美店|"));
        assertEquals(1, Home.count(server, "name=%E4%B9%99"));
        // 点门店进入详情
        Ui.click(list.mRecycler.getLayoutManager().findViewByPosition(0).findViewById(R.id.rt_item));
        assertEquals("2", Home.next(ServiceShopDetailActivity.class).getStringExtra("id"));
    }

    /** 只有一页的搜索之后，再搜出两页的结果：滑到底仍加载第二页 */
    @Test
    public void searchAfterASinglePageStillLoadsTheNextPage() {
        // Nine more shops in the first city make eleven there: a full first page of ten plus one
        // row for page two.
        for (int i = 4; i <= 12; i++) {
            server.server.state().getAsJsonArray("shops").add(JsonParser.parseString(
                    "{\"id\":" + i + ",\"name\":\"分店" + i + "\",\"city\":\"杭州市\",\"isShow\":0,\"businessType\":2}"));
        }
        open();
        list.etSearch.setText("乙");
        list.etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Home.await(server, () -> !Home.texts(list).contains("甲修理厂"));
        list.etSearch.setText("");
        list.etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Ten rows after clearing the search means the unfiltered first page is back.
        Home.await(server, () -> list.mRecycler.getAdapter().getItemCount() == 10);
        list.mRecycler.scrollToPosition(9);
        ShadowLooper.idleMainLooper();
        // The idle scroll state is reported directly after scrolling to the tenth row. The request
        // containing "page=2&" must then be made exactly once.
        list.mRecycler.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        Home.await(server, () -> Home.count(server, "page=2&") == 1);
    }

    @Test
    public void distanceSortWithoutLocationAsksForLocation() {
        open();
        // rb_filter must not raise the location toast, because only the distance choice needs the
        // location that was never stored.
        sortBy(R.id.rb_filter);
        assertNotEquals("请前往设置-应用内权限管理开启定位权限", ShadowToast.getTextOfLatestToast());
        sortBy(R.id.rb_engine);
        assertEquals("请前往设置-应用内权限管理开启定位权限", ShadowToast.getTextOfLatestToast());
        assertEquals("距离优先", list.tvScreen.getText().toString());
        // 仍按距离请求，城市默认杭州市
        Home.await(server, () -> Home.count(server, "/c1/carServiceProvider/%E6%9D%AD%E5%B7%9E%E5%B8%82?") == 3);
        // The three city requests are the initial load, the rb_filter choice and the rb_engine
        // choice. Two of them carry sortType=2: the default load and the distance choice.
        assertEquals(2, Home.count(server, "sortType=2"));
    }
}
