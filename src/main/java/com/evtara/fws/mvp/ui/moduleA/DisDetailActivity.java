/*
 * Shows a web page in an embedded WebView, adding an authorization query to the URL passed in the
 * intent. The query is built from the user id, the device id and a stored token. initData
 * assembles the URL and then calls initWebView, which configures the settings, loads the page and
 * installs a client that catches special back and finish links. The back row and the hardware back
 * key both step back through the WebView history before leaving the screen. onDestroy clears
 * cookies and tears the WebView down through clearWebView.
 */
package com.evtara.fws.mvp.ui.moduleA;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.evtara.fws.InitApplication;
import com.evtara.fws.R;
import com.evtara.fws.util.SpManager;
import com.evtara.fws.util.SystemUtil;
import com.evtara.fws.util.WeChatShareUtil;

/**
 * 网页详情页，加载带授权参数的链接
 */
public class DisDetailActivity extends BaseActivity {

    public LinearLayout mLlBack;
    public LinearLayout mLlBot;
    public TextView mTvTitle;
    public WebView mWebView;
    public ProgressBar mProgress;
    public RelativeLayout mContentView;
    public ImageView mIvThumbs;

    /**
     * Full address loaded by initWebView; it stays empty until initData sets it, so initWebView
     * must run after that assignment.
     */
    public String url = "";
    public String id;
    /**
     * Intent extra keys: EXTRA_URLS carries the base page address and EXTRA_ID the id copied into
     * the query string; EXTRA_FLAG is read but its value is not kept.
     */
    public static final String EXTRA_URLS = "urls";
    public static final String EXTRA_ID = "id";
    public static final String EXTRA_FLAG = "dis_flag";
    public String token;
    /**
     * Query string appended to the base URL, beginning with '?'.
     */
    public String authParams;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_dis_detail;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        WeChatShareUtil.getInstance(this);
        id = getIntent().getStringExtra(EXTRA_ID);
        getIntent().getStringExtra(EXTRA_FLAG);

        //取token 这里键为none
        token = (String) SpManager.getInstance(InitApplication.getAppContext()).get("none", "");
        // A missing or empty stored token is sent as the literal word none, so the Authorization
        // value keeps its uid:device:token shape. For example, uid u1, device d1, no token and id
        // 7 give ?Authorization=u1:d1:none&id=7&app=fws.
        if (TextUtils.isEmpty(token)) {
            authParams = "?Authorization=" + SystemUtil.getUid() + ":" + SystemUtil.getDeviceId() + ":" + "none" + "&id=" + id + "&app=fws";
        } else {
            authParams = "?Authorization=" + SystemUtil.getUid() + ":" + SystemUtil.getDeviceId() + ":" + token + "&id=" + id + "&app=fws";
        }

        // Plain concatenation: the query is added with its leading '?' whatever the base URL
        // already holds.
        url = getIntent().getStringExtra(EXTRA_URLS) + authParams;

        initWebView();
        // Tapping the back row walks the page history first and leaves the activity only when
        // there is nothing left to go back to.
        mLlBack.setOnClickListener(v -> {
            if (mWebView != null && mWebView.canGoBack()) {
                mWebView.goBack();
            } else {
                onBackPressed();
            }
        });
    }

    @SuppressLint("SetJavaScriptEnabled")
    public final void initWebView() {
        mWebView.setVerticalScrollBarEnabled(false);
        mWebView.setHorizontalScrollBarEnabled(false);
        mWebView.getSettings().setUseWideViewPort(true);    //将图片调整到适合WebView的大小
        mWebView.getSettings().setLoadWithOverviewMode(true);   // 缩放至屏幕的大小
        mWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        // LOAD_NO_CACHE sends every load to the network instead of reading the HTTP cache.
        mWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);

        // setMixedContentMode exists only from API 21, hence the version check; with NEVER_ALLOW a
        // secure page will not load insecure subresources.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            mWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }

        mWebView.getSettings().setPluginState(WebSettings.PluginState.ON);
        // 缩放操作
        mWebView.getSettings().setDisplayZoomControls(false); //隐藏原生的缩放控件

        mWebView.getSettings().setBuiltInZoomControls(false);                               //禁用内置缩放控件
        mWebView.getSettings().setSupportZoom(false);                                       //允许支持缩放 为false禁止缩放


        mWebView.getSettings().setJavaScriptEnabled(true);                                  //支持js

        mWebView.getSettings().setDefaultTextEncodingName("utf-8");                         //设置文本编码
        mWebView.getSettings().setDomStorageEnabled(true);                                   //开启DOM storage API 功能

        // The chrome client drives the progress bar while the page loads.
        mWebView.setWebChromeClient(new MyWebCromeClient());
        mWebView.setSaveEnabled(true);
        mWebView.loadUrl(url);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onLoadResource(WebView view, String url) {
                super.onLoadResource(view, url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @SuppressLint("NewApi")
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            }

            // Links are matched by substring. A URL containing name=ic_back closes the activity,
            // and one containing name=ic_finish steps back in history or does nothing when there
            // is none. Any URL containing tel: is swallowed. Returning true stops the WebView from
            // loading the URL; false lets it load normally.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url.contains("name=ic_back")) {
                    DisDetailActivity.this.finish();
                    return true;
                }
                if (url.contains("name=ic_finish")) {
                    if (mWebView != null && mWebView.canGoBack()) {
                        mWebView.goBack();
                    }
                    return true;
                }
                if (url.contains("tel:")) {
                    return true;
                } else { // 加载的url有效
                    return false;
                }
            }
        });
    }

    /**
     * Inner, non-static class so it can reach the enclosing activity's mProgress; its private
     * constructor is called only from initWebView.
     */
    public class MyWebCromeClient extends WebChromeClient {
        private MyWebCromeClient() {
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // Progress 100 hides the bar, every smaller value moves it, and each step is skipped
            // if the bar was never bound.
            if (newProgress == 100) {
                //加载完毕进度条消失
                if (mProgress != null) {
                    mProgress.setVisibility(View.GONE);
                }
            } else {
                //更新进度
                if (mProgress != null) {
                    mProgress.setProgress(newProgress);
                }
            }
            super.onProgressChanged(view, newProgress);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        clearWebView();
    }

        @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key mirrors the back row: it is consumed while the WebView has
        // history, and otherwise it falls through to the default activity handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public final void clearWebView() {
        //清除cookie
        CookieManager cookieManager = CookieManager.getInstance();
        // These calls clear cookies for every site in the shared CookieManager, not only those
        // this page set.
        cookieManager.removeSessionCookie();// 移除
        cookieManager.removeAllCookie();
        if (mWebView != null) {
            // Callbacks are detached and JavaScript is turned off before destroy so no client code
            // runs during teardown. The view is then removed from its parent, since a WebView
            // should be detached before it is destroyed.
            mWebView.setWebChromeClient(null);
            mWebView.setWebViewClient(null);
            mWebView.getSettings().setJavaScriptEnabled(false);
            mWebView.clearCache(true);
            mContentView.removeView(mWebView);
            mWebView.removeAllViews();
            mWebView.destroy();
        }
    }

}
