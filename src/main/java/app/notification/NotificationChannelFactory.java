/*
 * Creates a NotificationChannel from an id, a display name and an importance level, passed
 * straight to the platform constructor.
 */
package app.notification;

import android.app.NotificationChannel;

public final class NotificationChannelFactory {

    public static NotificationChannel createChannel(String channelId, CharSequence name, int importance) {
        return new NotificationChannel(channelId, name, importance);
    }
}
