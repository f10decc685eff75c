/*
 * Bundles an activity with its AgentAdUnit, location, placement, optional custom data and tracking
 * map, book id and ulType; the WeakReference lets the activity be garbage-collected while this
 * object lives.
 */
package com.lib.admanager.model

import android.app.Activity
import java.io.Serializable
import java.lang.ref.WeakReference
import java.util.HashMap

data class CachedOperationalAdRequest(
    val activityReference: WeakReference<Activity>,
    val agentAdUnit: AgentAdUnit,
    val location: String,
    val placement: String,
    val customData: String?,
    val tracksMap: HashMap<String, Any>?,
    val bookId: String,
    val ulType: Int
) : Serializable
