/*
 * One switch turns a stored download state code into the list's status number; any code it does
 * not name, including unknown ones, falls into the waiting status 21.
 */
package com.cynonor.goodreels.utils;

/**
 * Maps a download's state (ExoPlayer's Download.STATE_* codes, kept in the video table) to the
 * status the download list shows: 19 paused, 20 downloading, 21 waiting, 22 failed,
 * 23 completed.
 */
public class TaskUtils {

    public static int getTaskDownloadState(int state) {
        switch (state) {
            case 1: // stopped
                return 19;
            case 2: // downloading
                return 20;
            case 3: // completed
                return 23;
            case 4: // failed
                return 22;
            default: // queued (0), restarting (7) or not started yet
                return 21;
        }
    }
}
