/*
 * Wraps the JobInfo.TriggerContentUri constructor, passing the Uri and flags in the same order.
 */
package app.job;

import android.app.job.JobInfo;
import android.net.Uri;

/**
 * Holder for JobInfo trigger helpers.
 */
public final class TriggerContentUris {
    public static JobInfo.TriggerContentUri triggerContentUri(Uri uri, int flags) {
        return new JobInfo.TriggerContentUri(uri, flags);
    }
}
