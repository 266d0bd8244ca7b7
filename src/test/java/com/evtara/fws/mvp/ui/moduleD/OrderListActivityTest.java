/*
 * Checks that the web page's record link opens the loan list and that its tabs split the seeded
 * loans by auditStatus. The seed holds one loan in status 0 (车贷) and one in status 1 (车险, bonus
 * 30).
 */
package com.evtara.fws.mvp.ui.moduleD;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.evtara.fws.StubServerRule;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** 活动页的 ic_record 链接打开贷款记录 */
@RunWith(RobolectricTestRunner.class)
public class OrderListActivityTest {
    @Rule
    public StubServerRule server = new StubServerRule(Mine.seed(",\"loans\":[{\"userId\":1,\"auditStatus\":0,\"bonus\":\"50\","
            + "\"mobile\":\"138****0101\",\"tagsTitle\":\"车贷\",\"timeCreat\":\"2024-04-03\",\"tjr\":\"张店长\"},"
            + "{\"userId\":1,\"auditStatus\":1,\"bonus\":\"30\",\"tagsTitle\":\"车险\",\"timeCreat\":\"2024-04-01\"}]"));

    @After
    public void close() {
        Mine.closeAll();
    }

    @Test
    public void recordLinkShowsLoans() throws Exception {
        Mine.login(server, "13800000001");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActionActivity.class)
                .putExtra("top_title", "消息中心").putExtra("isUrl", false).putExtra("extra_title", "消息中心");
        ActionActivity action = Mine.start(ActionActivity.class, intent).get();
        // Returning true means the WebViewClient handled a URL whose name parameter is ic_record
        // instead of loading it, and that handling starts OrderListActivity.
        assertTrue(shadowOf(action.mWebView).getWebViewClient()
                .shouldOverrideUrlLoading(action.mWebView, "https://h5.example/page?name=ic_record"));
        OrderListActivity orders = Mine.next(OrderListActivity.class);
        Mine.await(server, () -> Mine.texts(orders).contains("车贷"));
        // Tab labels carry counts: one loan per status and two in all, and the first tab lists
        // only the status-0 loan.
        assertTrue(Mine.texts(orders), Mine.texts(orders).contains("进行中\t1|已核算\t1|全部\t2|") && !Mine.texts(orders).contains("车险"));
        Mine.clickText(orders, "已核算\t1");
        Mine.await(server, () -> Mine.texts(orders).contains("车险"));
        // After switching to 已核算 only the status-1 loan shows, with its bonus of 30 rendered as
        // 30元.
        assertTrue(Mine.texts(orders).contains("30元") && !Mine.texts(orders).contains("车贷"));
    }
}
