/*
 * Hosts an H5 page in a WebView inside a fragment. initData reads the arguments, builds a
 * WebManager, rewrites the URL once in prepareUrl, installs the clients in initWeb, then loads the
 * page and starts page-view tracking and a 10-second commit timer. Bus events and onResume push
 * JavaScript callbacks into the page through WebUtils, often using the method name held in
 * pendingJs. When the renderer dies, renderGone is set, the WebView and WebManager are dropped,
 * and every JS path returns early until loadPage rebuilds a view through recreateWebView. The
 * recharge flow checks order status through WebViewModel and closes the page when the observed
 * state is 1.
 */
package com.cynonor.goodreels.ui.h5

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.ConsoleMessage
import android.webkit.PermissionRequest
import android.webkit.RenderProcessGoneDetail
import android.webkit.SslErrorHandler
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import androidx.activity.OnBackPressedCallback
import com.lib.admanager.core.AdHelper
import com.lib.admanager.core.AdSdkBridge
import com.lib.admanager.model.TracksBean
import com.lib.recharge.constant.RechargeMsgResult
import com.cynonor.goodreels.AppConst
import com.cynonor.goodreels.AppContext
import com.cynonor.goodreels.R
import com.cynonor.goodreels.base.BaseActivity
import com.cynonor.goodreels.base.BaseFragment
import com.cynonor.goodreels.config.Global
import com.cynonor.goodreels.databinding.FragmentWebBinding
import com.cynonor.goodreels.helper.ContinuePlayHelper
import com.cynonor.goodreels.helper.OutSideUserHelper
import com.cynonor.goodreels.helper.WebViewRenderProcessHelper
import com.cynonor.goodreels.helper.WebViewSafeHelper
import com.cynonor.goodreels.listener.PraiseListener
import com.cynonor.goodreels.log.GnLog
import com.cynonor.goodreels.log.NRTrackLog
import com.cynonor.goodreels.log.SensorLog
import com.cynonor.goodreels.manager.InterceptManager
import com.cynonor.goodreels.model.ErrorModel
import com.cynonor.goodreels.model.OtherResultInfo
import com.cynonor.goodreels.model.TipModel
import com.cynonor.goodreels.net.GnSchedulers
import com.cynonor.goodreels.ui.dialog.DialogCommonTwo
import com.cynonor.goodreels.ui.dialog.LoadingDialog
import com.cynonor.goodreels.ui.dialog.PraiseDialog
import com.cynonor.goodreels.ui.home.HomeMemberCenterFragment
import com.cynonor.goodreels.ui.home.NewHomeRewardsFragment
import com.cynonor.goodreels.ui.reward.UserRewardTabActivity
import com.cynonor.goodreels.utils.ALog
import com.cynonor.goodreels.utils.BusEvent
import com.cynonor.goodreels.utils.CheckUtils
import com.cynonor.goodreels.utils.ErrorUtils
import com.cynonor.goodreels.utils.GooglePlayCore
import com.cynonor.goodreels.utils.GsonUtils
import com.cynonor.goodreels.utils.IntentUtils
import com.cynonor.goodreels.utils.LanguageUtils
import com.cynonor.goodreels.utils.LogUtils
import com.cynonor.goodreels.utils.MemberUtils
import com.cynonor.goodreels.utils.NetworkUtils
import com.cynonor.goodreels.utils.RateUsUtil
import com.cynonor.goodreels.utils.RechargeUtils
import com.cynonor.goodreels.utils.SpData
import com.cynonor.goodreels.utils.StringUtil
import com.cynonor.goodreels.utils.WebUtils
import com.cynonor.goodreels.utils.rxbus.RxBus
import com.cynonor.goodreels.view.LollipopFixedWebView
import com.cynonor.goodreels.view.toast.ToastAlone
import com.cynonor.goodreels.viewmodels.AppViewModel
import com.cynonor.goodreels.viewmodels.WebViewModel
import com.cynonor.goodreels.web.WebManager
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop
import io.reactivex.disposables.Disposable
import java.io.UnsupportedEncodingException
import java.net.URLEncoder

/**
 * [BaseFragment] 架构的 WebView 容器。
 *
 * 通过 arguments 接收 url / targetPage / signSource 等参数，
 * WebView 本体、生命周期、文件选择器、ProgressBar 等全部由内部处理。
 */
class WebFragment : BaseFragment<FragmentWebBinding, WebViewModel>(), WebViewHolder {

    /** H5 页面 URL，调用方通过 arguments 传入 */
    var webUrl: String? = null

    /** 目标页面标识（如 "sign" / "webRecharge"），用于 URL 参数注入和埋点 */
    var targetPage: String? = null

    /** 签到来源标识，也用于区分 "order" 充值流程 */
    var signSource: String? = null

    /** 页面来源标识，透传给 WebManager 并用于埋点 */
    var pageSource: String? = null

    /** 埋点信息，透传给 WebManager */
    var tracks: TracksBean? = null

    /** H5 设置的回调 JS 方法名，相应事件到达时回调给页面 */
    var pendingJs: String? = null

    /** 充值流程的订单号，由 setRechargeOrderNum 设置 */
    var rechargeOrderNum: String? = null

    /** 最终选择的支付方式，由 RechargeUtils 透传 */
    var finalPayType: String? = null

    /** 充值入口标识，由 RechargeUtils 透传 */
    var rechargeFrom: String? = null

    /** 是否来自 RechargeUtils 入口，决定充值成功后是否发送额外事件 */
    var fromRechargeUtils: Boolean = false

    /** 充值成功后是否需要 finish 当前顶层 Activity */
    var needFinish: Boolean = false

    /** 为 true 时不随 Fragment 暂停/恢复 WebView */
    private var blockWebPause = false


    /**
     * The one WebView that callbacks may act on. Client callbacks compare their view argument with
     * it and ignore any other instance. It is taken from the binding in initData, replaced by
     * recreateWebView, and set to null on renderer death and in releaseWebView.
     */
    private var webView: WebView? = null
    /**
     * Built per WebView by initWebManager and dropped whenever that WebView dies or is released.
     * It stays unset when the host activity is not a BaseActivity.
     */
    private var webManager: WebManager? = null

    /** 等待超时任务的 Disposable，onDestroy 时取消 */
    private var waitTimeDisposable: Disposable? = null


    //保证url只配置一次
    private var urlPrepared = false;


