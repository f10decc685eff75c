/*
 * Sends one analytics event at once: the shared common parameters get tag 103, a timestamp in
 * seconds, the event name and its map, then go as JSON to ImmediateMessages.
 */
package com.cynonor.goodreels.analytics

import android.text.TextUtils
import com.cynonor.goodreels.log.GnLog
import com.cynonor.goodreels.utils.JsonUtils
import com.cynonor.goodreels.utils.LogUtils
import java.util.HashMap

object ImmediateLog {
    fun logEvent(event: String?, map: HashMap<String, Any?>?, listener: ImmediateMessages.NetworkListener) {

        // A blank event or a null or empty map returns early, and the listener is never called.
        if (TextUtils.isEmpty(event) || map == null || map.isEmpty()) {
            return;
        }

        LogUtils.e("ImmediateLog event:$event map:$map")

        val params = GnLog.getCommonParams()!!
        params["tag"] = 103
        params["ltime"] = System.currentTimeMillis() / 1000L
        params["event"] = event
        params["map"] = map

        ImmediateMessages.sendLog(JsonUtils.toString(params), listener)

    }
}
