/*
 * ExoPlayer's DownloadService runs the download queue. This subclass supplies the shared manager,
 * no scheduler, and a notification whose bar counts finished downloads among the current ones.
 */
package com.cynonor.goodreels.player;

import android.app.Notification;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import com.cynonor.goodreels.R;
import com.google.android.exoplayer2.offline.Download;
import com.google.android.exoplayer2.offline.DownloadManager;
import com.google.android.exoplayer2.offline.DownloadService;
import com.google.android.exoplayer2.scheduler.Scheduler;

import java.util.List;

/**
 * Runs the episode downloads of the app's DownloadManager (NRDownloadHelper's) in the background,
 * with a progress notification while they run.
 */
public class VideoDownloadService extends DownloadService {
    private static final int NOTIFICATION_ID = 1009;
    private static final String CHANNEL_ID = "video_download";

    public VideoDownloadService() {
        // The channel name comes from str_download, and 0 gives the channel no description
        // resource. The default interval makes the base class refresh the notification while
        // downloads run.
        super(NOTIFICATION_ID, DEFAULT_FOREGROUND_NOTIFICATION_UPDATE_INTERVAL, CHANNEL_ID,
                R.string.str_download, 0);
    }

    @NonNull
    @Override
    protected DownloadManager getDownloadManager() {
        return NRDownloadHelper.INSTANCE.getDownloadManager();
    }

    @Nullable
    @Override
    protected Scheduler getScheduler() {
        // With no Scheduler, the system does not restart the service through a scheduler once
        // download requirements become met.
        return null;
    }

    @NonNull
    @Override
    protected Notification getForegroundNotification(@NonNull List<Download> downloads, int notMetRequirements) {
        // Progress is completed downloads over all listed ones: 4 downloads with 1 completed show
        // the bar at 1 of 4. An empty list gives 0 of 0.
        int done = 0;
        for (Download download : downloads) {
            if (download.state == Download.STATE_COMPLETED) {
                done++;
            }
        }
        return new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(android.R.drawable.stat_sys_download)
                .setContentTitle(getString(R.string.str_download))
                .setProgress(downloads.size(), done, false)
                .setOngoing(true)
                .build();
    }
}
