/*
 * Shows reward notifications on a high-importance default channel. The title comes from a
 * per-language template in the config string store, with placeholders filled from the reward, or
 * falls back to a localized string resource. An optional circular large icon is added, and the
 * notification auto-dismisses after 5 seconds. showRewardNotificationSafely picks a toast instead
 * when notifications are disabled and logs any failure.
 */
package io.privonor.core.net

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import io.privonor.sdk.R
import io.privonor.sdk.internal.SdkUtils
import java.util.Locale

object RewardNotificationHelper {

    private const val TAG = "NotificationHelper"
    private const val PLAYTIME_DEFAULT_CHANNEL = "playtime_default"

    @Suppress("CognitiveComplexMethod")
    @JvmStatic
    fun showRewardNotification(context: Context, viewRewardNotification: RewardNotification) {
        // On API 26+ a notification posted to a channel that does not exist is not shown, so the
        // channel is ensured on every call.
        createDefaultChannel(context)
        val builder = NotificationCompat.Builder(context, PLAYTIME_DEFAULT_CHANNEL)
        builder.setContentText(viewRewardNotification.message)
        builder.setTicker(viewRewardNotification.message)

        val title: String
        // Both branches build the same fallback and placeholders; they differ only in the config
        // key suffix.
        if (viewRewardNotification.rewardType == RewardType.TIME_BASED) {
            val defaultTitle = context.resources.getString(
                R.string.fg_notification_2_title_value_currency,
                viewRewardNotification.amount,
                viewRewardNotification.currency
            )
            // With a German default locale, for example, the key is
            // "de_playtime_reward_notification"; unsupported languages use the "en_" key.
            val template = PlaytimeConfig.stringStore.value.get(
                "${Locale.getDefault().language.toSupportedLocale()}_playtime_reward_notification",
                ""
            ).orEmpty()
            // The regex matches each brace pair without nested braces, such as "{currency}", and
            // lets PlaceholderReplacer produce the replacement from the three named values.
            title = if (template.isEmpty()) defaultTitle else template.replace(
                "\\{([^{}]*)\\}".toRegex(),
                PlaceholderReplacer(
                    mapOf(
                        "reward_amount" to viewRewardNotification.amount,
                        "currency" to viewRewardNotification.currency,
                        "app_name" to viewRewardNotification.appName,
                    ),
                ),
            )
        } else {
            val defaultTitle = context.resources.getString(
                R.string.fg_notification_2_title_value_currency,
                viewRewardNotification.amount,
                viewRewardNotification.currency
            )
            val template = PlaytimeConfig.stringStore.value.get(
                "${Locale.getDefault().language.toSupportedLocale()}_advance_reward_notification",
                ""
            ).orEmpty()
            title = if (template.isEmpty()) defaultTitle else template.replace(
                "\\{([^{}]*)\\}".toRegex(),
                PlaceholderReplacer(
                    mapOf(
                        "reward_amount" to viewRewardNotification.amount,
                        "currency" to viewRewardNotification.currency,
                        "app_name" to viewRewardNotification.appName,
                    ),
                ),
            )
        }

        builder.setContentTitle(title)
        builder.setSmallIcon(R.drawable.privonor_sdk_ic_games)
        // The large icon is skipped when no bitmap loads for the reward id.
        BitmapLoader.load(context, viewRewardNotification.id)?.let { image ->
            val imageProfile =
                RoundedBitmapDrawableFactory.create(context.resources, image).apply { isCircular = true }
            builder.setLargeIcon(BitmapLoader.toBitmap(imageProfile))
        }
        builder.setPriority(NotificationCompat.PRIORITY_MAX)
        // 5,000 ms, after which the system removes the notification.
        builder.setTimeoutAfter(5 * 1000L)
        builder.setOngoing(false)
        // dismiss the notification once the user taps it
        builder.setAutoCancel(true)

        // The notification is keyed by the id string as tag plus its hash shifted by 84,751; Int
        // addition wraps on overflow. A later reward with the same id replaces the earlier
        // notification.
        val notificationId = viewRewardNotification.id.hashCode()
        val nm = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val tag = viewRewardNotification.id
        val id = notificationId + 84_751
        val notification = builder.build()
        nm.notify(tag, id, notification)
        // Reports the same tag, id and notification to the analytics push tracker after posting.
        PushAutoTrackHelper.onNotify(nm, tag, id, notification)
    }

    @JvmStatic
    fun showRewardNotificationSafely(context: Context, viewRewardNotification: RewardNotification) {
        try {
            // If notifications are disabled, a toast is shown instead; exceptions from either path
            // are logged, not rethrown.
            if (SdkUtils.isNotificationEnabled(context)) {
                showRewardNotification(context, viewRewardNotification)
            } else {
                RewardToast.show(context, viewRewardNotification)
            }
        } catch (e: Exception) {
            SdkLogger.log("w", TAG, "Exception while displaying reward toast", e)
        }
    }

    @JvmStatic
    fun createDefaultChannel(context: Context) {
        // Notification channels exist only from API 26. Recreating an existing id does not change
        // its importance, so repeated calls are harmless.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val name = context.getString(R.string.privonor_sdk_channel_default_name)
            val description = context.getString(R.string.privonor_sdk_channel_default_description)
            val importance = NotificationManager.IMPORTANCE_HIGH
            val channel = NotificationChannel(
                PLAYTIME_DEFAULT_CHANNEL,
                name,
                importance
            ).apply {
                this.description = description
            }
            val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(channel)
        }
   }

    // Falls back to English for languages without a localized template.
    private fun String?.toSupportedLocale(): String {
        // A null language also falls back to "en". "in" is the code Java's Locale uses for
        // Indonesian.
        val language = this ?: return "en"
        return when (language) {
            "de", "en", "es", "fr", "in", "it", "ja", "ko", "pl", "pt", "tr" -> language
            else -> "en"
        }
    }
}
