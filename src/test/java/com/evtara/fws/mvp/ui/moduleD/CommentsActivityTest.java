/*
 * Opens the comment list from the mine page with one unreplied seeded comment, replies through the
 * dialog, and checks the stored reply, the tab counts and the detail page. A second test switches
 * tabs quickly and checks the filter request.
 */
package com.evtara.fws.mvp.ui.moduleD;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.evtara.fws.R;
import com.evtara.fws.StubServerRule;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** 评价列表，经输入框回复，评价详情 */
@RunWith(RobolectricTestRunner.class)
public class CommentsActivityTest {
    @Rule
    public StubServerRule server = new StubServerRule(Mine.seed(",\"comments\":[{\"id\":1,\"shopId\":1,\"name\":\"赵先生\","
            + "\"content\":\"洗得很干净\",\"score\":5,\"createTime\":\"2024-05-01 12:00:00\",\"isReply\":0,\"pictureArray\":[],"
            + "\"tagsVoList\":[{\"title\":\"服务\",\"score\":5}]}]"));

    @After
    public void close() {
        Mine.closeAll();
    }

    @Test
    public void replyIsStoredAndShownInDetail() throws Exception {
        Mine.click(Mine.open(server).getView().findViewById(R.id.mLayoutMyComments));
        CommentsActivity list = Mine.next(CommentsActivity.class);
        Mine.await(server, () -> Mine.texts(list).contains("洗得很干净"));
        // A count appears as one text with a tab between the label and the number, so the
        // unreplied count reads "未回复\t1".
        assertTrue(Mine.texts(list), Mine.texts(list).contains("未回复\t1"));
        Mine.clickText(list, "回复");
        Mine.typeInDialog("感谢光临", "发送");
        // comment is the server's live object, so its replyContent can be read after the count
        // update without fetching it again.
        JsonObject comment = server.server.state().getAsJsonArray("comments").get(0).getAsJsonObject();
        Mine.await(server, () -> Mine.texts(list).contains("已回复\t1"));
        assertEquals("感谢光临", comment.get("replyContent").getAsString());
        assertTrue(Mine.texts(list).contains("感谢光临"));
        Mine.clickText(list, "洗得很干净");
        CommentsDetailActivity detail = Mine.next(CommentsDetailActivity.class);
        // The detail page shows the reply with its prefix, and the tag title with its score.
        Mine.await(server, () -> Mine.texts(detail).contains("商家回复：感谢光临"));
        assertTrue(Mine.texts(detail), Mine.texts(detail).contains("服务 5分"));
    }

    @Test
    public void tabChosenBeforeResultStillLoadsItsFilter() throws Exception {
        Mine.click(Mine.open(server).getView().findViewById(R.id.mLayoutMyComments));
        CommentsActivity list = Mine.next(CommentsActivity.class);
        Mine.await(server, () -> Mine.texts(list).contains("洗得很干净"));
        // performClick is called directly, without idling the looper, so the second tab is chosen
        // before the first tab's load has been handled; the request with isReply=0 must still be
        // sent.
        list.mRb3.performClick();
        list.mRb2.performClick();
        Mine.await(server, () -> server.server.requests().toString().contains("isReply=0"));
    }
}
