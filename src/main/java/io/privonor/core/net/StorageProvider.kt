/*
 * Lazily creates the shared LocalStorage, checking LocalStorage.instance again inside a lock on
 * this provider before constructing it.
 */
package io.privonor.core.net

import android.content.Context

internal class StorageProvider {
    fun getStorage(context: Context): LocalStorage {
        return LocalStorage.instance ?: synchronized(this) {
            LocalStorage.instance ?: LocalStorage(context).also { LocalStorage.instance = it }
        }
    }
}
