/*
 * Hosts a full-screen WebView that shows one of four fixed provider pages chosen by title, or a
 * URL passed in directly, with a device and account token appended as a query string. initData
 * builds the URL from the intent extras and SharedPreferences, then calls initWebView to configure
 * settings and start the load. The inner clients keep the toolbar's visibility, title and progress
 * bar in step with the page, and turn marker links into native actions. Back presses step through
 * web history before leaving the screen, and onDestroy tears the WebView down and clears all
 * cookies.
 */
package com.evtara.fws.mvp.ui.moduleD;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.evtara.fws.InitApplication;
import com.evtara.fws.R;
import com.evtara.fws.util.ImmersionBarUtil;
import com.evtara.fws.util.SpManager;
import com.evtara.fws.util.SystemUtil;

import java.util.HashMap;
import java.util.Map;

public class ActionActivity extends BaseActivity {

    /**
     * These titles are the keys of titleUrls; a caller passes one as EXTRA_TITLE when EXTRA_IS_URL
     * is false.
     */
    public static final String TITLE_MARK_MONEY = "我要赚钱";
    public static final String TITLE_MSG = "消息中心";
    public static final String TITLE_INVITE = "我的邀请";
    public static final String EXTRA_TOP_TITLE = "top_title";
    public static final String EXTRA_TITLE = "extra_title";
    public static final String EXTRA_URLS = "urls";
    public static final String EXTRA_IS_URL = "isUrl";

    public static final String TITLE_HX = "核销流程";

    public TextView mToolbarTitle;
    public Toolbar mToolbar;
    public WebView mWebView;
    public ProgressBar mProgress;
    public LinearLayout mContentView;
    public RelativeLayout mToolbarBack;

    public String url = "";
    public String topTitle = "";
    public boolean isUrlMode = false;
    /**
     * Static, so it is filled once by the block below and shared by every instance; it only
     * supplies URLs outside URL mode.
     */
    public static Map<String, String> titleUrls = new HashMap<>();

    static {
        titleUrls.put(TITLE_MARK_MONEY, "https://wx.provider.example/wechatWeb/h5/ttServiceProvider/my_make_money.html");
        titleUrls.put(TITLE_MSG, "https://wx.provider.example/wechatWeb/h5/ttServiceProvider/message.html");
        titleUrls.put(TITLE_INVITE, "https://wx.provider.example/wechatWeb/h5/ttServiceProvider/invite.html");
        titleUrls.put(TITLE_HX, "https://itemsh5.provider.example/fws/WriteOffProcess");
    }

    public final void initWebView() {
        //去掉WebView的right滚动条
        mWebView.setVerticalScrollBarEnabled(false);

        //去掉WebView的底滚动条
        mWebView.setHorizontalScrollBarEnabled(false);

        //使图片适合webview的大小
        mWebView.getSettings().setUseWideViewPort(true);
        // A wide viewport together with overview mode makes the page open zoomed out to the screen
        // width, and zooming is switched off below.
        mWebView.getSettings().setLoadWithOverviewMode(true);

        //结论：必须setJavaScriptCanOpenWindowsAutomatically 设置为true，window.open函数才能起作用。
        mWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);

        //不使用缓存
        mWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // setMixedContentMode exists only from API 21, so the check keeps older devices from
            // calling it; from then on, http resources inside an https page are blocked.
            mWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        mWebView.getSettings().setPluginState(WebSettings.PluginState.ON);
        //隐藏原生的缩放控件
        mWebView.getSettings().setDisplayZoomControls(false);
        //关闭内置的缩放控件
        mWebView.getSettings().setBuiltInZoomControls(false);
        //不支持缩放
        mWebView.getSettings().setSupportZoom(false);

        //JS
        mWebView.getSettings().setJavaScriptEnabled(true);

        mWebView.getSettings().setDefaultTextEncodingName("utf-8");
        mWebView.getSettings().setDomStorageEnabled(true);
        mWebView.setWebChromeClient(new MyWebCromeClient());
        mWebView.setSaveEnabled(true);
        // url must already have been built by initData, which is why initData assigns it before
        // calling this method.
        mWebView.loadUrl(url);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onLoadResource(WebView webView, String s) {
                super.onLoadResource(webView, s);

            }

