/*
 * Hosts a rewards H5 page in a WebView. It builds a URL carrying the URL-encoded common header,
 * loads it, and drives a progress bar, a loading animation and a status view from the
 * WebChromeClient and WebViewClient callbacks. Whether a load succeeded is decided in
 * onPageFinished from hasError. onPageStarted clears that flag, and onReceivedError, the 15-second
 * countdown or a render-process crash set it. A failure shows the network error page and sets
 * needRetry, so the next resumeWeb reloads. Bus events either call a pending JS method in the page
 * or rebuild the URL and reload. A crashed WebView is dropped, and clickErrorRetry recreates one
 * before loading again.
 */
package com.cynonor.goodreels.ui.home

import android.annotation.TargetApi
import android.content.Context
import android.graphics.Bitmap
import android.net.http.SslError
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.ConsoleMessage
import android.webkit.RenderProcessGoneDetail
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import com.lib.admanager.core.AdSdkBridge
import com.cynonor.goodreels.R
import com.cynonor.goodreels.base.BaseActivity
import com.cynonor.goodreels.base.BaseFragment
import com.cynonor.goodreels.config.Global
import com.cynonor.goodreels.databinding.FragmentHomeRewardsBinding
import com.cynonor.goodreels.helper.ErrorHelper
import com.cynonor.goodreels.helper.WebViewRenderProcessHelper
import com.cynonor.goodreels.helper.WebViewSafeHelper
import com.cynonor.goodreels.log.NRTrackLog
import com.cynonor.goodreels.log.SensorLog
import com.cynonor.goodreels.manager.InterceptManager
import com.cynonor.goodreels.net.GnSchedulers

import com.cynonor.goodreels.utils.ALog
import com.cynonor.goodreels.utils.BusEvent
import com.cynonor.goodreels.utils.CheckUtils
import com.cynonor.goodreels.utils.countDownCoroutine
import com.cynonor.goodreels.utils.LogUtils
import com.cynonor.goodreels.utils.NetworkUtils
import com.cynonor.goodreels.utils.SpData
import com.cynonor.goodreels.utils.StringUtil
import com.cynonor.goodreels.utils.WebUtils
import com.cynonor.goodreels.view.LollipopFixedWebView
import com.cynonor.goodreels.view.toast.ToastAlone
import com.cynonor.goodreels.viewmodels.HomeRewardsViewModel
import com.cynonor.goodreels.web.WebManager
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope

class HomeRewardsFragment : BaseFragment<FragmentHomeRewardsBinding, HomeRewardsViewModel>() {

    /**
     * Page address produced by buildWebUrl; it is also the URL passed to reportWebError from
     * console messages and to the page-view and commit logs.
     */
    var url = ""
    private var webView: WebView? = null
    var webManager: WebManager? = null
    /**
     * Assigned in onAttach by a hard cast, so a host that is not a BaseActivity throws there;
     * initData and the bus callbacks assume it is already set.
     */
    private lateinit var activity: BaseActivity<*, *>
    /**
     * JS function name that onBusEvent calls back into the page; only the 10068 branch clears it,
     * so the other branches can call the same method again on later events.
     */
    var pendingJsMethod: String? = null


    /**
     * Reports the uncommitted-page event with scene onDestroy; trackPageEvent returns early if the
     * page ever committed.
     */
    override fun onDestroy() {
        super.onDestroy()
        trackPageEvent("onDestroy")
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_home_rewards
    }

    override fun getVariableId(): Int {
        return 14
    }

    override fun createViewModel(): HomeRewardsViewModel {
        return getFragmentViewModel(HomeRewardsViewModel::class.java)
    }

    override fun initObservers() {

    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // 更新 activity 变量以确保它总是指向当前的 Activity
        activity = context as BaseActivity<*, *>
    }

