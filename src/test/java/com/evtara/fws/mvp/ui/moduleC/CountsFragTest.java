/*
 * Tests the statistics tab of MainActivity and the maintenance list it opens. The seed holds one
 * car wash at 30 in one month and 25 maintenance services at 100 in the following month, all with
 * status 3. setUp logs in, opens the third tab and waits for the year options and the first row.
 * The first test changes the month and reads the rows; the second opens CountsSgListActivity and
 * pages through it ten items at a time until all 25 are shown.
 */
package com.evtara.fws.mvp.ui.moduleC;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evtara.fws.R;
import com.evtara.fws.StubServerRule;
import com.evtara.fws.Ui;
import com.evtara.fws.mvp.ui.MainActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** 数据统计标签（CountsFrag）按月统计，保养维修统计列表（CountsSgListActivity）分页 */
@RunWith(RobolectricTestRunner.class)
public class CountsFragTest {
    /** 五月一单洗车（30 元），六月 25 单保养（各 100 元），都已核销 */
    static String seed() {
        // The wash order W1 is built first, and each maintenance order M1..M25 is appended with a
        // leading comma so the array stays valid JSON.
        StringBuilder services = new StringBuilder("{\"serviceId\":\"W1\",\"shopId\":1,\"serviceType\":2,\"servicStatus\":3,"
                + "\"servicePrice\":30,\"createTime\":\"2024-05-02 09:00:00\",\"cancelTime\":\"2024-05-02 10:00:00\"}");
        for (int i = 1; i <= 25; i++) {
            // i fills the id, the plate, zero-padded to five digits, and the day of both times, so
            // for i = 25 the plate is 浙A00025 and the day is 25.
            services.append(String.format(",{\"serviceId\":\"M%d\",\"shopId\":1,\"serviceType\":3,\"servicStatus\":3,\"goodTitle\":\"常规保养\","
                    + "\"licenseNumber\":\"浙A%05d\",\"servicePrice\":100,\"createTime\":\"2024-06-%02d 09:00:00\","
                    + "\"cancelTime\":\"2024-06-%02d 10:00:00\"}", i, i, i, i));
        }
        return "{\"users\":[{\"userId\":1,\"mobile\":\"13800000001\",\"shops\":[1],\"shopId\":1}],"
                + "\"shops\":[{\"id\":1,\"ownerId\":1,\"name\":\"示例汽车服务中心\",\"serviceType\":2,\"authStatus\":3,\"tagsId\":[],\"picture\":[],\"artisans\":[]}],"
                + "\"services\":[" + services + "]}";
    }

    @Rule
    public StubServerRule server = new StubServerRule(seed());
    MainActivity activity;
    CountsFrag frag;

    @Before
    public void setUp() throws Exception {
        // The session value from server.login is handed to Ui.loggedIn before MainActivity is
        // built.
        Ui.loggedIn(server.login("13800000001"));
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Ui.click(activity.findViewById(R.id.menu3));
        // The pager item at index 2 is the statistics fragment reached through menu3.
        frag = (CountsFrag) activity.pagerAdapter.getItem(2);
        // Both the year option and a laid-out first row are required before any test reads rows.
        StubServerRule.await(() -> frag.mYearOptions.contains("2024年") && row(frag.mRecycler, 0) != null);
    }

    static View row(RecyclerView recycler, int position) {
        RecyclerView.ViewHolder holder = recycler.findViewHolderForAdapterPosition(position);
        // A position that is not laid out yields null instead of failing, so callers can poll
        // until the row appears.
        return holder == null ? null : holder.itemView;
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void showsMonthStatistics() {
        assertEquals(2, activity.mViewpager.getCurrentItem());
        // Before a month is picked the first row counts all 26 seeded orders, 1 wash plus 25
        // maintenance.
        assertEquals("26单", text(row(frag.mRecycler, 0), R.id.mTvCnt));

        Ui.click(frag.mTvSel);
        Ui.pick(ShadowDialog.getLatestDialog(), "2024年", "5月");
        assertEquals("2024年5月", frag.mTvSel.getText().toString());
        // For the wash order's month only W1 counts: 1 order, 30.00元 in the second row, and 0 in
        // the third row.
        StubServerRule.await(() -> "1单".equals(text(row(frag.mRecycler, 0), R.id.mTvCnt)));
        assertEquals("核销订单", text(row(frag.mRecycler, 0), R.id.mTvTitle));
        assertEquals("30.00元", text(row(frag.mRecycler, 1), R.id.mTvCnt));
        assertEquals("0单", text(row(frag.mRecycler, 2), R.id.mTvCnt));
        // The month is sent as collectDate in year-month form.
        assertTrue(server.server.requests().contains("GET /c1/collect/list?collectDate=2024-05"));
    }

    @Test
    public void maintenanceListPages() {
        // Clicking the third row, which the second test treats as the maintenance entry, starts
        // CountsSgListActivity, which is then built from that intent.
        Ui.click(row(frag.mRecycler, 2).findViewById(R.id.mRtItem));
        Intent next = shadowOf(activity).getNextStartedActivity();
        CountsSgListActivity list = Robolectric.buildActivity(CountsSgListActivity.class, next).setup().get();
        assertEquals("保养维修", list.mToolbarTitle.getText().toString());
        // The first page holds 10 items.
        StubServerRule.await(() -> list.adapter.getItemCount() == 10);

        // With last 10 the list grows to 20, with last 20 it grows to min(30, 25) = 25, and at 30
        // the loop stops because that is no longer below 25.
        for (int last = 10; last < 25; last += 10) {
            int shown = last;
            list.mRecycler.scrollToPosition(shown - 1);
            StubServerRule.await(() -> row(list.mRecycler, shown - 1) != null);
            // The idle scroll state is reported directly, after the last row is laid out, so the
            // list loads its next page.
            list.mRecycler.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
            StubServerRule.await(() -> list.adapter.getItemCount() == Math.min(shown + 10, 25));
        }
        list.mRecycler.scrollToPosition(24);
        StubServerRule.await(() -> row(list.mRecycler, 24) != null);
        assertEquals("浙A00025", text(row(list.mRecycler, 24), R.id.tv_licence));
        assertEquals("维修类型：常规保养", text(row(list.mRecycler, 24), R.id.tv_type));
        assertEquals("¥100.00", text(row(list.mRecycler, 24), R.id.tv_money));

        // 已是最后一页：不再请求
        list.mRecycler.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        // Three pages were loaded; the page number goes out as a string, so a page 4 request would
        // contain "page":"4".
        assertEquals(3, list.page);
        assertFalse(server.server.requests().stream().anyMatch(r -> r.contains("\"page\":\"4\"")));
        assertEquals(25, list.adapter.getItemCount());
    }
}
