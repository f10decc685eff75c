/*
 * Stateless device checks that answer false instead of throwing when a service or package is
 * unavailable.
 */
package io.privonor.sdk.internal

import android.app.AppOpsManager
import android.content.Context
import android.os.Process
import androidx.core.app.NotificationManagerCompat

object SdkUtils {
    /** Whether the app may read usage stats (usage-access permission). */
    @JvmStatic
    fun isPermissionGranted(context: Context): Boolean {
        // A missing AppOpsManager gives false; below, MODE_DEFAULT and MODE_IGNORED also count as
        // not granted.
        val appOps = context.getSystemService(Context.APP_OPS_SERVICE) as? AppOpsManager ?: return false
        @Suppress("DEPRECATION")
        val mode = appOps.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), context.packageName)
        return mode == AppOpsManager.MODE_ALLOWED
    }

    @JvmStatic
    fun isNotificationEnabled(context: Context): Boolean =
        NotificationManagerCompat.from(context).areNotificationsEnabled()

    @JvmStatic
    fun isInstalled(context: Context, packageName: String?): Boolean {
        packageName ?: return false
        // getPackageInfo throws NameNotFoundException for an absent package; any exception maps to
        // false, as does a null name.
        return try {
            context.packageManager.getPackageInfo(packageName, 0)
            true
        } catch (e: Exception) {
            false
        }
    }
}
