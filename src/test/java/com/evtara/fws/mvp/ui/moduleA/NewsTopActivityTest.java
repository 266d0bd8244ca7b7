/*
 * Builds the news list with no intent against a server holding two notices, one pinned, and checks
 * the rendered rows and the single first-page request. Tapping the third row must start the detail
 * page with that notice's id, and the detail's web view must load the notice's link with the id
 * appended.
 */
package com.evtara.fws.mvp.ui.moduleA;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.evtara.fws.R;
import com.evtara.fws.StubServerRule;
import com.evtara.fws.Ui;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** 平台资讯列表与详情页 */
@RunWith(RobolectricTestRunner.class)
public class NewsTopActivityTest {
    /**
     * Notice 1 is pinned and has counters. Notice 2 is not pinned and has a description.
     */
    @Rule
    public StubServerRule server = new StubServerRule("{\"notices\":["
            + "{\"id\":1,\"title\":\"置顶公告\",\"top\":1,\"readSum\":10,\"commentSum\":2,\"externalLink\":\"https://h5.example/n1\"},"
            + "{\"id\":2,\"title\":\"五月核销活动\",\"description\":\"核销满额有奖\",\"imagesList\":[],\"readSum\":5,\"externalLink\":\"https://h5.example/n2\"}]}");

    @Test
    public void newsListOpensDetailWithIdInUrl() {
        NewsTopActivity news = Home.start(NewsTopActivity.class, null);
        // Two notices produce three rows.
        Home.await(server, () -> news.newsAdapter.getItemCount() == 3);
        String texts = Home.texts(news);
        // The first row shows the pin label, title and counters.
        assertTrue(texts, texts.startsWith("置顶|置顶公告|10阅读量\t·\t2评论|"));
        // 置顶在前，随后是全部资讯（服务端把置顶的也列在全部里），第三行是普通资讯
        news.mRecycler.scrollToPosition(2);
        ShadowLooper.idleMainLooper();
        assertTrue(Home.texts(news).contains("五月核销活动|核销满额有奖|"));
        // Exactly one first-page request with page size 10, so scrolling did not trigger another
        // page.
        assertEquals(1, Home.count(server, "discover/selectList?pageSize=10&page=1"));
        Ui.click(news.mRecycler.getLayoutManager().findViewByPosition(2).findViewById(R.id.rl_item));
        Intent open = Home.next(DisDetailActivity.class);
        assertEquals("2", open.getStringExtra("id"));
        DisDetailActivity detail = Home.start(DisDetailActivity.class, open);
        String url = shadowOf(detail.mWebView).getLastLoadedUrl();
        // The URL is the notice's link with an Authorization query added, ending in the id and app
        // parameters. The token value itself is not checked.
        assertTrue(url, url.startsWith("https://h5.example/n2?Authorization=") && url.endsWith("&id=2&app=fws"));
    }
}
