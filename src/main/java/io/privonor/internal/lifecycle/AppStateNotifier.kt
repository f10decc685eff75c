package io.privonor.internal.lifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Tells its listeners when the app comes to the foreground (first started activity) and goes to
 * the background (last activity stopped).
 */
class AppStateNotifier {
    private val listeners = CopyOnWriteArrayList<(AppState) -> Unit>()
    private var started = 0
    private var attached = false

    fun onStateChange(listener: (AppState) -> Unit) {
        listeners.add(listener)
    }

    @Synchronized
    fun attach(application: Application) {
        if (attached) return
        attached = true
        application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityStarted(activity: Activity) {
                if (started++ == 0) notify(AppState.FOREGROUND)
            }

            override fun onActivityStopped(activity: Activity) {
                if (started > 0 && --started == 0) notify(AppState.BACKGROUND)
            }

            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
            override fun onActivityResumed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        })
    }

    private fun notify(state: AppState) {
        listeners.forEach { it(state) }
    }
}