    /**
     * Order matters: the URL must exist before the first load, and pageCommitted is reset before
     * loading so that only a commit from this load counts.
     */
    override fun initData() {
        buildWebUrl()
        webView = binding.commonWeb
        webView?.let { webManager = WebManager(activity, it, "rewards", null).apply { init() } }
        initWeb()
        pageCommitted = false
        // Each load site passes the view and URL to the analytics JS hook first and then loads the
        // URL on the WebView itself.
        webView?.let { JSHookAop.loadUrl(it, url);it.loadUrl(url) }
        // 上报 H5 页面 PV
        trackPageStart()
        // Schedules the 10-second check for a page that has not yet committed.
        checkPageVisible()
        // 网络异常重试按钮
        binding.statusView.setNetErrorClickListener {
            clickErrorRetry()
        }

        // 页面初始化就检测网络，断网直接显示错误页
        if (!NetworkUtils.getInstance().isNetworkAvailable) {
            showNetworkError()
        } else {
            createCountdownTimer()
        }
    }

    override fun onResume() {
        super.onResume()
        resumeWeb()
    }

    override fun onPause() {
        super.onPause()
        pauseWeb()
    }

    override fun initListener() {
    }

    fun pauseWeb() {
        webView?.onPause()
    }

    /**
     * After a failed load needRetry is true, so every resume reloads with isRetry=true. That keeps
     * needRetry set until a successful onPageFinished clears it.
     */
    fun resumeWeb() {
        webView?.onResume()
        if (needRetry) {
            clickErrorRetry(isRetry = true)
        }
    }

    override fun lazyLoadData() {

    }

    /**
     * Ignored while no WebView exists, for example after a render crash. A null event with a live
     * WebView throws at the !! below.
     */
    override fun onBusEvent(messageEvent: BusEvent<*>?) {
        if(webView == null) return
        val msgCode = messageEvent!!.code
        if (msgCode == 10002) {
            if (!TextUtils.isEmpty(pendingJsMethod)) {
                WebUtils.callWebByJs(activity,webView, pendingJsMethod)
            }
        } else if (msgCode == 10068) {
            // A null value becomes the string "null" in the JS argument, and non-Int data makes
            // this cast throw.
            val isSubscribed = messageEvent.data as Int?
            if (!TextUtils.isEmpty(pendingJsMethod)) {
                WebUtils.callWebByJs(activity,webView, pendingJsMethod, "$isSubscribed",SpData.getCurrencyCode())
            }
            pendingJsMethod = ""
        } else if (msgCode == 52014) {
            // Unlike the other branches, this calls getSubscribeStyle whether or not a pending
            // method is set.
            val isSubscribed = messageEvent.data as Int?
            WebUtils.callWebByJs(activity,webView, "getSubscribeStyle", "$isSubscribed",SpData.getCurrencyCode())
        } else if (msgCode == 10073) {
            if (!TextUtils.isEmpty(pendingJsMethod)) {
                WebUtils.callWebByJs(activity,webView,pendingJsMethod)
            }
        } else if (msgCode == 410003 || msgCode == 410009) {
            // Rebuilds the URL so the reload carries the current common header.
            buildWebUrl()
            webView?.let { JSHookAop.loadUrl(it, url);it.loadUrl(url) }
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Only throwables recognised as WebView initialisation failures are swallowed; anything
        // else is rethrown. Without a context the result is null; otherwise a toast is shown and a
        // fallback view replaces the layout.
        return try {
            super.onCreateView(inflater, container, savedInstanceState)
        } catch (t: Throwable) {
            if (!WebViewSafeHelper.isWebViewInitFailure(t)) throw t
            WebViewSafeHelper.reportInitFailure("HomeRewardsFragment", t)
            val ctx = context ?: return null
            ToastAlone.showFailure(getString(R.string.str_fail))
            WebViewSafeHelper.createFallbackView(ctx)
        }
    }

    override fun onDestroyView() {
        // The WebView is torn down before the base class releases the view.
        releaseWebView()
        super.onDestroyView()
    }


    /**
     * 重新创建 WebView 并加入容器，创建失败时展示错误页
     */
    private fun initWebView(): Boolean {
        val ctx = context ?: return false
        val wv = try {
            LollipopFixedWebView(ctx)
        } catch (t: Throwable) {
            if (!WebViewSafeHelper.isWebViewInitFailure(t)) throw t
            WebViewSafeHelper.reportInitFailure("HomeRewardsFragment:recreate", t)
            binding.statusView.showErrorStatus(
                getString(R.string.str_fail),
                getString(R.string.str_try_again)
            )
            return false
        }
        wv.layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT
        )
        binding.webContainer.addView(wv, 0)
        webView = wv
        webManager = WebManager(activity, wv, "rewards", null).apply { init() }
        initWeb()
        return true
    }

