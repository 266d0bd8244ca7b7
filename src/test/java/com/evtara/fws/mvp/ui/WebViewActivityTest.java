/*
 * Checks the URLs WebViewActivity loads, with no server involved. The login page's mBtnSec link
 * loads an agreement page that carries the stored token and takes its title once the page reports
 * finished. An order Intent loads the given URL with an Authorization parameter and the serviceId.
 */
package com.evtara.fws.mvp.ui;

import static com.evtara.fws.Ui.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.evtara.fws.Ui;
import com.evtara.fws.mvp.ui.start.LoginActivity;
import com.evtara.fws.util.SpManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

/** 登录页的协议链接打开协议 H5 页，地址带 token，页面加载后显示标题 */
@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {
    @Test
    public void agreementLinkOpensItsPageWithToken() {
        // There is no StubServerRule here, so the SpManager reset it performs is done by hand
        // before the token is stored.
        SpManager.instance = null;
        Ui.loggedIn("tok1");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login.mBtnSec);
        Intent intent = shadowOf(login).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), intent.getComponent().getClassName());
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        ShadowWebView web = shadowOf(page.mWebView);
        // ShadowWebView records the requested URL instead of fetching it.
        String url = web.getLastLoadedUrl();
        assertTrue(url, url.startsWith("https://pages.example/agreement/facilitatorPrivacy?token="));
        // Only requires :tok1: somewhere in the URL, not at an exact position.
        assertTrue(url, url.contains(":tok1:"));
        // Nothing loads under Robolectric, so the client's onPageFinished is called by hand for
        // the title to be set.
        web.getWebViewClient().onPageFinished(page.mWebView, url);
        assertEquals("隐私协议", page.mToolbarTitle.getText().toString());
    }

    /** 订单页：地址的 Authorization 带存下的 token 与 serviceId */
    @Test
    public void orderPageCarriesTheStoredToken() {
        SpManager.instance = null;
        Ui.loggedIn("tok1");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class)
                .putExtra(WebViewActivity.EXTRA_IS_ORDER, true).putExtra(WebViewActivity.EXTRA_IS_URL, true)
                .putExtra(WebViewActivity.EXTRA_URLS, "https://pages.example/order").putExtra(WebViewActivity.EXTRA_SERVICEID, "S1");
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        String url = shadowOf(page.mWebView).getLastLoadedUrl();
        // The stored token must close the Authorization value, directly before &serviceId=S1.
        assertTrue(url, url.startsWith("https://pages.example/order?Authorization=") && url.endsWith(":tok1&serviceId=S1"));
    }
}
