/*
 * Opens the message list directly for a logged-in user and checks that only that user's two
 * messages out of the three seeded are listed, in seed order. The empty-state image must be hidden
 * and there must be a single page. The RecyclerView is measured and laid out by hand so its child
 * rows exist before they are read.
 */
package com.evtara.fws.mvp.ui.moduleB;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import com.evtara.fws.R;
import com.evtara.fws.StubServerRule;
import com.evtara.fws.Ui;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** 消息列表（MsgListActivity，无入口，按 Intent 打开）列出本人的消息 */
@RunWith(RobolectricTestRunner.class)
public class MsgListActivityTest {
    /**
     * Single quotes keep the JSON literal readable and are turned into double quotes before it is
     * parsed. The middle message belongs to user 2 and must not be listed.
     */
    @Rule
    public StubServerRule server = new StubServerRule(("{'users':[{'userId':1,'mobile':'13800000001'},{'userId':2,'mobile':'13800000002'}],"
            + "'messages':[{'userId':1,'content':'您有一笔新的加油订单','createTime':'2025-03-01 10:00:00'},"
            + "{'userId':2,'content':'别人的消息','createTime':'2025-03-01 11:00:00'},"
            + "{'userId':1,'content':'保证金已到账','createTime':'2025-03-02 09:00:00'}]}").replace('\'', '"'));

    @Test
    public void ownMessagesAreListed() throws Exception {
        Ui.loggedIn(server.login("13800000001"));
        MsgListActivity activity = Robolectric.buildActivity(MsgListActivity.class).setup().get();
        StubServerRule.await(() -> activity.mAdapter.getItemCount() == 2);
        // measure(0, 0) passes an UNSPECIFIED spec of size 0. The layout call then gives a
        // 1080x1920 box, which is enough to create both rows.
        activity.mRecycler.measure(0, 0);
        activity.mRecycler.layout(0, 0, 1080, 1920);
        assertEquals("您有一笔新的加油订单", ((TextView) activity.mRecycler.getChildAt(0).findViewById(R.id.tv_content)).getText().toString());
        // Row 1 shows the later of the user's two times, so the list keeps that user's seed order.
        assertEquals("2025-03-02 09:00:00", ((TextView) activity.mRecycler.getChildAt(1).findViewById(R.id.tv_time)).getText().toString());
        assertEquals(View.GONE, activity.mIvNoData.getVisibility());
        // Two messages fit on one page, so the page total is 1.
        assertEquals(1, activity.mTotalPages);
    }
}