    /**
     * 重新加载页面
     * @param isRetry 是否为重试（重试不会重置 needRetry）
     */
    fun clickErrorRetry(isRetry: Boolean = false) {
        // WebView 不存在时重新创建
        if (webView == null) {
            if (!initWebView()) return
        }

        binding.statusView.hideStatus()
        createCountdownTimer()
        showLoading()
        webView?.let { JSHookAop.loadUrl(it, url);it.loadUrl(url) }
        if (!isRetry) {
            needRetry = false
        }
    }

    /**
     * Non-null while a load timeout is pending. onPageFinished, a render crash and releaseWebView
     * cancel it and set it back to null, which lets the next createCountdownTimer start a fresh
     * one.
     */
    var countdownJob: Job? = null
    /**
     * Set by showNetworkError; cleared by a successful onPageFinished or a user-initiated retry.
     */
    var needRetry = false

    // 错误页展示任务
    private var errorJob: Job? = null
    /**
     * Per-load failure flag read in onPageFinished.
     */
    var hasError = false
    // H5 页面是否已 commit（onPageCommitVisible 后置 true）
    private var pageCommitted = false


    // 首次加载超时秒数
    val timeoutSeconds = 15

    /**
     * Installs the clients on whichever WebView is current, so it must run after every WebView
     * creation: in initData and in initWebView.
     */
    fun initWeb() {
        webView?.apply {
            // 禁用WebView复制粘贴功能
            setOnLongClickListener { v: View ->
                v.isHapticFeedbackEnabled = false
                true
            }
            // 设置 WebChromeClient 监听进度
            webChromeClient = object : WebChromeClient() {
                // "BusinessError" is tested first and logged with type "6". Any other message
                // containing "Error", e.g. "Uncaught TypeError: x", is logged with type "2". Both
                // use the fixed code -999.
                override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {
                    LogUtils.d("onConsoleMessage_msg=" + consoleMessage?.message())
                    consoleMessage?.message()?.let {
                        if (it.contains("BusinessError")) {
                            reportWebError(it, "6", this@HomeRewardsFragment.url, -999)
                        } else if (it.contains("SyntaxError")
                            || it.contains("ReferenceError")
                            || it.contains("RangeError")
                            || it.contains("TypeError")
                            || it.contains("URIError")
                            || it.contains("EvalError")
                            || it.contains("Error")) {
                            reportWebError(it, "2", this@HomeRewardsFragment.url, -999)
                        }
                    }
                    return super.onConsoleMessage(consoleMessage)
                }

                // Callbacks from a replaced or dead WebView are dropped by the identity check.
                // Progress of 98 or more counts as finished: at 97 the bar shows 97 with the
                // animation running, and at 98 both are hidden.
                override fun onProgressChanged(view: WebView?, newProgress: Int) {
                    // 忽略非当前 WebView 的回调
                    if (view !== getWebView()) return
                    if (newProgress >= 98) {
                        binding.progressBar.visibility = View.GONE
                        hideLoading()
                    } else {
                        if (binding.progressBar.visibility != View.VISIBLE) {
                            binding.progressBar.visibility = View.VISIBLE
                        }
                        showLoading()
                        binding.progressBar.progress = newProgress
                    }
                    super.onProgressChanged(view, newProgress)
                }
            }
            // 设置 WebViewClient
            webViewClient = object : WebViewClient() {
                override fun doUpdateVisitedHistory(view: WebView?, url: String, isReload: Boolean) {
                    super.doUpdateVisitedHistory(view, url, isReload)
                    LogUtils.d("doUpdateVisitedHistory")
                }

                // Once set, trackPageEvent stops reporting for this fragment.
                override fun onPageCommitVisible(view: WebView?, url: String?) {
                    super.onPageCommitVisible(view, url)
                    if (view !== getWebView()) return
                    pageCommitted = true
                }

                // Decides the outcome of a load. In both branches the countdown is cancelled and
                // cleared, so the next load can start a new one.
                override fun onPageFinished(view: WebView?, url: String) {
                    LogUtils.d("onPageFinished")
                    super.onPageFinished(view, url)
                    // 忽略非当前 WebView 的回调
                    if (view !== getWebView()) return
                    if (CheckUtils.activityIsDestroy(getActivity())) {
                        return
                    }
                    binding.progressBar.visibility = View.GONE
                    hideLoading()

                    if (hasError) {
                        // 加载失败，展示网络错误页
                        showNetworkError()
                    } else {
                        // 加载成功，取消错误页
                        binding.statusView.hideStatus()
                        needRetry = false
                        errorJob?.cancel()
                    }

                    countdownJob?.cancel()
                    countdownJob = null
                }

                override fun onPageStarted(view: WebView?, url: String, favicon: Bitmap?) {
                    super.onPageStarted(view, url, favicon)
                    if (view !== getWebView()) return
                    LogUtils.d("onPageStarted")
                    // Each new navigation starts without an error, so a failure from an earlier
                    // load does not carry over.
                    hasError = false
                }

                // This four-argument callback stops the load and flags the failure. The URL is
                // reported with its query stripped by reportWebError.
                override fun onReceivedError(
                    view: WebView?,
                    errorCode: Int,
                    description: String,
                    failingUrl: String
                ) {
                    if (view !== getWebView()) return
                    LogUtils.d("onReceivedError_$description url:$failingUrl")
                    // 停止加载
                    view?.stopLoading()
                    hasError = true
                    reportWebError(description, "1", failingUrl,errorCode)
                }

                override fun onReceivedSslError(
                    view: WebView?,
                    handler: SslErrorHandler?,
                    error: SslError?
                ) {
                    LogUtils.d("onReceivedSslError")
                    // Defers to the default WebViewClient handling, which cancels the load.
                    super.onReceivedSslError(view, handler, error)
                }

                // The helper runs for every view before the identity check. Returning true tells
                // the framework the crash was handled, so the app process is not killed. The
                // current WebView reference is then dropped, so the next clickErrorRetry goes
                // through initWebView.
                @TargetApi(26)
                override fun onRenderProcessGone(
                    view: WebView?,
                    detail: RenderProcessGoneDetail?
                ): Boolean {
                    WebViewRenderProcessHelper.handleRenderProcessGone("HomeRewardsFragment", view, detail)
                    // 非当前 WebView 的事件直接丢弃
                    if (view !== getWebView()) return true
                    hasError = true
                    // 取消所有正在运行的计时任务，防止进程死后仍触发延迟回调
                    countdownJob?.cancel()
                    countdownJob = null
                    errorJob?.cancel()
                    errorJob = null
                    // 交给 WebManager 处理已失效的 WebView
                    webManager?.detachDeadWebView(view)
                    webManager = null
                    setWebView(null)
                    hideLoading()
                    binding.progressBar.visibility = View.GONE
                    // 展示错误页，提示用户重试
                    binding.statusView.showErrorStatus(
                        getString(R.string.str_fail),
                        getString(R.string.str_try_again)
                    )
                    return true
                }

                override fun shouldInterceptRequest(view: WebView?, url: String): WebResourceResponse? {
                    return super.shouldInterceptRequest(view, url)
                }

                override fun shouldOverrideUrlLoading(view: WebView?, webUrl: String): Boolean {
                    return super.shouldOverrideUrlLoading(view, this@HomeRewardsFragment.url)
                }

                // A non-null response from InterceptManager replaces the network response.
                // Requests with an empty URL skip the interceptor.
                override fun shouldInterceptRequest(view: WebView?, request: WebResourceRequest?): WebResourceResponse? {
                    val reqUrl = request?.url?.toString()
                    if (!TextUtils.isEmpty(reqUrl)) {
                        val resp = InterceptManager.interceptRequest(reqUrl)
                        if (resp != null) return resp
                    }
                    return super.shouldInterceptRequest(view, request)
                }
            }
        }
    }