    /** 控制台消息包含这些 JS 错误名时上报 */
    private val jsErrorNames = setOf(
        "SyntaxError", "ReferenceError", "RangeError", "TypeError",
        "URIError", "EvalError", "Error"
    )

    /** 系统文件选择器（图片选择）的回调，必须在下一次选择前取消 */
    private var filePathCallback: ValueCallback<Array<Uri>>? = null

    /** 主框架加载出错标志，onPageFinished 据此跳过成功态 */
    private var loadFailed = false

    /** WebView 渲染进程异常退出后置为 true，此后一律短路所有 JS 交互，直到 recreateWebView() */
    private var renderGone = false

    /** 返回键优先在 WebView 内回退，否则交回宿主导航。 */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        // Checks run in this order: dead renderer, then fragment not resumed or not visible, then
        // WebView history. Each early case hands the press back to the host.
        override fun handleOnBackPressed() {
            // 渲染进程已死：释放拦截、回退到宿主导航，不再触碰 WebView。
            if (renderGone) {
                // The callback is disabled before dispatching so the dispatcher skips it and
                // reaches the next handler instead of calling back into this method. It is
                // re-enabled afterwards so later presses still come here.
                isEnabled = false
                activity?.onBackPressedDispatcher?.onBackPressed()
                isEnabled = true
                return
            }
            // Fragment 不可见或未 resume 时交回宿主导航。
            if (!isResumed || !userVisibleHint) {
                // A hidden or paused fragment (userVisibleHint false or not resumed) must not
                // consume the press, so the host handles it.
                isEnabled = false
                activity?.onBackPressedDispatcher?.onBackPressed()
                isEnabled = true
                return
            }

            // A local copy keeps the null check valid through the whole branch.
            val currentWebView = webView
            LogUtils.d("handleOnBackPressed -> ${this@WebFragment}")


            // The nullable equals returns false when pageSource is null, so only the exact value
            // "qd" takes this branch. For "qd", an empty history leads to the rating dialog or
            // page close, not plain host navigation.
            if (pageSource.equals("qd")) {

                if (currentWebView != null && currentWebView.canGoBack()) {
                    currentWebView.goBack()
                } else {
                    // The rating dialog may be shown instead of closing right away. Its dismissal
                    // closes the page through finish.
                    showCommentOrFinish()
                }

            } else {
                if (currentWebView != null && currentWebView.canGoBack()) {
                    //充值页面，不走webview回退，走原生回退
                    val url = currentWebView.url
                    // When history exists but the current URL contains the web recharge page URL,
                    // the WebView does not go back. The press goes straight to the host, so the
                    // recharge page is left as a whole.
                    if (url != null && url.contains(Global.getWebRechargePageUrl(), false)) {
                        isEnabled = false
                        activity?.onBackPressedDispatcher?.onBackPressed()
                        isEnabled = true
                        return
                    }
                    currentWebView.goBack()
                } else {
                    // There is no WebView history, or no WebView at all, so the host's normal back
                    // navigation runs.
                    isEnabled = false
                    activity?.onBackPressedDispatcher?.onBackPressed()
                    isEnabled = true
                }
            }

        }
    }

    // ─────────────────────────────────────────────
    // 生命周期
    // ─────────────────────────────────────────────

    override fun getLayoutId(): Int = R.layout.fragment_web

    /**
     * Left empty. All view setup happens in initData, because it needs the arguments first.
     */
    override fun initView() {}

    override fun setUserAgent(js: String?) {
        // The value is stored as the JS callback name that onBusEvent and onResume later invoke in
        // the page.
        pendingJs = js
    }

    /**
     * Serializes the app view model's stack data to JSON. It returns "" when the view model, the
     * LiveData or its value is null, or when the collection is empty.
     */
    override fun getCurrentUrl(): String {
        val appViewModel = getAppViewModel(AppViewModel::class.java)
        return if (appViewModel != null) {
            val curStackData = appViewModel.getStackData()

            if (curStackData != null && curStackData.value != null && (curStackData.value as Collection<*>).isNotEmpty()) {
                (GsonUtils.toJson(curStackData.value) ?: "")
            } else {
                "";
            }
        } else {
            "";
        }
    }


    /**
     * Forwards method and campaigns to the live page through WebUtils.callWebByJsPrivonor. It is a
     * no-op after renderer death or when there is no WebView.
     */
    override fun setTitleAndUrl(method: String, campaigns: String) {
        if (renderGone) return
        val wv = webView ?: return
        WebUtils.callWebByJsPrivonor(activity, wv, method, campaigns)
    }

    override fun getVariableId(): Int = 44

    override fun createViewModel(): WebViewModel {
        return getFragmentViewModel(WebViewModel::class.java)
    }

    /**
     * Inflating the layout creates the WebView, which can throw on devices where WebView cannot
     * start.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return try {
            super.onCreateView(inflater, container, savedInstanceState)
        } catch (t: Throwable) {
            // Only failures that WebViewSafeHelper recognises as WebView init failures are
            // absorbed. Any other throwable keeps propagating.
            if (!WebViewSafeHelper.isWebViewInitFailure(t)) throw t
            WebViewSafeHelper.reportInitFailure("WebFragment", t)
            // WebView 初始化失败时展示兜底视图，避免页面崩溃
            val ctx = context ?: return null
            ToastAlone.showFailure(getString(R.string.str_fail))
            // The fallback view replaces the whole layout, so the page shows a failure toast
            // instead of crashing.
            WebViewSafeHelper.createFallbackView(ctx)
        }
    }

    /** 初始化 WebView 参数、管理器和 PV 埋点。 */
    override fun initData() {
        // Both flags are reset on every initData, so a new run starts with a healthy view and
        // rewrites the URL exactly once more.
        renderGone = false
        urlPrepared = false
        // Without arguments nothing else runs: no URL, no WebManager, no load and no tracking.
        val arg = arguments ?: return
        webUrl = arg.getString("url")
        targetPage = arg.getString("targetPage")
        signSource = arg.getString("signSource")
        pageSource = arg.getString("pageSource")
        fromRechargeUtils = arg.getBoolean("isFromRechargeUtils", false)
        // The recharge extras are read only for the RechargeUtils entry. Otherwise finalPayType,
        // rechargeFrom and needFinish keep their defaults.
        if (fromRechargeUtils) {
            finalPayType = arg.getString("finalPayType")
            rechargeFrom = arg.getString("RechargeUtils_from")
            needFinish = arg.getBoolean("isNeedFinish", false)
        }

        // Sign and vipPoints pages get signSource as their pageSource query value, before
        // prepareUrl adds the common parameters.
        if (TextUtils.equals("sign", targetPage) || TextUtils.equals("vipPoints", targetPage)) {
            webUrl = StringUtil.putUrlValue(webUrl, "pageSource", signSource)
        }
        // API 33+ uses the typed getSerializable. Older versions use the untyped call with a safe
        // cast, so a value of another type becomes null.
        tracks = if (Build.VERSION.SDK_INT >= 33) {
            arg.getSerializable("tracks", TracksBean::class.java)
        } else {
            @Suppress("DEPRECATION") arg.getSerializable("tracks") as? TracksBean
        }
        blockWebPause = arg.getBoolean("blockWebPause", false)

        // When LanguageUtils.isAr() holds, the progress bar is kept left-to-right instead of
        // following the mirrored layout.
        if (LanguageUtils.isAr()) {
            binding.progressBar.layoutDirection = View.LAYOUT_DIRECTION_LTR
        }

        webView = binding.webView

        // Order matters here. The WebManager is created first, the URL is rewritten before
        // loadPage reads webUrl, and the clients are installed before the first load.
        webView?.let {
            initWebManager(it)
        }

        // Only a UserRewardTabActivity host gets the toolbar height cached from the WebView.
        webView?.let { (activity as? UserRewardTabActivity)?.cacheToolbarHeight(it) }
        prepareUrl()
        webView?.let { initWeb(it) }
        // The result is ignored. If webView or webUrl is null, nothing loads, but the page view
        // and the timer still start.
        loadPage()
        trackPageView()
        // Starts the 10-second check that reports a page which never became visible.
        scheduleWaitTimeout()

        // Sign pages preload their ad through AdHelper as soon as the page is set up.
        if (TextUtils.equals("sign", targetPage)) {
            activity?.let {
                AdHelper.getInstance().loadSignAd(it)
            }
        }

    }

    /**
     * 注册事件监听器：
     * - 返回键回调
     * - 网络错误重试
     * - 滚动监听
     */
    override fun initListener() {
        //在这里添加，避免触发多次
        activity?.onBackPressedDispatcher?.addCallback(this, backPressedCallback)
        // Retry calls loadPage directly. After a renderer death, loadPage first rebuilds the
        // WebView.
        binding.statusView.setNetErrorClickListener {
            loadPage()
        }
        // Binds scrolling on the initial view only. recreateWebView binds its own replacement.
        webView?.let { bindScrollListener(it) }
    }


    fun pauseWebView() {
        // Acts on the current WebView only. It is a no-op after release or renderer death.
        webView?.onPause()
    }

    fun resumeWebView() {
        webView?.onResume()
    }


    /** 事件总线回调：按事件码回调 H5 或重载页面。 */
    override fun onBusEvent(busEvent: BusEvent<*>?) {
        // 渲染进程已死：不再操作 WebView。
        if (renderGone) return
        // Null events are dropped. Because of the renderGone check above, no event can rebuild a
        // crashed view, including 410010. Rebuilding happens only through loadPage.
        if (busEvent == null) return

        when (busEvent.code) {
            // For these three codes the stored callback is called without arguments, and pendingJs
            // is kept for later events.
            10002, 10012, 10073 -> {
                if (!pendingJs.isNullOrEmpty()) {
                    webView?.let { WebUtils.callWebByJs(activity, it, pendingJs) }
                }
            }

            10022 -> {
                // Reloads whatever document the WebView currently shows.
                webView?.reload()
            }

            10068 -> {
                // type.toString() produces "null" when the event carries no data. For example,
                // data 3 sends "3" together with the saved currency code.
                var type = busEvent.data as Int?
                if (LogUtils.isDebuggable()) {
                    LogUtils.e("muccc_ " + " callbackStr = $pendingJs  type = $type ")
                }

                if (!pendingJs.isNullOrEmpty()) {
                    webView?.let {
                        WebUtils.callWebByJs(
                            activity,
                            it,
                            pendingJs,
                            type.toString(),
                            SpData.getCurrencyCode()
                        )
                    }
                }
                // Cleared whether or not the call was made. Later 10002/10012/10073 events and the
                // onResume check therefore find nothing to call.
                pendingJs = ""
            }

            10110 -> {
                // Always sends "1" to openAppWidgetDialogCB. pendingJs is left untouched, so
                // onResume may still send "0" if it holds that name.
                webView?.let {
                    WebUtils.callWebByJs(
                        activity, it, "openAppWidgetDialogCB", "1"
                    )
                }
            }

            10207 -> {
                // Decided by the webUrl the fragment was opened with, not by the page currently
                // shown. Only the vip points page and the two member center URLs receive the pay
                // status.
                webView?.let {
                    val url = webUrl
                    val vipPointsPage =
                        url != null && url.contains("other/vip/vip_points.html", false)
                    val memberCenterPage =
                        url != null && url.contains(Global.memberCenterUrl, false)
                    val newMemberCenterPage =
                        url != null && url.contains(Global.newMemberCenterUrl, false)
                    if (vipPointsPage || memberCenterPage || newMemberCenterPage) {
                        WebUtils.callWebByJs(
                            activity,
                            it,
                            "getWebPayStatusCB",
                            MemberUtils.getVipCenterThirdPayStatus()
                        )
                    }
                }
            }


            50017 -> {
                // The merge dialog is shown only while the fragment is resumed and hosted by a
                // BaseActivity.
                if (resumed) {
                    val baseActivity = activity as? BaseActivity<*, *> ?: return
                    OutSideUserHelper.getHelper().showMergeDialog(baseActivity, "WebActivity")
                }
            }

            50022 -> {
                // Non-string data becomes null. setRechargeOrderNum still stores it and starts the
                // order status check.
                var orderId = busEvent.data as? String
                setRechargeOrderNum(orderId)
            }

            50023 -> {
                webView?.let {
                    WebUtils.callWebByJs(
                        activity, it, "handleSignRuleCallback"
                    )
                }
            }

            52014 -> {
                // Like 10068, but it calls the fixed getSubscribeStyle method and leaves pendingJs
                // unchanged.
                var type = busEvent.data as Int?

                webView?.let {
                    WebUtils.callWebByJs(
                        activity,
                        it,
                        "getSubscribeStyle",
                        type.toString(),
                        SpData.getCurrencyCode()
                    )
                }
            }

            410010 -> {
                // Only inside NewHomeRewardsFragment. loadPage loads webUrl again from the start,
                // which resets the status view.
                if (webView != null && parentFragment is NewHomeRewardsFragment) {
                    loadPage()
                }
            }
        }
    }


    /** 给 webUrl 注入公共参数，只执行一次。 */
    fun prepareUrl() {
        // Guards against adding the parameters twice. The flag is reset only by initData.
        if (urlPrepared) return
        // The sign-in page opened from player_unlock_task gets showMediaAd "1" or "0" from
        // AppConst.isShowMediaAd.
        if (
            webUrl?.contains("sign_in/sign_in.html", false) == true
            && TextUtils.equals("player_unlock_task", signSource)
        ) {
            if (AppConst.isShowMediaAd) {
                webUrl = StringUtil.putUrlValue(webUrl, "showMediaAd", "1")
            } else {
                webUrl = StringUtil.putUrlValue(webUrl, "showMediaAd", "0")
            }
        }
        var commonHeader = Global.getCommonHeader()
        // UTF-8 is a charset every Java runtime must support, so the catch only logs. If it were
        // ever reached, the raw header would be used.
        try {
            commonHeader = URLEncoder.encode(commonHeader, "UTF-8")
        } catch (e: UnsupportedEncodingException) {
            ALog.printStackTrace(e)
        }
        // Recharge pages get neither the json header nor pageSource. They show the loading dialog
        // instead, which onProgressChanged dismisses at progress 98 or more.
        if (targetPage != "webRecharge") {
            webUrl = StringUtil.putUrlValue(webUrl, "json", commonHeader)
            // Only these four sign sources are copied into pageSource. Any other value, including
            // null, leaves the URL as it is.
            when (signSource) {
                "rewards_funcset", "checkin_signin", "ydq", "mylist_signin" -> {
                    webUrl = StringUtil.putUrlValue(webUrl, "pageSource", signSource)
                }
            }
        } else {
            showLoadingDialog()
        }
        // Set last, so a second call returns at the guard above.
        urlPrepared = true;
    }

    /** 上报 Web 错误，URL 去掉查询参数。 */
    internal fun reportWebError(message: String, errorType: String, url: String?, code: Int) {
        // The query is cut off before reporting. For example, "a/b.html?x=1&y=2" is reported as
        // "a/b.html"; a URL with no "?" is sent unchanged.
        var reportUrl = url
        if (reportUrl != null && reportUrl.contains("?")) {
            reportUrl = reportUrl.substring(0, reportUrl.indexOf("?"))
        }
        SensorLog.getInstance().webError(message, errorType, reportUrl, code)
    }

    /**
     * Installs the long-press handler and both clients. It is used for the initial view and for
     * every view made by recreateWebView.
     */
    fun initWeb(wv: WebView) {
        LogUtils.d(webUrl)
        // Consuming the long press (returning true) means the WebView's own long-press handling,
        // such as text selection, does not run.
        wv.setOnLongClickListener { v: View ->
            v.isHapticFeedbackEnabled = false
            true
        }

        wv.webChromeClient = object : WebChromeClient() {
            // Requested resources are granted only when the request comes from the same scheme and
            // host as webUrl. All other requests, and all requests when webUrl has no host, are
            // denied.
            override fun onPermissionRequest(request: PermissionRequest?) {
                if (request == null) return
                if (isPageOrigin(request.origin)) {
                    request.grant(request.resources)
                } else {
                    request.deny()
                }
            }

            //WebView进度
            override fun onProgressChanged(view: WebView, progress: Int) {
                // Progress from any view other than the current one, such as a discarded instance,
                // is ignored.
                if (view != webView) return
                // Recharge pages never show the bar; they only dismiss the dialog. For other
                // pages, progress 40 makes the bar visible at 40, and 99 hides it.
                if (TextUtils.equals(targetPage, "webRecharge")) {
                    if (progress >= 98) {
                        dismissLoadingDialog()
                    }
                } else {
                    if (progress >= 98) { //加载完毕进度条消失
                        binding.progressBar.visibility = View.GONE
                    } else { //更新进度
                        if (binding?.progressBar?.visibility != View.VISIBLE) {
                            binding?.progressBar?.visibility = View.VISIBLE
                        }
                        binding?.progressBar?.progress = progress //设置加载进度
                    }
                }
                super.onProgressChanged(view, progress)
            }

            override fun onConsoleMessage(msg: ConsoleMessage?): Boolean {
                LogUtils.d("onConsoleMessage_msg=${msg?.message()}")

                // BusinessError is tested first and reported as type "6". Since the set also
                // contains plain "Error", any other message containing "Error" falls to type "2".
                // Messages without these words are not reported. Both types use code -999.
                val message = msg?.message() ?: ""
                when {
                    message.contains("BusinessError", ignoreCase = false) -> {
                        reportWebError(message, "6", wv.url, -999)
                    }

                    jsErrorNames.any { message.contains(it, ignoreCase = false) } -> {
                        reportWebError(message, "2", wv.url, -999)
                    }
                }

                return super.onConsoleMessage(msg)
            }

            override fun onShowFileChooser(
                webView: WebView?,
                callback: ValueCallback<Array<Uri>>,
                fileChooserParams: FileChooserParams?
            ): Boolean {
                // Only one chooser can be pending. The previous callback is completed with null
                // before the new one is stored.
                cancelFileChooser()
                filePathCallback = callback
                openFilePicker()
                // Returning true tells the WebView the app owns the chooser and will call the
                // callback. The chooser params are ignored, so the picker always opens for images.
                return true
            }
        }

        wv.webViewClient = object : WebViewClient() {
            override fun doUpdateVisitedHistory(
                view: WebView?,
                url: String?,
                isReload: Boolean
            ) {
                super.doUpdateVisitedHistory(view, url, isReload)
                LogUtils.d("doUpdateVisitedHistory")
            }

            override fun onPageCommitVisible(view: WebView?, url: String?) {
                super.onPageCommitVisible(view, url)
                if (view != webView) return
                // Stays true from then on, which stops every later trackPageCommit report for this
                // fragment.
                pageCommitVisible = true
            }

            /** 页面加载完成，根据结果通知父页面成功或失败态。 */
            override fun onPageFinished(view: WebView?, url: String?) {
                LogUtils.d("onPageFinished")
                super.onPageFinished(view, url)
                // Runs after super, and only for the current view. Finishes from a discarded view
                // change nothing.
                if (view != webView) return
                binding.progressBar.visibility = View.GONE
                // WebManager is notified before the status view decides between success and
                // failure.
                webManager?.handlePageFinished(view, url)
                if (!loadFailed) {
                    // Without a recorded error, a finish at progress 100 shows success. Any lower
                    // progress reports a net error to a HomeMemberCenterFragment parent, if there
                    // is one.
                    if (view?.progress == 100) {
                        binding.statusView.showSuccess()
                        (parentFragment as? HomeMemberCenterFragment)?.showSuccess()
                    } else {
                        (parentFragment as? HomeMemberCenterFragment)?.showNetError()
                    }
                }
                // Reset after each finish so the next load starts clean. loadPage resets it as
                // well.
                loadFailed = false
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                LogUtils.d("onPageStarted")
            }

            @Deprecated("Deprecated in Java")
            override fun onReceivedError(
                view: WebView?, errorCode: Int, description: String?, failingUrl: String?
            ) {
                LogUtils.d("onReceivedError_$description")
                // On API 23+ the framework's default for the newer overload forwards main-frame
                // errors here, so these errors also stop loading and are reported as type "1" with
                // the error code. This overload does not set loadFailed.
                view?.stopLoading()
                reportWebError(
                    description ?: "", "1",
                    failingUrl, errorCode
                )
            }

            override fun onReceivedHttpError(
                view: WebView?, request: WebResourceRequest?, errorResponse: WebResourceResponse?
            ) {
                // Only main-frame HTTP errors on the current view count. They mark the load
                // failed, so onPageFinished skips the success state.
                if (request?.isForMainFrame == true) {
                    if (view == webView && webView != null) {
                        (parentFragment as? HomeMemberCenterFragment)?.showNetError()
                        loadFailed = true
                    }
                }
            }

            /**
             * 处理 WebView 渲染进程异常退出（API 26+）。
             *
             * 死掉的 WebView 解除引用，永不复用；
             * 显示失败态，等用户点击重试后由 recreateWebView() 重建。
             */
            @TargetApi(Build.VERSION_CODES.O)
            override fun onRenderProcessGone(
                view: WebView?, detail: RenderProcessGoneDetail?
            ): Boolean {
                // The file chooser is cancelled only for the current view, so its callback is not
                // left pending on a dead renderer.
                val isMainWebView = view == webView
                if (isMainWebView) {
                    cancelFileChooser()
                }
                // Every renderer exit is reported, including exits from stale views.
                WebViewRenderProcessHelper.handleRenderProcessGone(
                    "WebFragment:$pageSource", view, detail
                )
                // Returning true tells the WebView the app has handled the exit, so the app
                // process is not killed.
                if (!isMainWebView) return true // 不是当前的 WebView，不重复操作
                // From here on, JS calls, bus events and onResume skip the WebView. loadPage calls
                // recreateWebView before loading again.
                renderGone = true
                loadFailed = true
                webManager?.detachDeadWebView(view)
                // The dead WebView and its manager are dropped and never reused. A later loadPage
                // builds fresh ones.
                webManager = null
                webView = null
                showLoadFailure()
                return true
            }

            @Deprecated("")
            override fun shouldInterceptRequest(
                view: WebView?, url: String?
            ): WebResourceResponse? = super.shouldInterceptRequest(view, url)

            @Deprecated("")
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean =
                super.shouldOverrideUrlLoading(view, wv.url)

            // A request URL matched by InterceptManager gets its substitute response. Null or
            // empty URLs skip the check and load normally.
            override fun shouldInterceptRequest(
                view: WebView?, request: WebResourceRequest?
            ): WebResourceResponse? {
                // 命中拦截配置时返回替代响应，未命中则正常加载
                val urlStr = request?.url?.toString()
                if (!urlStr.isNullOrEmpty()) {
                    val blocked = InterceptManager.interceptRequest(urlStr)
                    if (blocked != null) return blocked
                }
                return super.shouldInterceptRequest(view, request)
            }

            override fun onReceivedError(
                view: WebView?, request: WebResourceRequest?, error: WebResourceError?
            ) {
                // For main-frame requests, super forwards to the deprecated overload above, which
                // stops loading and reports the error.
                super.onReceivedError(view, request, error)
                // Only a main-frame error on the current view marks the load failed and tells a
                // HomeMemberCenterFragment parent.
                if (request?.isForMainFrame == true) {
                    if (view == webView && webView != null) {
                        (parentFragment as? HomeMemberCenterFragment)?.showNetError()
                        loadFailed = true
                    }
                }
            }

            /** SSL 错误时弹窗由用户决定是否继续加载，取消则中止加载。 */
            @SuppressLint("WebViewClientOnReceivedSslError")
            override fun onReceivedSslError(
                view: WebView?, handler: SslErrorHandler?, error: SslError?
            ) {
                LogUtils.d("onReceivedSslError")
                val ctx = activity ?: return
                // The user's choice decides the load: confirm calls proceed, and cancel calls
                // cancel.
                val dialog = DialogCommonTwo(ctx)
                dialog.setOnSelectClickListener(object : DialogCommonTwo.OnSelectClickListener {
                    override fun onConfirm() {
                        handler?.proceed()
                    }

                    override fun onCancel() {
                        handler?.cancel()
                    }
                })
                // Outside taps cannot close the dialog. A cancel by the back key also calls
                // handler.cancel.
                dialog.setCanceledOnTouchOutside(false)
                dialog.setOnCancelListener { handler?.cancel() }
                dialog.showDialog(
                    getString(R.string.str_warm_tips),
                    getString(R.string.str_ssl_tips),
                    getString(R.string.str_continue),
                    getString(R.string.str_cancel)
                )
            }

        }
    }

    /**
     * 销毁嵌套 WebView：换成只处理渲染进程退出的 client，从父布局移除后销毁，
     * 再解除返回键回调和 WebManager。
     */
    private fun releaseWebView() {
        webView?.let { wv ->
            wv.webViewClient =
                WebViewRenderProcessHelper.createRenderGoneOnlyClient("WebFragment:$pageSource:release")
            wv.webChromeClient = null
            // The view is detached from its parent before being destroyed. Any failure while
            // removing it is logged and teardown continues.
            try {
                (wv.parent as? ViewGroup)?.removeView(wv)
            } catch (e: Exception) {
                ALog.printStackTrace(e)
            }

            // The view is freed and destroyed only after it is detached. The fields below are
            // cleared even when there was no WebView.
            wv.freeMemory()
            wv.removeAllViews()
            wv.destroy()
            System.gc()
        }
        webView = null
        // Removed here so the dispatcher no longer holds this callback after the fragment is
        // destroyed.
        backPressedCallback.remove()
        webManager?.detachWebViewHolder()
        webManager = null
        // The activity is passed only for sign pages; every other page passes null.
        AdSdkBridge.destroyAd(if (TextUtils.equals("sign", targetPage)) activity else null)
    }

    /** 请求来源与当前配置页面的 scheme 和 host 一致时返回 true。 */
    private fun isPageOrigin(origin: Uri?): Boolean {
        // Ports are not compared. For example, webUrl with scheme https and host h matches an
        // origin of https on host H, but not http on host h. A null origin or a webUrl without a
        // host gives false.
        val url = webUrl ?: return false
        val page = Uri.parse(url)
        val pageHost = page.host
        if (origin == null || pageHost.isNullOrEmpty()) return false
        return pageHost.equals(origin.host, ignoreCase = true) &&
            page.scheme.equals(origin.scheme, ignoreCase = true)
    }

    /** 取消文件选择（WebView 销毁 / Fragment 销毁时调用），避免 ValueCallback 悬挂。 */
    internal fun cancelFileChooser() {
        // Completing with null tells the WebView the choice was cancelled, so it is not left
        // waiting for a result.
        completeFileChooser(null)
    }

    /** 页面是否已进入可见提交状态，用于 H5 PV 上报 */
    private var pageCommitVisible = false

    /** 启动 10 秒等待定时器，超时上报。 */
    private fun scheduleWaitTimeout() {
        // Ten seconds after initData, "waitTime" is reported unless the page committed or the
        // activity is destroyed. onDestroy disposes the timer. If the page is destroyed after the
        // timer has fired, both reports can be sent.
        waitTimeDisposable = GnSchedulers.childDelay({
            if (CheckUtils.activityIsDestroy(activity)) return@childDelay
            trackPageCommit("waitTime")
        }, 10000)
    }

    /** 只在 pageCommitVisible=false 时上报 */
    private fun trackPageCommit(from: String) {
        // Once the page has committed visibly, neither the timer nor onDestroy reports anything.
        if (pageCommitVisible) return
        NRTrackLog.logH5PageCommit(pageCommitVisible, from, "WebActivity", webUrl)
    }

    /** 记录 WebPV + PageView */
    private fun trackPageView() {
        // Sign and recharge pages log their own page-view event. The web page view is logged for
        // every page, with "WebActivity" as the page name.
        if (targetPage == "sign") {
            val signInMap = HashMap<String, Any?>()
            signInMap["signSource"] = signSource
            signInMap["pageSource"] = pageSource
            GnLog.getInstance().logPageViewEvent("signPage", signInMap, null)
        } else if (TextUtils.equals(targetPage, "webRecharge")) {
            val rechargeMap = HashMap<String, Any?>()
            GnLog.getInstance().logPageViewEvent("webcz", rechargeMap, null)
        }
        NRTrackLog.logWebPv(webUrl, "WebActivity")
    }

    /**
     * 加载当前 webUrl 到 webView。
     * 渲染进程已崩时先尝试重建 WebView。
     */
    fun loadPage(): Boolean {
        // After a renderer death the view is rebuilt first. If rebuilding fails, the failure state
        // stays and false is returned.
        if (renderGone && !recreateWebView()) return false

        val wv = webView ?: return false
        val url = webUrl ?: return false
        // The error flag is cleared and the status view is switched to success before the load
        // starts, so a retry hides the error screen right away.
        loadFailed = false
        binding.statusView.showSuccess()
        // JSHookAop.loadUrl receives the same view and URL right before the actual load.
        JSHookAop.loadUrl(wv, url)
        wv.loadUrl(url)
        return true
    }

    /** Retry from the host's network error view: reloads only when the network is up. */
    fun reloadIfNetworkAvailable(): Boolean {
        // With no network, nothing happens and false is returned, leaving the error view as it is.
        if (!NetworkUtils.getInstance().isNetworkAvailable) return false
        return loadPage()
    }

    /**
     * 渲染进程崩溃后重建嵌套 WebView：
     * 1. 新建 LollipopFixedWebView，创建失败时保留失败态；
     * 2. 以 MATCH_PARENT 插入容器最底层；
     * 3. 重新初始化 WebManager、WebView 配置和滚动监听。
     */
    fun recreateWebView(): Boolean {
        // Without a context, no view can be built, so the caller's loadPage returns false.
        val ctx = context ?: return false
        val wv = try {
            LollipopFixedWebView(ctx)
        } catch (t: Throwable) {
            // Only WebView init failures are caught. Other throwables propagate to the caller.
            if (!WebViewSafeHelper.isWebViewInitFailure(t)) throw t
            WebViewSafeHelper.reportInitFailure("WebFragment:recreate", t)
            // 重建失败：保留失败态并让用户稍后重试，不把异常抛给页面加载。
            showLoadFailure()
            return false
        }
        wv.layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT
        )
        // Index 0 places the new view under the container's other children, which are drawn above
        // it.
        binding.webViewContainer.addView(wv, 0)
        webView = wv
        // renderGone is cleared only after the new view exists. The setup below repeats initData's
        // steps except the URL rewrite, tracking and timer, because webUrl is already prepared.
        renderGone = false  // 新实例健康，解除短路保护
        initWebManager(wv)
        initWeb(wv)
        bindScrollListener(wv)
        return true
    }

    /** 嵌套 WebView 加载失败时，复用已有 StatusView 失败态，不叠加额外按钮。 */
    fun showLoadFailure() {
        // The progress bar and loading dialog are cleared first. A HomeMemberCenterFragment parent
        // then shows its own net error; otherwise this fragment's status view shows the retry
        // text.
        binding.progressBar.visibility = View.GONE
        dismissLoadingDialog()
        val parentFragment = parentFragment as? HomeMemberCenterFragment
        if (parentFragment != null) {
            parentFragment.showNetError()
        } else {
            binding.statusView.showErrorStatus(getString(R.string.str_fail), getString(R.string.str_try_again))
        }
    }

    // ─────────────────────────────────────────────
    // 文件选择器（图片选择）
    // ─────────────────────────────────────────────

    /** 打开系统图片选择器，结果在 onActivityResult 中回传。 */
    private fun openFilePicker() {
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        intent.type = "image/*"
        // The result comes back in onActivityResult under the same request code.
        startActivityForResult(intent, 36865)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only this request code is handled. Any other code leaves the pending chooser untouched.
        super.onActivityResult(requestCode, resultCode, data)
        // 36865：图片选择器的请求码
        if (requestCode == 36865) {
            var uris: Array<Uri>? = null
            // Cancellation or missing data sends null. Only the single data URI is read, so at
            // most one image is returned.
            if (resultCode == Activity.RESULT_OK && data != null) {
                val uri = data.data
                if (uri != null) {
                    uris = arrayOf(uri)
                }
            }
            completeFileChooser(uris)
        }
    }

    /** 通知 WebView 文件选择结果（null=取消，非 null=已选 URI）。 */
    fun completeFileChooser(result: Array<Uri>?) {
        val callback = filePathCallback
        // The field is cleared before the callback runs, so a late or repeated result cannot
        // deliver to the same callback twice. Exceptions thrown by the callback are logged.
        filePathCallback = null
        if (callback != null) {
            try {
                callback.onReceiveValue(result)
            } catch (t: Throwable) {
                LogUtils.e("Failed to complete WebView file chooser: $t")
            }
        }
    }
    private var praiseDialog: PraiseDialog? = null


    /** 满足评分弹窗条件时弹出评分框，否则直接关闭页面。 */
    private fun showCommentOrFinish() {
        // Asks RateUsUtil with argument 3 whether to show the rating dialog. If not, event 300001
        // is posted and the page closes.
        val result = RateUsUtil.showCommentPop(3)
        if (result.showDialog) {
            showPraiseDialog(result.id, result.triggerCondition, result.type)
        } else {
            RxBus.getDefault().post(BusEvent<Any>(300001))
            finish()
        }
    }

    /** 关闭当前页面并通知其他页面。 */
    private fun finish() {
        // Disabled for good, so the dispatched press reaches the host and closes the page. Event
        // 410000 is posted afterwards.
        backPressedCallback.isEnabled = false
        activity?.onBackPressedDispatcher?.onBackPressed()
        RxBus.getDefault().post(BusEvent<Any>(410000))
    }

    private fun showPraiseDialog(recordId: String?, triggerCondition: Int, type: Int) {
        val dAct = activity ?: return
        val listener = object : PraiseListener {
            override fun onPraiseChanged(currentValue: Int) {
                praiseDialog?.logDialogEvent(
                    2, type.toString(), triggerCondition.toString(), currentValue.toString()
                )
                // A rating above 3 with type 1 or 2 starts the GooglePlayCore flow; the dialog
                // then closes when the flow completes or fails. For example, 5 with type 1
                // launches the flow, 5 with type 3 just thanks the user, and 2 also just thanks.
                if (currentValue > 3) {
                    if (type == 1 || type == 2) {
                        GooglePlayCore.launchGooglePlay(
                            dAct,
                            object : GooglePlayCore.GooglePlayFlowListener {
                                override fun onFlowComplete() {
                                    praiseDialog?.dismiss()
                                    ToastAlone.showShort(resources.getString(R.string.str_thank_your_rating))
                                }

                                override fun onFlowFailed() {
                                    praiseDialog?.dismiss()
                                }
                            })
                    } else {
                        praiseDialog?.dismiss()
                        ToastAlone.showShort(resources.getString(R.string.str_thank_your_rating))
                    }
                } else {
                    praiseDialog?.dismiss()
                    ToastAlone.showShort(
                        resources.getString(R.string.str_thank_your_rating)
                    )
                }
            }

            override fun cancel() {
                praiseDialog?.logDialogEvent(
                    1, type.toString(), triggerCondition.toString(), ""
                )
                praiseDialog?.dismiss()
            }
        }
        // Every dismissal runs finish through the listener below, so every way of closing the
        // dialog also closes the page.
        val praiseDialog = PraiseDialog(dAct, "qd", listener).also { this.praiseDialog = it }
        praiseDialog.setPage("RateNewUsDialog")
        praiseDialog.show()
        praiseDialog.logDialogEvent(0, type.toString(), triggerCondition.toString(), "")
        // Marks the praise dialog as shown in SpData. The view model is told with recordId as
        // text, which becomes "null" when recordId is absent.
        SpData.setPraiseShow(true)
        mViewModel!!.reportCommentPop(recordId.toString())
        praiseDialog.setOnDismissListener {
            finish()
        }
        this.praiseDialog = praiseDialog
    }

    private var loadingDialog: LoadingDialog? = null


    private fun dismissLoadingDialog() {
        // Posted to the main thread. The dialog is dismissed only when it exists and is showing.
        GnSchedulers.main {
            if (loadingDialog != null && loadingDialog!!.isShowing) {
                loadingDialog!!.dismiss()
            }
        }
    }

    private fun showLoadingDialog() {
        // Posted to the main thread, and skipped when the fragment has no context. If the dialog
        // is already showing, this call dismisses it instead of showing it again.
        GnSchedulers.main {
            if (context == null) return@main
            if (loadingDialog == null) {
                loadingDialog = LoadingDialog(requireContext())
            }
            if (loadingDialog!!.isShowing) {
                loadingDialog!!.dismiss()
            } else {
                loadingDialog!!.show()
            }
        }
    }

    internal fun setRechargeOrderNum(orderNum: String?) {
        // Stored before the check starts, so the result observer can log this order number.
        rechargeOrderNum = orderNum
        if (TextUtils.equals("order", signSource)) {
            showLoadingDialog()
        }
        // Runs for every call, including a null order number. The result arrives through
        // rechargeResultLiveData.
        mViewModel!!.checkOrderStatus(orderNum)
    }

    override fun initViewObservable() {
        /**
         * 充值结果：
         * 上报充值事件，成功时更新资产并关闭页面，失败时提示。
         */
        mViewModel!!.rechargeResultLiveData.observe(this) { otherResultInfo: OtherResultInfo? ->
            dismissLoadingDialog()
            // A null result only dismisses the dialog: nothing is logged and the page stays open.
            if (otherResultInfo != null) {
                val rechargeMap = HashMap<String, String>()
                // The event map combines fixed values with the stored order number, the coins and
                // bonus of this recharge, and discountPrice as the product id.
                rechargeMap["recharge_control"] = "1"
                rechargeMap[RechargeMsgResult.RECHARGE_TYPE] = "5"
                rechargeMap["recharge_order_num"] = rechargeOrderNum ?: ""
                rechargeMap["recharge_this_time_sum"] =
                    otherResultInfo.coins.toString()
                rechargeMap["recharge_this_time_vouchers_sum"] =
                    otherResultInfo.bonus.toString()
                rechargeMap["recharge_product_id"] =
                    otherResultInfo.discountPrice.toString()

                RechargeUtils.logRechargeEvent(
                    activity, rechargeMap, "", otherResultInfo.state, "ApkList", ""
                )

                // For the "order" source, state 1 saves the new totals, posts 10012 and closes the
                // page. Any other state shows a failure toast and keeps the page.
                if (TextUtils.equals("order", signSource)) {
                    if (otherResultInfo.state == 1) {
                        SpData.setUserCoins(otherResultInfo.allCoins.toString())
                        SpData.setUserBonus(otherResultInfo.allBonus.toString())
                        RxBus.getDefault().post(BusEvent<Any>(10012))
                        finish()
                    } else {
                        ToastAlone.showFailure(getString(R.string.str_fail))
                    }
                } else {
                    if (otherResultInfo.state == 1) {
                        SpData.setUserCoins(otherResultInfo.allCoins.toString())
                        SpData.setUserBonus(otherResultInfo.allBonus.toString())
                        RxBus.getDefault().post(BusEvent<Any>(10012))
                        // Only the RechargeUtils entry posts extra events: 410005 for pageSource
                        // "adcztc", otherwise 10034 and then 10035.
                        if (fromRechargeUtils) {
                            if (TextUtils.equals(pageSource, "adcztc")) {
                                RxBus.getDefault().post(BusEvent<Any>(410005))
                            } else {
                                RxBus.getDefault()
                                    .post(BusEvent<Any>(10034))
                                RxBus.getDefault().post(BusEvent<Any>(10035))
                            }
                            if (needFinish) {
                                // Finishes the activity returned by AppContext's
                                // getAttachedContext when it is an Activity that is not already
                                // finishing. finish below then dispatches back as well.
                                val activity = AppContext.getInstance().getAttachedContext() as? Activity
                                if (activity != null && !activity.isFinishing) {
                                    activity.finish()
                                }
                            }
                        }
                        finish()
                    } else {
                        ToastAlone.showFailure(getString(R.string.str_fail))
                    }
                }
            }
        }


        mViewModel!!.resetMainLiveData.observe(this) { aBoolean: Boolean? ->
            dismissLoadingDialog()
            // Only a true value resets the main activity, and only when the host is a
            // BaseActivity.
            if (aBoolean == true) {
                val act = activity as? BaseActivity<*, *> ?: return@observe
                IntentUtils.resetMainActivity(act)
            }
        }

        mViewModel!!.tipLiveData.observe(this) { tipModel: TipModel? ->
            ToastAlone.showToastInfo(activity, tipModel)
        }

        mViewModel!!.errorLiveData.observe(this) { errorModel: ErrorModel? ->
            ErrorUtils.errorToast(activity, errorModel)
        }
    }

    override fun onDestroy() {
        LogUtils.d("onDestroy--->$this")
        // The chooser is cancelled first, so the WebView gets its answer before being destroyed.
        cancelFileChooser()
        super.onDestroy()
        dismissLoadingDialog()
        loadingDialog = null
        releaseWebView()
        // Reported after release. webUrl is still set, and nothing is sent if the page committed.
        trackPageCommit("onDestroy")
        val disposable = waitTimeDisposable
        // Stops a pending 10-second check so it cannot fire after destruction.
        if (disposable != null && !disposable.isDisposed) {
            disposable.dispose()
        }
    }

    override fun onPause() {
        LogUtils.d("onPause--->$this")
        super.onPause()
        // With blockWebPause the WebView keeps running while the fragment is paused. resumeWebView
        // follows the same flag.
        if (!blockWebPause) {
            pauseWebView()
        }
    }

    override fun onResume() {
        LogUtils.d("onResume--->$this")
        super.onResume()
        if (!blockWebPause) {
            resumeWebView()
        }

        // 回到前台时通知页面 onPageShow
        if (!renderGone) {
            // onPageShow is sent on every resume, including the first, as long as the renderer is
            // alive.
            webView?.let {
                WebUtils.callWebByJs(activity, it, "onPageShow")
            }
            // The page is told "0" only if pendingJs still holds this method name, and the name is
            // then cleared.
            if (pendingJs == "openAppWidgetDialogCB") {
                webView?.let {
                    WebUtils.callWebByJs(
                        activity,
                        it,
                        "openAppWidgetDialogCB",
                        "0"
                    )
                }
                pendingJs = ""
            }
        }
        // AdHelper is notified of every resume, even after renderer death.
        AdHelper.getInstance().onActivityResume(mActivity)
    }

    fun bindScrollListener(wv: WebView) {
        // The listener is attached only when a continue-play book exists and continue play is
        // enabled at bind time; it is not re-checked later. For example, scrollY 300 after 250
        // gives a diff of 50, which hides continue play and disables the tabs. Scrolling up shows
        // and enables them, and a diff of 0 changes nothing.
        if (ContinuePlayHelper.getHelper().continuePlayBook != null && ContinuePlayHelper.getHelper().isContinuePlayEnabled()) {
            wv.setOnScrollChangeListener(View.OnScrollChangeListener { _, _, scrollY, _, oldScrollY ->
                val diff = scrollY - oldScrollY
                if (diff > 0) {
                    (activity as? UserRewardTabActivity)?.setContinuePlayShown(false)
                    (parentFragment as? NewHomeRewardsFragment)?.setMainActivityTabsEnabled(false)

                } else if (diff < 0) {
                    (activity as? UserRewardTabActivity)?.setContinuePlayShown(true)
                    (parentFragment as? NewHomeRewardsFragment)?.setMainActivityTabsEnabled(true)
                }
            })
        }
    }

    fun initWebManager(webView: WebView) {
        // Without a BaseActivity host, no manager is built and webManager keeps its previous
        // value.
        val base = activity as? BaseActivity<*, *> ?: return
        val manager = WebManager(
            this,
            base,
            webView,
            pageSource,
            tracks,
            signSource
        )
        webManager = manager
        // The creation timestamp is recorded after init, on the manager that is now stored in
        // webManager.
        manager.init()
        manager.setCreateTimestamp(System.currentTimeMillis())
    }

}
