/*
 * Bundles an Activity, an ad config, a location, an optional tracking map and a book id; the
 * Activity is held weakly so it can still be collected.
 */
package com.lib.admanager.model

import android.app.Activity
import java.io.Serializable
import java.lang.ref.WeakReference

data class RewardOperationalScene(
    val activity: WeakReference<Activity>,
    val config: AdIdNewConfVo,
    val location: String,
    val tracksMap: HashMap<String, Any>?,
    val bookId: String
) : Serializable
