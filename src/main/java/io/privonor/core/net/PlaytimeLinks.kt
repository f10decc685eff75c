package io.privonor.core.net

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.cynonor.goodreels.config.Global
import io.privonor.sdk.Playtime
import io.privonor.sdk.PlaytimeOptions

/**
 * Opens the Playtime pages (catalog, app details, chatbot) served under the app's backend host.
 */
object PlaytimeLinks {

    /** Returns null when the page was opened, else the reason it was not. */
    fun open(
        context: Context,
        path: String,
        source: Source,
        options: PlaytimeOptions? = null,
        query: Map<String, String?> = emptyMap()
    ): Exception? {
        val user = options ?: Playtime.currentOptions
        val builder = Uri.parse(Global.getBaseHost().trimEnd('/') + "/" + path).buildUpon()
            .appendQueryParameter("source", SourceInfo(source).value)
        user?.userId?.let { builder.appendQueryParameter("userId", it) }
        user?.sdkHash?.let { builder.appendQueryParameter("sdkHash", it) }
        query.forEach { (key, value) -> if (value != null) builder.appendQueryParameter(key, value) }
        return startView(context, builder.build())
    }

    fun startView(context: Context, uri: Uri): Exception? {
        val intent = Intent(Intent.ACTION_VIEW, uri)
        if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        return try {
            context.startActivity(intent)
            null
        } catch (e: ActivityNotFoundException) {
            e
        }
    }
}