    /**
     * Jobs are cancelled first so their callbacks cannot touch the destroyed view. The client is
     * swapped for one that only handles render-process loss, so a late crash callback is still
     * handled. The view is removed from its parent before destroy. WebManager is detached and the
     * ad SDK is told to destroy its ad.
     */
    fun releaseWebView() {
        countdownJob?.cancel()
        countdownJob = null
        errorJob?.cancel()
        errorJob = null
        webView?.apply {
            // 解绑 WebViewClient，防止异步回调引用已销毁的 view
            webViewClient = WebViewRenderProcessHelper.createRenderGoneOnlyClient("HomeRewardsFragment:release")
            webChromeClient = null
            // 从父容器中移除，避免父级仍持有引用
            try {
                (parent as? ViewGroup)?.removeView(this)
            } catch (e: Exception) {
                // 移除失败时忽略，继续销毁
            }
            freeMemory()
            removeAllViews()
            destroy()
            webView = null
            // 主动触发 GC
            System.gc()
        }
        webManager?.detachWebViewHolder()
        webManager = null
        AdSdkBridge.destroyAd()
    }

    fun getWebView(): WebView? {
        return webView
    }

    /**
     * If encoding throws, the raw header is used unencoded. The value is put into the sign URL
     * under the key "json".
     */
    fun buildWebUrl(){
        val param = Global.getCommonHeader()
        var encoderParam = param
        try {
            encoderParam = URLEncoder.encode(param, "UTF-8")
        } catch (e: UnsupportedEncodingException) {
            ALog.printStackTrace(e)
        }
        url = StringUtil.putUrlValue(
            Global.getSignUrl(),
            "json",
            encoderParam
        )
    }

