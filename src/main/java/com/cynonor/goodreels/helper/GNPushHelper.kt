/*
 * Handles strategy pushes. showStrategyNotification first warms Glide's cache with the push's
 * thumbnail, guide picture and banner, then passes the bean to GrService, which holds it.
 * showFullScreenNotification opens FullScreenNotificationActivity with the bean. showNotification
 * hands it to PushHelper for a plain system notification. Every method uses the application
 * context from Global.
 */
package com.cynonor.goodreels.helper

import android.content.Intent
import android.os.Bundle
import com.bumptech.glide.Glide
import com.cynonor.goodreels.config.Global
import com.cynonor.goodreels.model.NoticationBean
import com.cynonor.goodreels.push.FullScreenNotificationActivity
import com.cynonor.goodreels.push.GrService

/**
 * Strategy pushes: the full-screen notice page, the pending push the foreground service keeps
 * until the user is present, and the plain notification they fall back to.
 */
object GNPushHelper {

    /** Hands the push to GrService, which keeps it and shows it when the user is present. */
    fun saveNotification(bean: NoticationBean) {
        GrService.updateNotification(Global.getApplication(), bean)
    }

    /** Loads the push's pictures into the image cache before it is shown. */
    fun prepareNotification(bean: NoticationBean) {
        val context = Global.getApplication()
        for (url in listOf(bean.thumbnail, bean.guidePic, bean.banner)) {
            // Null or empty URLs are skipped. preload only fills the cache and draws nothing.
            if (!url.isNullOrEmpty()) {
                Glide.with(context).load(url).preload()
            }
        }
    }

    fun showNotification(bean: NoticationBean) {
        PushHelper.showNotification(bean)
    }

    /** Opens the full-screen notice page with the bean under "FCM"/"notification". */
    fun showFullScreenNotification(bean: NoticationBean) {
        val context = Global.getApplication()
        val intent = Intent(context, FullScreenNotificationActivity::class.java)
        val bundle = Bundle()
        bundle.putSerializable("notification", bean)
        intent.putExtra("FCM", bundle)
        // NEW_TASK is required because the activity is started from the application context, not
        // from an activity. CLEAR_TOP clears any activities above an existing instance in that
        // task.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
        context.startActivity(intent)
    }

    /** A received strategy push is prepared and kept for the full-screen page. */
    fun showStrategyNotification(bean: NoticationBean) {
        // Preloading is started before the bean is handed over, so its pictures may already be
        // cached by the time it is shown.
        prepareNotification(bean)
        saveNotification(bean)
    }
}
