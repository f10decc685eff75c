/*
 * Posts a local notification built from a NoticationBean that opens the splash screen when tapped.
 * pushMag wraps the bean in an Intent to SplashActivity and passes it to showNotify. showNotify
 * picks a channel, builds the notification, attaches a PendingIntent and posts it, reporting each
 * step to the analytics push helper. On Android O and later, the bean's high-priority flag selects
 * the "update" channel, which is created here on first use, or else the "subscribe" channel, which
 * is only looked up. If the chosen channel exists but has been switched off, nothing is posted.
 */
package com.cynonor.goodreels.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.AudioAttributes;
import android.media.RingtoneManager;
import android.os.Build;
import android.os.Bundle;

import androidx.core.app.NotificationCompat;

import com.cynonor.goodreels.R;
import com.cynonor.goodreels.config.Global;
import com.cynonor.goodreels.model.NoticationBean;
import com.cynonor.goodreels.push.BadgeUtils;
import com.cynonor.goodreels.ui.splash.SplashActivity;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.util.Random;

import app.notification.NotificationChannelFactory;

public class PushUtil {

    @SuppressLint("WrongConstant")
    private static void ensureHighPriorityChannel(NotificationManager notificationManager) {
        // Notification channels exist only from API 26 (O); below that, showNotify sets priority
        // on the builder instead.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O || notificationManager == null) {
            return;
        }
        String channelId = "update";
        // Returns early once the channel exists, so the importance, sound and lockscreen settings
        // below apply only when the channel is first created.
        if (notificationManager.getNotificationChannel(channelId) != null) {
            return;
        }
        NotificationChannel channel = NotificationChannelFactory.createChannel(
                channelId,
                "update",
                NotificationManager.IMPORTANCE_MAX);
        channel.setShowBadge(true);
        channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
        channel.enableVibration(true);
        channel.enableLights(true);
        channel.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION),
                new AudioAttributes.Builder()
                        .setUsage(AudioAttributes.USAGE_NOTIFICATION_RINGTONE)
                        .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                        .build());
        notificationManager.createNotificationChannel(channel);
    }


    /**
     * 直接根据Bean对象拼接并启动
     *
     * @param mContext
     * @param noticationBean
     */
    public static void pushMag(Activity mContext, NoticationBean noticationBean) {
        // Neither a destroyed activity nor a missing bean posts anything.
        if (CheckUtils.activityIsDestroy(mContext)) {
            return;
        }
        if (noticationBean == null) {
            return;
        }

        // The bean rides as a Serializable under "notification" inside a Bundle stored under the
        // "FCM" extra, so the receiver must unpack both levels.
        Intent intent = new Intent(mContext, SplashActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("notification", noticationBean);
        intent.putExtra("FCM", bundle);

        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);

        // The application context, not the activity, builds and posts the notification, and the
        // bean's title becomes the content title.
        showNotify(Global.getApplication(), noticationBean, noticationBean.getNotiTitle(), intent);
    }

    public static void showNotify(Context context, NoticationBean data, String title, Intent intent) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationCompat.Builder cbuilder = null;
        boolean isHighPriorityChannel = data.isHighPriorityChannel();

        // Stays empty below API 26, where the builder is made without a channel.
        String channelId = "";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && notificationManager != null) {
            if (isHighPriorityChannel) {
                channelId = "update";
            } else {
                channelId = "subscribe";
            }
            if (isHighPriorityChannel) {
                ensureHighPriorityChannel(notificationManager);
            }
            NotificationChannel notificationChannel = notificationManager.getNotificationChannel(channelId);
            // A channel that does not exist still gets a builder, because getNotificationChannel
            // returns null; only an existing channel at IMPORTANCE_NONE leaves cbuilder null and
            // skips posting.
            if (notificationChannel != null && notificationChannel.getImportance() == NotificationManager.IMPORTANCE_NONE) {
                // 渠道已被关闭，不发送通知
            } else {
                cbuilder = new NotificationCompat.Builder(context, channelId);
            }
        } else {
            // The pre-O builder starts at PRIORITY_HIGH, and high-priority beans are raised to
            // PRIORITY_MAX just below.
            cbuilder = new NotificationCompat.Builder(context).setPriority(Notification.PRIORITY_HIGH);
        }
        if (isHighPriorityChannel && cbuilder != null) {
            cbuilder.setPriority(Notification.PRIORITY_MAX);
            cbuilder.setVisibility(Notification.VISIBILITY_PUBLIC);
        }
        if (cbuilder != null && notificationManager != null) {
            Notification notification;

            // Each posted notification sets the badge to 1 rather than incrementing a count.
            BadgeUtils.setBadgeCount(context, 1);

            // The request code adds a random offset of up to 99,999 to the current time truncated
            // to int. Each PendingIntent therefore gets its own code, so FLAG_UPDATE_CURRENT does
            // not overwrite the extras of an earlier notification that is still showing.
            int broadcastId = 0;
            try {
                broadcastId = (int) System.currentTimeMillis();
                broadcastId += new Random().nextInt(100000);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The analytics hooks receive the same context, code, intent and flags as the real
            // getActivity call, so they describe the same PendingIntent.
            PushAutoTrackHelper.hookIntentGetActivity(context, broadcastId, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            PendingIntent i = PendingIntent.getActivity(context, broadcastId, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

            PushAutoTrackHelper.hookPendingIntentGetActivity(i, context, broadcastId, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            {
                cbuilder.setContentTitle(title)
                        .setContentText(data.getContent())
                        .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                        .setSmallIcon(R.drawable.ic_notify)
                        .setTicker(data.getContent())
                        .setWhen(System.currentTimeMillis())
                        .setAutoCancel(true)
                        .setContentIntent(i)
                        .setGroupSummary(false)
                        .setGroup("Group");

                notification = cbuilder.build();
            }
            // A random id in 0..99,999 lets notifications stack; if an id repeats, the newer
            // notification replaces the older one.
            int notifyId = new Random().nextInt(100000);

            notificationManager.notify(notifyId, notification);
            PushAutoTrackHelper.onNotify(notificationManager, notifyId, notification);
        }
    }
}