            /**
             * 网页加载完成时调用 判断标题 title 非空
             */
            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);

                // A non-empty topTitle extra always wins; otherwise the toolbar takes the HTML
                // title, which is only known once the page has finished. TextUtils.isEmpty also
                // covers a missing extra (null).
                if (TextUtils.isEmpty(getTopTitle(ActionActivity.this))) {//标题为空时
                    if (mToolbarTitle != null) {
                        mToolbarTitle.setText(webView.getTitle());
                    }
                } else {
                    if (mToolbarTitle != null) {
                        mToolbarTitle.setText(getTopTitle(ActionActivity.this));
                    }
                }
            }

            @SuppressLint("NewApi")
            @Override
            public void onPageStarted(WebView webView, String s, Bitmap bitmap) {

                // Plain substring tests, so any URL that contains "message" anywhere also hides
                // the toolbar and switches to the full-screen status bar.
                if (s.contains("my_make_money") || s.contains("message") || s.contains("invite")) {
                    if (mToolbar != null) {
                        mToolbar.setVisibility(View.GONE);
                    }
                    ImmersionBarUtil.applyFullScreenStatusBar(ActionActivity.this);
                } else {
                    if (mToolbar != null) {
                        mToolbar.setVisibility(View.VISIBLE);
                    }
                    ImmersionBarUtil.applyDefaultStatusBar(ActionActivity.this);
                }
                super.onPageStarted(webView, s, bitmap);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String s) {
                // The page signals native actions through marker links, and the checks run in
                // order, so the first marker found wins. Returning true stops the WebView from
                // loading the link: ic_back closes the screen, ic_record opens the order list,
                // ic_finish steps back in web history, and tel: links are consumed without any
                // action.
                if (s.contains("name=ic_back")) {
                    finish();
                    return true;

                } else if (s.contains("name=ic_record")) {
                    ArmsUtils.startActivity(ActionActivity.this, OrderListActivity.class);
                    return true;

                } else if (s.contains("name=ic_finish")) {
                    if (mWebView != null && mWebView.canGoBack()) {
                        mWebView.goBack();
                    }
                    return true;

                } else if (s.contains("tel:")) {
                    //拦截 tel: 链接
                    return true;

                }

                // Every other link loads inside this same WebView.
                return false;
            }

            @Override
            public void onReceivedError(WebView webView, WebResourceRequest request, WebResourceError error) {
            }
        });
    }

    /**
     * Returns null when the caller gave no EXTRA_TOP_TITLE.
     */
    public static String getTopTitle(ActionActivity actionActivity) {
        return actionActivity.topTitle;
    }

    public class MyWebCromeClient extends WebChromeClient {
        private MyWebCromeClient() {
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // ProgressBar.setProgress does not change visibility, so once the first load reaches
            // 100 the bar stays hidden for any later pages.
            if (newProgress == 100) {
                if (null != mProgress) {
                    mProgress.setVisibility(View.GONE);
                }
            } else {
                if (null != mProgress) {
                    mProgress.setProgress(newProgress);
                }
            }
            super.onProgressChanged(view, newProgress);
        }
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_action;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The title extras, the stored value and the mode flag are read first because the URL
        // below is built from all of them.
        topTitle = getIntent().getStringExtra(ActionActivity.EXTRA_TOP_TITLE);
        String title = getIntent().getStringExtra(ActionActivity.EXTRA_TITLE);
        String wangId = (String) SpManager.getInstance(InitApplication.getAppContext()).get("none", "");
        isUrlMode = getIntent().getBooleanExtra(EXTRA_IS_URL, false);

        // Fields are joined with colons and nothing is URL-encoded. For example, model "M1",
        // system version "12", stored value "w7" and version name "2.3.0" give
        // "?token=M1:12:w7:2.3.0".
        String tokenId  =  "?token=" + SystemUtil.getDeviceModel() + ":" + SystemUtil.getSystemVersion() + ":" + wangId + ":" +  SystemUtil.getVersionName(InitApplication.getAppContext());
        if (!isUrlMode) {
            // The title must be one of the titleUrls keys; if it isn't, the lookup returns null
            // and string concatenation turns that into the text "null" in front of the token.
            url = titleUrls.get(title) + tokenId;
        } else {
            url = getIntent().getStringExtra(ActionActivity.EXTRA_URLS) + tokenId;
        }

        initWebView();

        // The toolbar arrow behaves like the hardware back key: it goes back in web history while
        // there is history, and only leaves the screen once there is none.
        mToolbarBack.setOnClickListener(v -> {
            if (mWebView != null && mWebView.canGoBack()) {
                mWebView.goBack();
            } else {
                onBackPressed();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        releaseWebView();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes the back key while the WebView has history; otherwise the default handling
        // closes the activity.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * 自定义释放WebView
     */
    public final void releaseWebView() {
        //清除cookie
        CookieManager manager = CookieManager.getInstance();
        // CookieManager is process-wide, so this clears cookies for every WebView in the app, not
        // just this one.
        manager.removeSessionCookie();
        manager.removeAllCookie();

        if (mWebView != null) {
            mWebView.setWebChromeClient(null);
            mWebView.setWebViewClient(null);
            mWebView.getSettings().setJavaScriptEnabled(false);
            mWebView.clearCache(true);
            // The WebView is detached from its parent and stripped of its clients before
            // destroy(), so it is out of the view tree when it is destroyed.
            mContentView.removeView(mWebView);
            mWebView.removeAllViews();
            mWebView.destroy();
        }
    }

    /**
     * Left empty, so nothing is injected for this screen.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }
}
