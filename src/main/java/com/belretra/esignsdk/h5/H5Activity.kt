/*
 * Hosts a web page for the SDK flow inside an activity with a configurable title bar, and links
 * that page to native code through a JS bridge. initView styles the title bar from EsignSdk
 * settings, configures the web view, registers the "router", "notification" and "close" bridge
 * handlers, then calls EsignSdk init. Only when init succeeds does processExtraData load a URL
 * from the intent. A "record" notification opens PreviewActivity; the file it returns is sent back
 * to the page as a Base64 MP4 data URI through the "getRecordFile" handler. The web view, title
 * view and context sit in the companion object so the nested clients can reach them, and finish
 * clears them.
 */
package com.belretra.esignsdk.h5

import esign.sdk.util.helper.Base64Utils
import esign.sdk.util.helper.DensityUtils
import esign.sdk.util.helper.FileChooserHelper
import esign.sdk.util.helper.FileUtils
import android.annotation.TargetApi
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.net.http.SslError
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.Window
import android.webkit.ConsoleMessage
import android.webkit.CookieManager
import android.webkit.CookieSyncManager
import android.webkit.JsPromptResult
import android.webkit.JsResult
import android.webkit.PermissionRequest
import android.webkit.SslErrorHandler
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat
import com.belretra.base.base.BaseActivity
import com.belretra.esignsdk.EsignSdk
import com.belretra.esignsdk.R
import com.belretra.esignsdk.data.AuthEvent
import com.belretra.esignsdk.data.CloseEvent
import com.belretra.esignsdk.h5.base.BaseWebViewClient
import com.belretra.esignsdk.h5.handle.CloseBridgeHandler
import com.belretra.esignsdk.h5.handle.NotificationBridgeHandler
import com.belretra.esignsdk.h5.handle.RouterBridgeHandler
import com.belretra.esignsdk.h5.jsbridge.BridgeUtil
import com.belretra.esignsdk.h5.jsbridge.BridgeWebView
import com.belretra.esignsdk.h5.view.CustomDialog
import com.belretra.esignsdk.h5.view.LoadingCircularRing
import com.belretra.esignsdk.h5.view.X5WebView
import com.belretra.esignsdk.video.PreviewActivity
import java.io.File
import java.io.UnsupportedEncodingException
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.json.JSONObject

class H5Activity : BaseActivity(), View.OnClickListener {

    companion object {
        @JvmStatic
        fun startActivity(activity: Activity, url: String) {
            val intent = Intent(activity, H5Activity::class.java)
            intent.putExtra(URL, url)
            activity.startActivityForResult(intent, EsignSdk.REQUEST_CODE_H5)
        }

        /**
         * Kept in the companion so the nested client classes, which hold no outer-class reference,
         * can reach them; initView sets these and finish sets them back to null.
         */
        private var mWebView: X5WebView? = null
        private var mTitle: TextView? = null
        /**
         * MyWebViewClient uses this to start activities and build dialogs; it is non-null only
         * between initView and finish.
         */
        var curContext: Context? = null

        val URL = "url"
        val H5_FUNC = "getRecordFile"
        /**
         * Prefix that turns the Base64 text in uploadFile into a data URI, e.g.
         * "data:video/mp4;base64,AAAA".
         */
        val ENCODE_TITLE = "data:video/mp4;base64,"
    }

    /**
     * Set only on the first load from extras, so later URLs from onNewIntent keep the first value;
     * onPermissionRequest compares request origins against its host.
     */
    var curUrl: String? = null
    private var mBack: ImageView? = null
    private var mClose: TextView? = null
    private var llException: LinearLayout? = null
    private var rlTitle: RelativeLayout? = null
    private var loading: LoadingCircularRing? = null
    private fun processExtraData() {

        val intent = intent
        val data = intent.data
        if (data != null) {
            val realnameUrl = data.getQueryParameter("realnameUrl")
            if (!TextUtils.isEmpty(realnameUrl)) {
                try {
                    mWebView!!.loadUrl(realnameUrl)
                } catch (e: UnsupportedEncodingException) {
                    e.printStackTrace()
                }
            }
        } else {
            // Without data, the "url" extra must be present, because the !! throws on null.
            val url = intent.getStringExtra(URL)
            // A URL starting with "alipay" goes to an external activity, and the method returns
            // without loading it. If no activity accepts it, the exception is swallowed and the
            // URL loads in the web view instead.
            if (url!!.startsWith("alipay")) {
                try {
                    val alipay = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                    startActivity(alipay)
                    return
                } catch (ignored: Exception) {
                }

            }
            if (curUrl == null) {
                curUrl = url
            }
            mWebView!!.loadUrl(url)
        }
    }

