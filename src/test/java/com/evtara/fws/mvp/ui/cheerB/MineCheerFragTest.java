/*
 * Opens the station app on its mine tab against a server seeded from Cheer.SEED, and checks the
 * profile shown and the order list it leads to. setUp waits until the name is filled and the
 * fragment reports its loading dialog dismissed, so both tests start from a settled screen. The
 * order test builds the order activity from the started intent, forces a layout so list rows
 * exist, and then follows the date filter through the list requests it causes, which listRequests
 * reads back from the server log.
 */
package com.evtara.fws.mvp.ui.cheerB;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.evtara.fws.R;
import com.evtara.fws.StubServerRule;
import com.evtara.fws.Ui;
import com.evtara.fws.mvp.ui.Cheer;
import com.evtara.fws.mvp.ui.MainCheerActivity;
import com.evtara.fws.view.xrecycleview.XRecyclerView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.stream.Collectors;

/** 加油站的“我的”页（资料，加载框关闭）与其中的订单入口（已核销的加油单） */
@RunWith(RobolectricTestRunner.class)
public class MineCheerFragTest {
    @Rule
    public StubServerRule server = new StubServerRule(Cheer.SEED);
    MainCheerActivity main;
    MineCheerFrag mine;

    @Before
    public void setUp() throws Exception {
        main = Cheer.open(server, R.id.menu_mine);
        // Pager index 3 is the mine tab, the same index the first test expects as the current
        // item.
        mine = (MineCheerFrag) main.pagerAdapter.getItem(3);
        // Both conditions are needed: the name can fill before the loading dialog is dismissed.
        StubServerRule.await(() -> mine.mTvName.getText().length() > 0 && mine.loadingDismissed);
    }

    @Test
    public void mineShowsTheUsersInfoAndClosesItsLoading() {
        assertEquals(3, main.mViewpager.getCurrentItem());
        assertEquals("李站长", mine.mTvName.getText().toString());
        assertEquals("138****0001", mine.mTvPhone.getText().toString());
        Dialog loading = ShadowDialog.getLatestDialog();
        // Passes when no dialog was ever shown, as well as when the latest one is closed.
        assertTrue(loading == null || !loading.isShowing());
    }

    @Test
    public void stationOrdersAreListed() {
        Ui.click(mine.getView().findViewById(R.id.mLlOrder));
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CheerOrderActivity.class.getName(), intent.getComponent().getClassName());
        CheerOrderActivity orders = Robolectric.buildActivity(CheerOrderActivity.class, intent).setup().get();
        XRecyclerView list = orders.findViewById(R.id.recyclerView);
        // The seed has one order for this station, so the adapter ends with a single item.
        StubServerRule.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        assertTrue(((TextView) orders.findViewById(R.id.tv_sum_info)).getText().toString().startsWith("核销\t¥200"));
        // A headless RecyclerView creates no rows until it is measured and laid out. Laying it out
        // at 1080x1920 makes row 0 available to findViewById.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        // findViewById on the list returns the first match, which is row 0's view.
        TextView money = list.findViewById(R.id.mTvMoney);
        assertEquals("核销金额 200元 (油升数 30L)", money.getText().toString());
        assertEquals("已核销", ((TextView) list.findViewById(R.id.mTvType)).getText().toString());
        assertEquals("朗逸-加油", ((TextView) list.findViewById(R.id.mTvTitle)).getText().toString());
        // At least one list request carried type "1" in its JSON body.
        assertFalse(server.server.requests().stream().noneMatch(r -> r.contains("/c1/user/getServiceList") && r.contains("\"type\":\"1\"")));

        // 先按 2024 年 1 月筛选，再选年份列第一项“全部”清除筛选
        TextView filter = orders.findViewById(R.id.tv_filter_time);
        // before is read ahead of each pick, so every pick must add exactly one list request.
        // Picking 2024年 filters by January 2024, and 全部 clears the filter.
        for (String year : new String[] {"2024年", "全部"}) {
            int before = listRequests().size();
            Ui.click(filter);
            Ui.pick(ShadowDialog.getLatestDialog(), year);
            StubServerRule.await(() -> listRequests().size() == before + 1);
        }
        assertEquals("全部时间", filter.getText().toString());
        List<String> asked = listRequests();
        // The last two requests carry collectDate 2024-01 and then an empty collectDate. The
        // message prints every list request if this fails.
        assertTrue(asked.toString(), asked.get(asked.size() - 2).contains("\"collectDate\":\"2024-01\"") && asked.get(asked.size() - 1).contains("\"collectDate\":\"\""));
    }

    List<String> listRequests() {
        // Keeps the server's order, so the last entries are the most recent list requests.
        return server.server.requests().stream().filter(r -> r.contains("/c1/user/getServiceList")).collect(Collectors.toList());
    }
}
