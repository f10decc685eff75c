package io.privonor.core.net

import android.content.Context
import android.widget.Toast

/** Shows a reward as a toast (used when notifications are disabled). */
object RewardToast {
    @JvmStatic
    fun show(context: Context, notification: RewardNotification) {
        executors.ui { Toast.makeText(context, notification.message, Toast.LENGTH_LONG).show() }
    }
}