    private fun setJSBridge() {

        // Cookies, including third-party cookies on API 21+, are turned on before the handlers and
        // clients are attached.
        CookieSyncManager.createInstance(this)
        val instance = CookieManager.getInstance()
        if (Build.VERSION.SDK_INT >= 21) {
            instance.setAcceptThirdPartyCookies(mWebView, true)
        }

        instance.setAcceptCookie(true)

        //自定义路由，可以跳转到页面
        mWebView?.registerHandler(
            "router",
            RouterBridgeHandler(this))

        //跳转到视频认证页面(录制视频)
        mWebView?.registerHandler(
            "notification",
            NotificationBridgeHandler(this, object : NotificationBridgeHandler.OnNotification {
                override fun backToFinish() {
                    finish()
                }

                // The status from the page is wrapped in an AuthEvent and posted on the default
                // EventBus for subscribers outside this activity.
                override fun businessResult(status: String?) {
                    val authEvent = AuthEvent()
                    authEvent.setResult(status)
                    EventBus.getDefault().post(authEvent)
                }

                // The argument from the page is passed unchanged to recordVideo as the
                // "actionList" extra.
                override fun record(url: String?) {
                    recordVideo(url)
                }
            })
        )

        //关闭当前H5页面
        mWebView?.registerHandler("close", CloseBridgeHandler(this))
        mWebView?.setWebViewClient(MyWebViewClient(this, mWebView as BridgeWebView))
        mWebView?.setWebChromeClient(H5FaceWebChromeClient(this))
    }

    fun recordVideo(actionList: String?) {
        val intent = Intent(this, PreviewActivity::class.java)
        intent.putExtra("actionList", actionList)
        // Request code 18 must match the check in onActivityResult, which uploads the recorded
        // file.
        startActivityForResult(intent, 18)
    }

    /**
     * Every exit path comes here: onBackPressed, onClick, onKeyDown, CloseEvent and the bridge's
     * backToFinish. The static references are cleared before finishing, so the nested clients then
     * see a null web view and context.
     */
    override fun finish() {
        curContext = null
        mTitle = null
        mWebView = null
        EsignSdk.getInstance().release()

        System.gc()
        super.finish()
    }

    override fun initData() {}

