/*
 * Displays a web page in a WebView. Its address is either an agreement page chosen by the title
 * extra or a URL passed in the intent, followed in both cases by a query string built from device
 * model, system version, a stored preference value and either the app version or a service id.
 * initData reads the extras, builds url and calls setupWebView, which configures the view, starts
 * loading and installs clients. Those clients set the toolbar title and visibility, update the
 * progress bar and close the screen on a back signal from the page. Long-pressing an image
 * downloads it on a new thread, and onDestroy clears cookies and tears the WebView down.
 */
package com.evtara.fws.mvp.ui;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.evtara.fws.InitApplication;
import com.evtara.fws.R;
import com.evtara.fws.util.DownLoadImageService;
import com.evtara.fws.util.SpManager;
import com.evtara.fws.util.SystemUtil;

import java.util.HashMap;
import java.util.Map;

public class WebViewActivity extends BaseActivity  {

    /**
     * Display titles that double as keys into agreementUrls.
     */
    public static final String TITLE_REGISTER = "注册协议";
    public static final String TITLE_PRIVACY = "隐私协议";
    public static final String TITLE_MERCHANT = "管理条例";
    public static final String TITLE_OPERATION = "如何操作";
    public static final String TITLE_LOGOUT = "账号注销";

    public static final String EXTRA_TITLE = "extra_title";
    public static final String EXTRA_TOP_TITLE = "top_title";
    public static final String EXTRA_IS_ORDER = "extra_is_order";
    public static final String EXTRA_HIDE_TAR = "isHide";
    public static final String EXTRA_IS_URL = "isUrl";
    public static final String EXTRA_SERVICEID = "service_id";
    public static final String EXTRA_URLS = "urls";

    public String url = "";

    public Toolbar mToolbar;
    public TextView mToolbarTitle;
    public WebView mWebView;
    public ProgressBar mProgress;
    public LinearLayout mContentView;
    /**
     * Appended directly to url and starting with "?", so the base address is expected to carry no
     * query of its own.
     */
    public String queryParams;

    public String topTitle = "";
    public boolean isUrlMode = false;
    public boolean hideToolbar = false;

    /**
     * Filled once when the class loads; the title extra must match one of these keys for an
     * agreement page to be chosen.
     */
    public static Map<String, String> agreementUrls;
    static {
        agreementUrls = new HashMap<>();
        agreementUrls.put(TITLE_REGISTER, "https://pages.example/agreement/facilitatorRegister");
        agreementUrls.put(TITLE_PRIVACY, "https://pages.example/agreement/facilitatorPrivacy");
        agreementUrls.put(TITLE_MERCHANT, "https://pages.example/agreement/facilitatorBond");
        agreementUrls.put(TITLE_OPERATION, "https://pages.example/worryFreeOwner/operation-process");
        agreementUrls.put(TITLE_LOGOUT, "https://pages.example/agreement/facilitatorCancellation");
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_web_view;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        topTitle = getIntent().getStringExtra(EXTRA_TOP_TITLE);
        String title = getIntent().getStringExtra(EXTRA_TITLE);
        hideToolbar = getIntent().getBooleanExtra(EXTRA_HIDE_TAR, false);
        boolean isOrder = getIntent().getBooleanExtra(EXTRA_IS_ORDER, false);
        String serviceId = getIntent().getStringExtra(EXTRA_SERVICEID);
        // Value stored under the preference key "none", empty by default, embedded in either query
        // form.
        String none = (String) SpManager.getInstance(InitApplication.getAppContext()).get("none", "");
        isUrlMode = getIntent().getBooleanExtra(EXTRA_IS_URL, false);
        // Order pages send "?Authorization=model:version:stored&serviceId=id"; all other pages
        // send "?token=model:version:stored:versionName".
        if (isOrder) {
            queryParams = "?Authorization=" + SystemUtil.getDeviceModel() + ":" + SystemUtil.getSystemVersion()
                    + ":" + none + "&serviceId=" + serviceId;
        } else {
            queryParams = "?token=" + SystemUtil.getDeviceModel() + ":" + SystemUtil.getSystemVersion() + ":" + none +
                    ":" + SystemUtil.getVersionName(InitApplication.getAppContext());
        }

        // Example: the title TITLE_PRIVACY with isOrder false gives the privacy agreement address
        // followed by the token query.
        if (!isUrlMode) {
            url = agreementUrls.get(title) + queryParams;
        } else {
            url = getIntent().getStringExtra(EXTRA_URLS) + queryParams;
        }

        setupWebView();
    }

