/*
 * Turns a NoticationBean into a system notification through PushUtil. The tap intent carries the
 * bean in a Bundle under "FCM", key "notification", to SplashActivity. handleNotification is the
 * null-tolerant entry point, and reportPushEvent logs a "push" event with the message id and
 * analytics label.
 */
package com.cynonor.goodreels.helper

import android.content.Intent
import android.os.Bundle
import com.cynonor.goodreels.config.Global
import com.cynonor.goodreels.log.GnLog
import com.cynonor.goodreels.model.NoticationBean
import com.cynonor.goodreels.ui.splash.SplashActivity
import com.cynonor.goodreels.utils.PushUtil

/**
 * Plain pushes: posts them as system notifications that open the splash screen with the push
 * attached, and reports what the user did with them.
 */
object PushHelper {

    /** Posts the push; a tap opens SplashActivity with the bean under "FCM"/"notification". */
    fun showNotification(bean: NoticationBean) {
        val context = Global.getApplication()
        val intent = Intent(context, SplashActivity::class.java)
        val bundle = Bundle()
        bundle.putSerializable("notification", bean)
        intent.putExtra("FCM", bundle)
        // NEW_TASK is needed because the intent is started from the application context. CLEAR_TOP
        // clears activities above an existing SplashActivity in that task.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
        PushUtil.showNotify(context, bean, bean.notiTitle, intent)
    }

    /** A notice fetched from the server is shown like a received push. */
    fun handleNotification(bean: NoticationBean?) {
        if (bean != null) {
            showNotification(bean)
        }
    }

    /** type: "1" received, "2" clicked. */
    fun reportPushEvent(type: String, bean: NoticationBean?) {
        val map = HashMap<String, Any>()
        map["type"] = type
        // A null bean or a missing field is logged as an empty string, so the event always carries
        // both keys.
        map["messageId"] = bean?.messageId ?: ""
        map["analyticsLabel"] = bean?.analyticsLabel ?: ""
        GnLog.getInstance().logEvent("push", map)
    }
}