    @RequiresApi(Build.VERSION_CODES.M)
    override fun initView() {
        // Set first, so MyWebViewClient has a context as soon as pages start loading.
        curContext = this
        mWebView = findViewById<View>(R.id.webview) as X5WebView?
        llException = findViewById(R.id.ll_exception)
        mTitle = findViewById<View>(R.id.tv_title) as TextView?
        rlTitle = findViewById<View>(R.id.rl_title) as RelativeLayout?
        mBack = findViewById<View>(R.id.back) as ImageView?
        mBack?.setOnClickListener(this)
        mClose = findViewById<View>(R.id.close) as TextView?
        loading = findViewById<View>(R.id.loading) as LoadingCircularRing?
        mClose?.setOnClickListener(this)

        //1、设置标题高度，单位dp
        val titleHeight = EsignSdk.getInstance().getTitleHeight()
        // A value of 0 or less keeps the height from the layout; a positive value is in dp and is
        // converted to pixels, e.g. 44 becomes 44 dp at the screen density.
        if (titleHeight > 0) {
            val layoutParams = rlTitle?.layoutParams
            if (layoutParams != null) {
                layoutParams.height = DensityUtils.dip2px(
                    this,
                    1.0f * titleHeight
                )
            }
            rlTitle?.layoutParams = layoutParams
        }

        //2、设置标题背景色
        if (EsignSdk.getInstance().getTitleBgColor() != 0) {
            // The SDK value is a color resource id, resolved through ContextCompat.getColor; 0
            // means unset and keeps the layout's color.
            rlTitle?.setBackgroundColor(
                ContextCompat.getColor(
                    this,
                    EsignSdk.getInstance().getTitleBgColor()
                )
            )
        }


        //3、设置标题字体大小，单位sp
        val titleTextSize = EsignSdk.getInstance().getTitleTextSize()
        if (titleTextSize > 0) {
            // A value of 0 or less keeps the size from the layout; a positive value is applied in
            // sp.
            mTitle?.textSize = 1.0f * titleTextSize
        }

        //4、设置关闭按钮字体大小，单位sp
        val closeTextSize = EsignSdk.getInstance().getCloseTextSize()
        if (closeTextSize > 0) {
            val close = findViewById<View>(R.id.close) as TextView
            close.textSize = 1.0f * closeTextSize
        }

        //5、设置返回按钮图片大小，单位dp
        val backWidth = EsignSdk.getInstance().getBackWidth()
        // Only the width changes, in dp; the height stays as the layout defines it.
        if (backWidth > 0) {
            val back = findViewById<View>(R.id.back) as ImageView?
            val layoutParams = back?.layoutParams
            layoutParams?.width = DensityUtils.dip2px(
                this,
                1.0f * backWidth
            )
            (findViewById<View>(R.id.back) as ImageView?)?.setLayoutParams(layoutParams)
        }

        //6、设置标题
        val title = EsignSdk.getInstance().getTitle()
        // An empty title keeps the text from the layout; onReceivedTitle later overwrites the text
        // with the page title anyway.
        if (title.isNotEmpty()) {
            mTitle?.text = title
        }
        //7、设置标题字体颜色
        if (EsignSdk.getInstance().getTitleTextColor() != 0) {
            mTitle?.setTextColor(
                ContextCompat.getColor(
                    this,
                    EsignSdk.getInstance().getTitleTextColor()
                )
            )
        }

        //8、关闭按钮颜色
        if (EsignSdk.getInstance().getCloseTextColor() != 0) {
            mClose?.setTextColor(
                ContextCompat.getColor(
                    this,
                    EsignSdk.getInstance().getCloseTextColor()
                )
            )
        }


        // JavaScript and DOM storage are needed by the bridge page. The app cache uses the app
        // cache directory with a cap of 1024*1024*8 = 8,388,608 bytes, while LOAD_NO_CACHE makes
        // each load go to the network.
        val mSettings = mWebView!!.settings

        mSettings.javaScriptEnabled = true
        mSettings.domStorageEnabled = true
        mSettings.setAppCacheMaxSize((1024 * 1024 * 8).toLong())


        mSettings.useWideViewPort = true
        mSettings.loadWithOverviewMode = true
        mSettings.allowFileAccess = true
        mSettings.setAppCacheEnabled(true)
        val appCachePath = application.cacheDir.absolutePath
        mSettings.setAppCachePath(appCachePath)
        mSettings.databaseEnabled = true
        mSettings.cacheMode = WebSettings.LOAD_NO_CACHE

        mSettings.layoutAlgorithm =
            WebSettings.LayoutAlgorithm.SINGLE_COLUMN

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            WebView.setWebContentsDebuggingEnabled(true)
        }

        //去支持JSBridge功能
        setJSBridge()

        // The helper's results come back through onActivityResult and onRequestPermissionsResult,
        // which both forward to it.
        FileChooserHelper.getInstance().attachWebView(mWebView, applicationContext)

