/*
 * Keeps track of the activity in the foreground and pauses or resumes the SDK session as
 * activities come and go. registerLifecycleCallbacks attaches one SessionLifecycleCallbacks to the
 * Application. After that, onActivityStarted and onActivityResumed record the activity through
 * setTopActivity, and the resume and pause callbacks hand SessionManager work to a background
 * thread. Throwables in these callbacks are caught and dropped, so they do not propagate into the
 * host app's lifecycle dispatch.
 */
package ads.bidding;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import io.bidmachine.SessionManager;
import io.bidmachine.core.Logger;
import io.bidmachine.core.Utils;
import io.bidmachine.util.TopActivityHolder;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class ActivityTracker {

    /**
     * Set on the first registration attempt and never reset, so it stays true even if the context
     * was not an Application or registering threw.
     */
    public static final AtomicBoolean initialized = new AtomicBoolean(false);

    public static Activity getTopActivity() {
        return TopActivityHolder.a.a();
    }

    public static void setTopActivity(Activity topActivity) {
        TopActivityHolder.a.b(topActivity);
    }

    // Registers the lifecycle callbacks only once.
    public static void registerLifecycleCallbacks(Context context) {
        // compareAndSet lets exactly one caller through even when several threads race; the rest
        // return at once.
        if (!initialized.compareAndSet(false, true)) {
            return;
        }
        try {
            // The application context is used because only an Application can register activity
            // lifecycle callbacks; any other Context type is skipped silently.
            Context appContext = context.getApplicationContext();
            if (appContext instanceof Application) {
                ((Application) appContext)
                        .registerActivityLifecycleCallbacks(new SessionLifecycleCallbacks());
            }
        } catch (Throwable error) {
            Logger.w(error);
        }
    }

    public static class SessionLifecycleCallbacks
            implements Application.ActivityLifecycleCallbacks {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
            try {
                setTopActivity(activity);
            } catch (Throwable ignored) {
            }
        }

        @Override
        public void onActivityResumed(Activity activity) {
            try {
                setTopActivity(activity);
                // The activity is recorded first, then SessionManager.resume is handed to a
                // background thread instead of running on the lifecycle thread.
                Utils.onBackgroundThread(SessionLifecycleCallbacks::resumeSession);
            } catch (Throwable ignored) {
            }
        }

        @Override
        public void onActivityPaused(Activity activity) {
            try {
                Utils.onBackgroundThread(SessionLifecycleCallbacks::pauseSession);
            } catch (Throwable ignored) {
            }
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }

        /**
         * Runs on the background thread; any failure from SessionManager is swallowed, as in
         * pauseSession.
         */
        public static void resumeSession() {
            try {
                SessionManager.get().resume();
            } catch (Throwable ignored) {
            }
        }

        public static void pauseSession() {
            try {
                SessionManager.get().pause();
            } catch (Throwable ignored) {
            }
        }
    }
}