    fun setWebView(wv: WebView?) {
        webView = wv
    }

    /**
     * 展示网络断开错误页（tag="Rewards"）
     */
    fun showNetworkError() {
        // The retry job is started only on the first error (needRetry still false), so repeated
        // errors do not stack jobs. The tag is set just before the job starts.
        if (CheckUtils.activityIsDestroy(activity)) return
        binding.statusView.showErrorStatus(
            resources.getString(R.string.hw_network_connection_no),
            resources.getString(R.string.str_try_again)
        )
        if (!needRetry) {
            binding.statusView.tag = "Rewards"
            errorJob = ErrorHelper.startRetryJob(binding.statusView)
        }
        needRetry = true
    }

    /**
     * 启动加载超时计时，超时后设置 hasError=true 并停止 WebView 加载
     */
    fun createCountdownTimer() {
        // No-op while a countdown is pending. The job is not cleared when it fires, so later calls
        // do nothing until onPageFinished, a crash or releaseWebView clears it. The MainScope
        // callback runs on the main thread and sets hasError, so if onPageFinished then runs it
        // shows the error page.
        if (countdownJob == null) {
            countdownJob = countDownCoroutine(timeoutSeconds, scope = MainScope()) {
                // 超时：标记错误并停止加载
                hasError = true
                webView?.stopLoading()
            }
        }
    }

    /**
     * Runs 10,000 ms later and skips if the fragment or its activity is gone; trackPageEvent
     * additionally skips if the page committed by then.
     */
    private fun checkPageVisible() {
        // 10s 后页面仍未 commit 则上报
        GnSchedulers.childDelay({
            if (destroyed) return@childDelay
            if (CheckUtils.activityIsDestroy(getActivity())) return@childDelay
            trackPageEvent("waitTime")
        }, 10_000)
    }

    private fun showLoading() {
        binding.loadingLayout.visibility = View.VISIBLE
        binding.loadingView.startAnimation()
    }

    private fun hideLoading() {
        binding.loadingLayout.visibility = View.GONE
        binding.loadingView.stopAnimation()
    }

    private fun trackPageStart() {
        // 上报页面 PV
        NRTrackLog.logWebPv(url, "HomeRewardsFragment")
    }

    /**
     * 上报 Web 错误
     * 截断 URL 的 query 参数
     */
    private fun reportWebError(msg: String?, type: String?, url: String?, errorCode: Int) {
        val safeUrl = if (!TextUtils.isEmpty(url) && url!!.contains("?")) {
            url.substring(0, url.indexOf("?"))
        } else {
            url
        }
        SensorLog.getInstance().webError(msg, type, safeUrl, errorCode)
    }

    /**
     * 上报 H5 页面未 commit 事件
     * @param scene onDestroy / waitTime
     */
    private fun trackPageEvent(scene: String) {
        // Because of this guard, the committed value logged below is always false.
        if (pageCommitted) return // 已 commit 后不再上报
        NRTrackLog.logH5PageCommit(pageCommitted, scene, "HomeRewardsFragment", url)
    }
}