    /**
     * Releases cookies and the WebView when the screen goes away.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        clearWebView();
    }

    @SuppressLint("SetJavaScriptEnabled")
    public final void setupWebView() {
        mWebView.setVerticalScrollBarEnabled(false);
        mWebView.setHorizontalScrollBarEnabled(false);
        // A wide viewport with overview mode scales the page to fit the screen width.
        mWebView.getSettings().setUseWideViewPort(true);
        mWebView.getSettings().setLoadWithOverviewMode(true);
        mWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        // With no cache, every visit fetches the page again.
        mWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        // setMixedContentMode exists only from API 21, hence the version check; it stops https
        // pages from loading http resources.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        mWebView.getSettings().setPluginState(WebSettings.PluginState.ON);
        mWebView.getSettings().setDisplayZoomControls(false);
        mWebView.getSettings().setBuiltInZoomControls(false);
        mWebView.getSettings().setSupportZoom(false);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setDefaultTextEncodingName("utf-8");
        mWebView.getSettings().setDomStorageEnabled(true);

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
                // Uses topTitle when one was given, otherwise the title declared by the loaded
                // page.
                if (mToolbarTitle != null) {
                    if (TextUtils.isEmpty(topTitle)) {
                        mToolbarTitle.setText(view.getTitle());
                    } else {
                        mToolbarTitle.setText(topTitle);
                    }
                }
            }

            @SuppressLint("NewApi")
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Runs at every page start, so each navigation reapplies the hideToolbar extra.
                if (hideToolbar) {
                    if (mToolbar != null) {
                        mToolbar.setVisibility(View.GONE);
                    }
                } else {
                    if (mToolbar != null) {
                        mToolbar.setVisibility(View.VISIBLE);
                    }
                }
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // A navigation whose URL contains "name=ic_back" is how the page closes this
                // screen; returning true keeps the WebView from loading it.
                if (url.contains("name=ic_back")) {
                    finish();
                    return true;
                }
                // Web links stay inside this WebView instead of opening another app.
                if (url.startsWith("http://") || url.startsWith("https://")) {
                    view.loadUrl(url);
                }
                return false;
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            }
        });

        // For these hit types hr.getExtra holds the image's source URL; returning false leaves the
        // long press unconsumed.
        mWebView.setOnLongClickListener(v -> {

            // 如果是图片类型或者是带有图片链接的类型
            WebView.HitTestResult hr = ((WebView) v).getHitTestResult();
            if (hr.getType() == WebView.HitTestResult.IMAGE_TYPE ||
                    hr.getType() == WebView.HitTestResult.IMAGE_ANCHOR_TYPE ||
                    hr.getType() == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
                String url = hr.getExtra();
                downloadImage(url);
            }
            return false;
        });
    }

    public final void downloadImage(String url) {
        //下载图片到本地
        DownLoadImageService service = new DownLoadImageService(this,url);
        // DownLoadImageService runs on its own thread so the download stays off the UI thread.
        new Thread(service).start();
    }

    /**
     * Removes all cookies and detaches both clients so no callbacks arrive after teardown. It then
     * takes the WebView out of mContentView before destroying it, so mContentView must be its
     * parent for that removal to take effect.
     */
    public final void clearWebView() {
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.removeSessionCookie();
        cookieManager.removeAllCookie();
        if (mWebView != null) {
            mWebView.setWebChromeClient(null);
            mWebView.setWebViewClient(null);
            mWebView.getSettings().setJavaScriptEnabled(false);
            mWebView.clearCache(true);
            mContentView.removeView(mWebView);
            mWebView.removeAllViews();
            mWebView.destroy();
        }
    }

    /**
     * Hides the progress bar when progress reaches 100 and otherwise shows the current percentage.
     */
    public class MyWebCromeClient extends WebChromeClient{
        private MyWebCromeClient() {
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            if (newProgress == 100) {
                if (mProgress != null) {
                    mProgress.setVisibility(View.GONE);
                }
            } else {
                if (mProgress != null) {
                    mProgress.setProgress(newProgress);
                }
            }
            super.onProgressChanged(view, newProgress);
        }
    }
}
