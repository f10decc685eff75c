/*
 * Wraps the Tapjoy and Privonor offerwall SDKs for the pages that show them, adding init timing
 * reports, host config callbacks and failure toasts. The listener made by showListener remembers
 * which activity and ad style opened a wall once it is shown. The wall's close callback clears
 * that memory and tells the host, and so does the opener's next onResume while the memory is still
 * set. Separately, a Playtime card click is kept pending until reportPrivonorCardClick runs.
 */
package com.lib.admanager.core

import android.app.Activity
import android.content.Context
import android.os.SystemClock
import com.lib.admanager.AdManager
import com.lib.admanager.utils.IPrivonorGetCampaigns
import com.lib.ads.offerwall.privonor.PrivonorOfferwallHelper
import com.lib.ads.offerwall.tapjoy.TapjoyOfferwallHelper
import com.lib.ads.utils.OfferwallPreloadListener
import com.lib.ads.utils.TapjoyInitListener
import java.lang.ref.WeakReference

/**
 * The offerwalls (Tapjoy; Privonor Playtime) for the web pages: init, show, and what happens
 * around them (toasts on failure, close callback when the user comes back, the Playtime Studio
 * card click reported when the app goes to the background).
 */
class OfferwallHelper private constructor() {

    /** The SDK's init error (code, message), for the page's own report. */
    fun interface InitErrorListener {
        fun onInitError(code: Int, message: String?)
    }

    companion object {
        private val single by lazy { OfferwallHelper() }

        @JvmStatic
        fun getInstance(): OfferwallHelper = single

        const val TAPJOY = "tapjoy"
        const val PRIVONOR = "privonor"

        /** Told when a Playtime show is asked for from a context that is not an activity. */
        const val PRIVONOR_NO_ACTIVITY = "Playtime needs an activity"
    }

    /**
     * A weak reference, so the remembered opener is not kept alive; once it is collected it no
     * longer matches in onResume.
     */
    private var openActivity: WeakReference<Activity>? = null
    private var openAdStyle: String? = null
    /**
     * Ad style of the last Playtime card opened and not yet reported. A newer card overwrites it.
     */
    private var pendingCardClick: String? = null

    fun initTapjoy(activity: Activity, config: String, adStyle: String, errorListener: InitErrorListener?, onReady: Runnable? = null) {
        // Init time is measured here from the call to success on the elapsed-realtime clock, so
        // deep sleep is counted.
        val start = SystemClock.elapsedRealtime()
        TapjoyOfferwallHelper.getInstance().connectTapjoy(activity, config, showListener(activity, adStyle),
            object : TapjoyInitListener {
                override fun initSuccess(costMillis: Long) {
                    if (AdManager.isInitialized()) {
                        AdManager.getTracker().logOfferwallInitTime(TAPJOY, SystemClock.elapsedRealtime() - start, adStyle)
                        // Tracking and the config callback run only when AdManager is initialized,
                        // but onReady runs either way.
                        AdManager.getConfig().onTapjoyInitConfig(config)
                    }
                    onReady?.run()
                }

                override fun initFailed(code: Int, message: String?) {
                    // A failed init is only passed on to errorListener; nothing is tracked.
                    errorListener?.onInitError(code, message)
                }
            })
    }

    fun showTapjoy(activity: Activity?, adStyle: String) {
        TapjoyOfferwallHelper.getInstance().show(showListener(activity, adStyle))
    }

    fun initPrivonor(activity: Activity, params: String, adStyle: String, callback: IPrivonorGetCampaigns?) {
        PrivonorOfferwallHelper.getInstance().initSdk(activity, params, object : PrivonorOfferwallHelper.IGetCampaigns {
            override fun getCampaigns(playtimeJson: String?) {
                callback?.getCampaigns(playtimeJson)
            }

            override fun initSuccess(elapseTime: Long) {
                if (AdManager.isInitialized()) {
                    // The host hears the result before the tracker and before the page's callback.
                    AdManager.getConfig().onPrivonorInitResult(true)
                    AdManager.getTracker().logOfferwallInitTime(PRIVONOR, elapseTime, adStyle)
                }
                callback?.initSuccess(elapseTime)
            }

            override fun initFailed(error: String?) {
                if (AdManager.isInitialized()) AdManager.getConfig().onPrivonorInitResult(false)
                callback?.initFailed(error)
            }
        })
    }

    fun showPrivonor(context: Context, adStyle: String) {
        // Playtime can only be shown from an activity. Any other context gets a toast with code -1
        // and no show.
        val activity = context as? Activity
        if (activity == null) {
            if (AdManager.isInitialized()) AdManager.getConfig().showOfwToast(PRIVONOR, -1, PRIVONOR_NO_ACTIVITY)
            return
        }
        // PRIVONOR is passed so that failure toasts and error reports name Playtime instead of the
        // default TAPJOY.
        PrivonorOfferwallHelper.getInstance().showCatalog(activity, showListener(activity, adStyle, PRIVONOR))
    }

    /**
     * Opens a Playtime Studio card (an app install/launch leaves the app; reported on background).
     * agreed: the user has just accepted the agreement, so the permissions prompt comes first.
     */
    fun showPrivonorCampaign(context: Context, item: String, agreed: Boolean, adStyle: String) {
        pendingCardClick = adStyle
        val activity = context as? Activity
        if (activity == null) {
            if (AdManager.isInitialized()) AdManager.getConfig().showOfwToast(PRIVONOR, -1, PRIVONOR_NO_ACTIVITY)
            return
        }
        PrivonorOfferwallHelper.getInstance().openWithPermissions(activity, item, agreed, showListener(activity, adStyle, PRIVONOR))
    }

    /** Called when the app goes to the background: reports the card click that led there, once. */
    fun reportPrivonorCardClick() {
        val origin = pendingCardClick ?: return
        // Cleared before reporting, so another background without a new card click reports
        // nothing.
        pendingCardClick = null
        if (AdManager.isInitialized()) AdManager.getTracker().playtimeStudioToBack(1, origin, false)
    }

    /** The user came back to the page that opened an offerwall: tell the host it closed. */
    fun onResume(activity: Activity) {
        val style = openAdStyle ?: return
        // An identity check: only the very activity that opened the wall closes it here. Resumes
        // of other activities leave the state alone.
        if (openActivity?.get() !== activity) return
        // State is cleared before the host is called, so a later resume does not report the same
        // close again.
        openAdStyle = null
        openActivity = null
        if (AdManager.isInitialized()) AdManager.getConfig().onOfferwallClosed(activity, style)
    }

    private fun showListener(activity: Activity?, adStyle: String, source: String = TAPJOY) = object : OfferwallPreloadListener {
        override fun onLoadStart() {}
        override fun onLoadSuccess() {}
        override fun onLoadFailed(code: Int, message: String?) {}
        override fun onContentUnready(code: String?, message: String?) {}

        override fun onShown(source: String?) {
            // With a null activity nothing is remembered, so neither onResume nor onClosed tells
            // the host that the wall closed.
            openActivity = activity?.let { WeakReference(it) }
            openAdStyle = adStyle
        }

        override fun onClosed() {
            openAdStyle = null
            openActivity = null
            if (activity != null && AdManager.isInitialized()) AdManager.getConfig().onOfferwallClosed(activity, adStyle)
        }

        // The failure is shown as a toast and also reported as a promotion error, each tagged with
        // the source.
        override fun onShowFailed(code: Int, message: String?) {
            if (AdManager.isInitialized()) {
                AdManager.getConfig().showOfwToast(source, code, message)
                AdManager.getConfig().ofwPromotionErr(source, code, message)
            }
        }
    }
}
