/*
 * Device queries: whether this is the app's main process, and the free space on the data
 * partition.
 */
package io.privonor.core.net

import android.app.Application
import android.os.Build
import android.os.Environment
import android.os.StatFs

/** Whether this is the app's main process (true while the process name is unknown). */
fun isMainProcess(): Boolean {
    val context = ServiceLocator.appContext ?: return true
    // Before Android P the name is never read, so on those versions the function always returns
    // true.
    val processName = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) Application.getProcessName() else null
    return processName == null || processName == context.packageName
}

object DiskUsage {
    /** Free bytes of the data partition, or null when they cannot be read. */
    @JvmStatic
    fun availableBytes(): Long? = try {
        StatFs(Environment.getDataDirectory().path).availableBytes
    } catch (e: Exception) {
        null
    }
}