        if (EsignSdk.getInstance().isShowLoading()) {
            loading?.visibility = View.VISIBLE
            loading?.startAnim()
        }
        // The page loads only after SDK init succeeds. On failure the exception layout replaces
        // the web view and no URL loads. The ring is stopped in both branches, though it was
        // started only when isShowLoading is true.
        EsignSdk.getInstance().init(applicationContext, object : EsignSdk.InitCallback {
            override fun onSuccess() {
                loading?.stopAnim()
                loading?.visibility = View.GONE
                mWebView?.visibility = View.VISIBLE
                llException?.visibility = View.GONE

                //初始化成功，处理Extra数据
                processExtraData()
            }

            override fun onFail() {
                loading?.stopAnim()
                loading?.visibility = View.GONE
                llException?.visibility = View.VISIBLE
                mWebView?.visibility = View.GONE
            }

        })
    }


    override fun layoutId(): Int {
        return R.layout.activity_h5
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // FileChooserHelper gets the first chance at every result; when it consumes one, the
        // recording branch is skipped.
        if (FileChooserHelper.getInstance().handleResult(requestCode, resultCode, data)) {
            return
        }
        if (requestCode == 18 && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                val fileName = data.getStringExtra("fileName")
                // A successful result must carry "fileName", because the !! throws on null.
                uploadFile(fileName!!)
            }
        }
    }

    /**
     * Reads the whole file into memory, Base64-encodes it and wraps it as {"file":
     * "data:video/mp4;base64,..."}. Base64 grows the data by about 4/3, so a 3 MB video becomes
     * about 4 MB of text. The file is deleted before the page receives the data.
     */
    fun uploadFile(fileName: String) {
        val file = File(fileName)
        val bytes = FileUtils.convertByteArray(file)
        val base64 = Base64Utils.encode(bytes)
        val reponse = ENCODE_TITLE + base64

        val jsonObject = JSONObject()
        jsonObject.put("file", reponse)
        file.delete()
        mWebView?.callHandler(H5_FUNC, jsonObject.toString()) { }
    }


    /**
     * Any CloseEvent posted on the default bus while this activity is registered, from onCreate to
     * onDestroy, finishes it.
     */
    @Subscribe
    fun closeActivity(activityEvent: CloseEvent) {
        finish()
    }


    override fun onBackPressed() {
        // Finishes without checking web history, unlike the back-key handling in onKeyDown.
        finish()
    }

    override fun onClick(v: View?) {
        // The back button steps back in web history when it can. Otherwise it falls through to
        // finish, like the close button. Any other view returns without finishing.
        if (v?.id == R.id.back) {
            if (mWebView?.canGoBack()!!) {
                mWebView?.goBack()
                return
            }
        } else if (v?.id != R.id.close) {
            return
        }
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }


    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // The back key moves through web history first and finishes only at the first page;
        // returning true marks the key as handled.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mWebView!!.canGoBack()) {
                mWebView!!.goBack()
            } else {
                finish()
            }
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    interface onResultListener {
        fun result(callbackData: String)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // The new intent replaces the stored one first, so processExtraData reads the new data or
        // extra into the existing web view.
        setIntent(intent)
        processExtraData()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwarded whatever the request code, so the helper can continue a chooser that was
        // waiting for permission.
        FileChooserHelper.getInstance().onPermissionResult(this)
    }

    override fun setNoTitle() {
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE)
    }

    override fun start() {

    }

    fun isAliPayInstalled(context: Context): Boolean {
        val uri = Uri.parse("alipays://platformapi/startApp")
        val intent = Intent(Intent.ACTION_VIEW, uri)
        val componentName = intent.resolveActivity(context.packageManager)
        return componentName != null
    }

    /**
     * Scans every installed package and returns true only when "com.eg.android.AlipayGphone" is
     * among them; shouldOverrideUrlLoading uses this.
     */
    fun isWeixinAvilible(context: Context): Boolean {
        val pm = context.packageManager
        val pinfo = pm.getInstalledPackages(0)
        if (pinfo != null) {
            for (i in pinfo.indices) {
                val pn = pinfo[i].packageName
                if (pn == "com.eg.android.AlipayGphone") {
                    return true
                }
            }
        }

        return false
    }

    class MyWebViewClient constructor(activity: Activity, mWebView: BridgeWebView) :
        BaseWebViewClient(activity, mWebView) {
        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
        }

        override fun onReceivedError(
            view: WebView?,
            request: WebResourceRequest?,
            error: WebResourceError?
        ) {
            super.onReceivedError(view, request, error)
        }

        override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler, error: SslError) {
            // Every SSL error cancels the load, so a page with a certificate problem does not
            // display.
            handler.cancel()
        }

        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {

            // http and https URLs are loaded again in the same view and reported as handled. "js"
            // and "jsbridge" URLs, and those starting with the SDK's real or sign schemes, are
            // consumed without loading. "alipays" URLs go outside the app. Anything else returns
            // false, so "tel:1" is left to the web view.
            val uri = Uri.parse(url)
            Log.e(
                "test",
                "要加载的地址:" + uri.scheme + " " + url + " "
            )
            //如果是其它app协议，拦截起来，自己处理
            if (uri.scheme == "http" || uri.scheme == "https") {
                view.loadUrl(url)
                return true
            } else if (uri.scheme == "js" || uri.scheme == "jsbridge") {
                return true
            } else if (url.startsWith(EsignSdk.getInstance().getRealScheme())) {
                return true
            } else if (url.startsWith(EsignSdk.getInstance().getSignScheme())) {
                return true
            } else if (uri.scheme == "alipays") {
                val aliActivity = curContext as? H5Activity
                val isWechat = aliActivity?.isWeixinAvilible(curContext!!)
                // When the package check fails, a modal dialog appears. Its button dismisses it
                // and steps back in web history if possible.
                if (!isWechat!!) {
                    val pay_dialog = CustomDialog.Builder(curContext)
                        .setMessage("使用此功能，请确保安装支付宝")
                        .setTitle("提示")
                        .setMessageCenter(true)
                        .setPositiveButton(
                            "确定"
                        ) { dialog, which ->
                            dialog.dismiss()
                            if (mWebView?.canGoBack() == true) {
                                mWebView?.goBack()
                            }
                        }
                        .create()
                    pay_dialog.setCanceledOnTouchOutside(false)
                    // 获取Dialog的窗口
                    mActivity.windowManager.let {
                        val display = it.defaultDisplay
                        val window = pay_dialog.window!!
                        val lp = window.attributes
                        // The dialog is 80% of the display width, e.g. 1080 px becomes 864 px.
                        lp.width = (display.width * 0.8).toInt()
                        window.attributes = lp
                    }
                    pay_dialog.show()
                    return true
                } else {
                    // If starting the external activity throws, execution falls through to return
                    // false, and the web view tries the URL itself.
                    try {
                        val alipay = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                        curContext?.startActivity(alipay)
                        return true
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                }
            }
            return false
        }

        override fun onLoadResource(view: WebView, url: String) {
            super.onLoadResource(view, url)
        }

        override fun doUpdateVisitedHistory(view: WebView?, url: String?, isReload: Boolean) {
            super.doUpdateVisitedHistory(view, url, isReload)
        }
    }

    /**
     * WebChromeClient for h5
     */
    class H5FaceWebChromeClient(private val activity: Activity) : WebChromeClient() {
        override fun onJsPrompt(
            view: WebView?,
            url: String?,
            message: String?,
            defaultValue: String?,
            result: JsPromptResult?
        ): Boolean {
            return super.onJsPrompt(view, url, message, defaultValue, result)
        }



        override fun onJsConfirm(
            view: WebView?,
            url: String?,
            message: String?,
            result: JsResult
        ): Boolean {
            // Every JavaScript confirm is accepted at once without showing any UI, so page code
            // always gets true.
            result.confirm()
            return true
        }

        override fun onProgressChanged(view: WebView?, newProgress: Int) {
            super.onProgressChanged(view, newProgress)
            // At 100% progress the bridge script is injected from a local file, so bridge calls
            // work only after the page has fully loaded.
            if (newProgress == 100) {
                BridgeUtil.webViewLoadLocalJs(view, "EsignWebViewJavascriptBridge.js")
            }
        }

        override fun onReceivedTitle(view: WebView?, title: String?) {
            // Writes through the static title reference, which is null after finish, so late
            // titles are dropped.
            mTitle?.setText(title)
        }

        @TargetApi(21)
        override fun onShowFileChooser(
            webView: WebView?,
            uploadMsg: ValueCallback<Array<Uri>>?,
            fileChooserParams: FileChooserParams?
        ): Boolean {
            FileChooserHelper.getInstance().showFileChooser(webView, uploadMsg, activity, fileChooserParams)
            // Returning true means the helper now owns uploadMsg and must invoke it, or later
            // chooser requests from the page get no answer.
            return true
        }

        @TargetApi(Build.VERSION_CODES.FROYO)
        override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {
            return super.onConsoleMessage(consoleMessage)
        }

        override fun onPermissionRequest(request: PermissionRequest?) {
            // Below API 22 the request is neither granted nor denied.
            if (Build.VERSION.SDK_INT > 21) {
                // 只授权给应用自己打开的页面所在的站点，其他来源一律拒绝
                val startUrl = (activity as? H5Activity)?.curUrl
                if (startUrl != null && request?.getOrigin()?.host == Uri.parse(startUrl).host) {
                    request?.grant(request?.getResources())
                } else {
                    request?.deny()
                }
            }

        }

        /**
         * The older file chooser entry points use the same helper; the capture argument in the
         * three-argument form is ignored.
         */
        fun openFileChooser(uploadMsg: ValueCallback<Uri>, acceptType: String) {
            FileChooserHelper.getInstance().openFileChooser(uploadMsg, acceptType, activity)
        }

        override fun openFileChooser(uploadMsg: ValueCallback<Uri>, acceptType: String, capture: String) {
            FileChooserHelper.getInstance().openFileChooser(uploadMsg, acceptType, activity)
        }
    }
}
