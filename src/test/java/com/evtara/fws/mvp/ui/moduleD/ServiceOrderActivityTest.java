/*
 * Tests the service-order screen. It has four status pages, each a ServiceOrderFrag loading its
 * own list, a header summing amounts, and a year-month filter that applies to all pages. Waits
 * rely on the count of getServiceList requests and each page's doRefresh flag, and texts flattens
 * visible text for assertions. One test walks the first load, the totals, a month filter, opening
 * a row and clearing the filter.
 */
package com.evtara.fws.mvp.ui.moduleD;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evtara.fws.R;
import com.evtara.fws.StubServerRule;
import com.evtara.fws.Ui;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** 按状态与月份查看服务订单，合计行；点开一行进入服务详情 */
@RunWith(RobolectricTestRunner.class)
public class ServiceOrderActivityTest {
    /**
     * S2 and S4 are status 3, S3 is status 4 and S1 is status 10. S1 and S2 were created in one
     * month, S3 and S4 in a later one.
     */
    static final String SEED = "{\"users\":[{\"userId\":1,\"mobile\":\"13800000001\",\"name\":\"张店长\",\"shops\":[1],\"shopId\":1}],"
            + "\"shops\":[{\"id\":1,\"name\":\"示例汽车服务中心\",\"serviceType\":2,\"authStatus\":3}],\"services\":["
            + "{\"serviceId\":\"S1\",\"shopId\":1,\"servicStatus\":10,\"goodTitle\":\"补胎\",\"name\":\"赵先生\",\"servicePrice\":0,\"createTime\":\"2024-05-01 09:00:00\",\"subscribeTime\":\"2024-05-01 10:00:00\"},"
            + "{\"serviceId\":\"S2\",\"shopId\":1,\"servicStatus\":3,\"goodTitle\":\"常规保养\",\"name\":\"钱女士\",\"servicePrice\":280,\"createTime\":\"2024-05-03 09:00:00\"},"
            + "{\"serviceId\":\"S3\",\"shopId\":1,\"servicStatus\":4,\"goodTitle\":\"精致洗车\",\"name\":\"孙先生\",\"servicePrice\":50,\"createTime\":\"2024-06-02 09:00:00\"},"
            + "{\"serviceId\":\"S4\",\"shopId\":1,\"servicStatus\":3,\"goodTitle\":\"换机油\",\"name\":\"李先生\",\"servicePrice\":100.5,\"createTime\":\"2024-06-10 09:00:00\"}]}";

    @Rule
    public StubServerRule server = new StubServerRule(SEED);

    ActivityController<ServiceOrderActivity> screen;

    @Before
    public void logIn() throws Exception {
        Ui.loggedIn(server.login("13800000001"));
    }

    /** 页面与其订阅 EventBus 的分页一同关闭 */
    @After
    public void close() {
        // screen is set only once a test builds the activity, hence the null check.
        if (screen != null) screen.pause().stop().destroy();
    }

    static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        // Visibility is checked on each TextView alone, depth-first, so a visible TextView inside
        // a hidden parent is still collected.
        if (v instanceof TextView && v.getVisibility() == View.VISIBLE) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.addAll(texts(((ViewGroup) v).getChildAt(i)));
        return out;
    }

    long listRequests() {
        return server.server.requests().stream().filter(r -> r.contains("/c1/user/getServiceList")).count();
    }

    ServiceOrderFrag page(ServiceOrderActivity a, int i) {
        return (ServiceOrderFrag) a.fragments.get(i);
    }

    @Test
    public void listsOrdersPerStatusAndMonthWithTotals() {
        ServiceOrderActivity a = (screen = Robolectric.buildActivity(ServiceOrderActivity.class).setup()).get();
        // One list request per page gives 4 on first load.
        StubServerRule.await(() -> listRequests() == 4 && page(a, 1).doRefresh);
        StubServerRule.await(() -> page(a, 0).doRefresh && page(a, 2).doRefresh && page(a, 3).doRefresh);
        // Status 3 orders sum to 280 + 100.5 = 380.50 under 核销, and the single status 4 order
        // gives 50.00 under 结算.
        assertEquals("核销\t¥380.50\t\t结算\t¥50.00", a.mTvSumInfo.getText().toString());
        // 选中的页签加粗
        assertEquals(android.graphics.Typeface.BOLD, ((TextView) a.mTabLayout.getTabAt(0).getCustomView()).getTypeface().getStyle());
        List<String> verified = texts(page(a, 1).mRecycler);
        assertTrue(verified.toString(), verified.contains("钱女士-常规保养") && verified.contains("李先生-换机油"));
        // The row shows the raw price 100.5, not the two-decimal form used in the totals.
        assertTrue(verified.toString(), verified.contains("服务金额 100.5元"));
        assertTrue(texts(page(a, 2).mRecycler).contains("赵先生-补胎"));

        // 年月筛选：2024年6月
        Ui.click(a.mTvFilterTime);
        Ui.pick(ShadowDialog.getLatestDialog(), "2024年", "6月");
        assertEquals("2024年6月", a.mTvFilterTime.getText().toString());
        // The filter change reloads every page, adding 4 requests for 8 in all, and the last one
        // carries the picked year-month as collectDate.
        StubServerRule.await(() -> listRequests() == 8 && page(a, 0).doRefresh && page(a, 1).doRefresh && page(a, 2).doRefresh && page(a, 3).doRefresh);
        assertTrue(server.server.requests().get(server.server.requests().size() - 1).contains("\"collectDate\":\"2024-06\""));
        // Only S4 remains in the 核销 sum, so it drops to 100.50. S3 keeps 结算 at 50.00, and S1's
        // page becomes empty.
        assertEquals("核销\t¥100.50\t\t结算\t¥50.00", a.mTvSumInfo.getText().toString());
        verified = texts(page(a, 1).mRecycler);
        assertTrue(verified.toString(), verified.contains("李先生-换机油") && !verified.contains("钱女士-常规保养"));
        assertEquals(View.VISIBLE, page(a, 2).mRlNoData.getVisibility());

        // 点开一行：服务详情带 serviceId 与所在页签
        Ui.click(page(a, 1).mRecycler.findViewById(R.id.mLlItem));
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(ServiceDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("S4", next.getStringExtra("serviceId"));
        // statusType equals the index of the page the row came from, here 1.
        assertEquals(1, next.getIntExtra("statusType", -1));

        // 年份列第一项“全部”：清除筛选，重新列出各月订单
        Ui.click(a.mTvFilterTime);
        Ui.pick(ShadowDialog.getLatestDialog(), "全部");
        assertEquals("全部时间", a.mTvFilterTime.getText().toString());
        StubServerRule.await(() -> listRequests() == 12 && texts(page(a, 1).mRecycler).contains("钱女士-常规保养"));
        // Choosing 全部 sends an empty collectDate in a third round of 4 requests, 12 in all, which
        // brings the earlier month's orders back.
        assertTrue(server.server.requests().get(server.server.requests().size() - 1).contains("\"collectDate\":\"\""));
    }
}
