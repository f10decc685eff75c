/*
 * Keeps a map of listeners and, while a frame loop runs, posts each listener's onTrigger to the
 * main thread once per display frame. scheduleFlush sets flushPending and queues FlushTask, which
 * posts a snapshot of all pending tasks to the main Handler and re-arms a Choreographer callback
 * whose FrameTick runs FlushTask again. The loop repeats every frame until flushPending is
 * cleared. Adding, removing and registering are queued on TaskExecutor. register installs one
 * lifecycle listener: coming to the foreground restarts the loop, and going to the background
 * clears flushPending, which ends the loop at the next tick.
 */
package com.ironsource.adqualitysdk.sdk.tracking;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.Choreographer;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public final class FrameScheduler {
    /**
     * Created lazily by the synchronized getInstance.
     */
    private static FrameScheduler instance;
    /**
     * Keyed by listener, so adding the same listener twice replaces its task instead of posting it
     * twice per frame.
     */
    private HashMap<TaskListener, Task> pendingTasks = new HashMap<>();
    private Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * True while a frame loop runs; it stops scheduleFlush from starting a second loop, and once
     * it is false the next FlushTask stops re-posting.
     */
    private boolean flushPending;
    private LifecycleAdapter lifecycleCallbacks;
    /**
     * Reused across frames and set to null when the loop stops, so a later loop builds a new one.
     */
    private Choreographer.FrameCallback frameCallback;

    private static final class ResetFlagTask extends Task {
        private FrameScheduler scheduler;

        private ResetFlagTask(FrameScheduler scheduler) {
            this.scheduler = scheduler;
        }

        @Override
        public void perform() {
            // Clearing the flag does not cancel the callback already posted; the loop ends when
            // that callback's FlushTask next runs and sees false.
            scheduler.flushPending = false;
        }
    }

    private static final class AddTask extends Task {
        private FrameScheduler scheduler;
        private final TaskListener listener;

        private AddTask(FrameScheduler scheduler, TaskListener listener) {
            this.scheduler = scheduler;
            this.listener = listener;
        }

        @Override
        public void perform() {
            // Wraps the listener in the task that FlushTask posts to the main thread on every
            // frame.
            scheduler.pendingTasks.put(listener, new Task() {
                @Override
                public void perform() {
                    listener.onTrigger();
                }
            });
            // Starts the loop if it is idle; if it is already running, the new entry is picked up
            // by the next frame's snapshot.
            scheduleFlush(scheduler);
        }
    }

    private static final class RemoveTask extends Task {
        private FrameScheduler scheduler;
        private TaskListener listener;

        private RemoveTask(FrameScheduler scheduler, TaskListener listener) {
            this.scheduler = scheduler;
            this.listener = listener;
        }

        @Override
        public void perform() {
            // Removal only affects later snapshots, so tasks already posted for the current frame
            // still run.
            scheduler.pendingTasks.remove(listener);
        }
    }

    private final static class RegisterLifecycleTask extends Task {
        private final FrameScheduler scheduler;

        private RegisterLifecycleTask(FrameScheduler scheduler) {
            this.scheduler = scheduler;
        }

        @Override
        public void perform() {
            // The null check means repeated register calls install just one lifecycle listener.
            if (scheduler.lifecycleCallbacks == null) {
                scheduler.lifecycleCallbacks = new ActivityCallbacks(this);
                // The listener is added to the activity tracker on the main looper, and the
                // follow-up scheduling moves back onto TaskExecutor.
                scheduler.mainHandler.post(new RegisterTask(this));
            }
        }

        private final static class RegisterTask extends Task {
            private final RegisterLifecycleTask registerTask;

            private RegisterTask(RegisterLifecycleTask registerTask) {
                this.registerTask = registerTask;
            }

            @Override
            public void perform() {
                ActivityTracker2.getInstance().addListener(registerTask.scheduler.lifecycleCallbacks);
                // Tries to start the loop once registration is done, covering listeners that were
                // added before register ran.
                TaskExecutor.execute(new ScheduleTask(this));
            }

            private final static class ScheduleTask extends Task {
                private final RegisterTask task;

                private ScheduleTask(RegisterTask task) {
                    this.task = task;
                }

                @Override
                public void perform() {
                    scheduleFlush(task.registerTask.scheduler);
                }
            }
        }

        private final static class ActivityCallbacks extends LifecycleAdapter {
            private final RegisterLifecycleTask registerTask;

            private ActivityCallbacks(RegisterLifecycleTask registerTask) {
                this.registerTask = registerTask;
            }

            @Override
            public void onForeground(Activity activity) {
                // Coming back to the foreground restarts the loop; scheduleFlush does nothing if
                // the loop is already running or no listeners are pending.
                TaskExecutor.execute(new ScheduleFlushTask(this));
            }

            @Override
            public void onBackground(Activity activity) {
                TaskExecutor.execute(new ResumeTask(this));
            }

            private final static class ScheduleFlushTask extends Task {
                private ActivityCallbacks callbacks;

                private ScheduleFlushTask(ActivityCallbacks callbacks) {
                    this.callbacks = callbacks;
                }

                @Override
                public void perform() {
                    scheduleFlush(callbacks.registerTask.scheduler);
                }
            }

            private final static class ResumeTask extends Task {
                private ActivityCallbacks callbacks;

                private ResumeTask(ActivityCallbacks callbacks) {
                    this.callbacks = callbacks;
                }

                @Override
                public void perform() {
                    FrameScheduler scheduler = callbacks.registerTask.scheduler;
                    // Going to the background stops the loop by clearing flushPending through one
                    // more TaskExecutor hop.
                    TaskExecutor.execute(new ResetFlagTask(scheduler));
                }
            }
        }
    }

    private static final class FlushTask extends Task {
        private FrameScheduler scheduler;

        private FlushTask(FrameScheduler scheduler) {
            this.scheduler = scheduler;
        }

        @Override
        public void perform() {
            if (scheduler.flushPending) {
                // Iterates a copy, so entries added or removed while tasks are being posted do not
                // disturb the loop.
                Map<TaskListener, Task> clonedTasks = new HashMap<>(scheduler.pendingTasks);
                Iterator iterator = clonedTasks.keySet().iterator();

                while (iterator.hasNext()) {
                    TaskListener listener = (TaskListener) iterator.next();
                    // Every pending task is posted on every frame, so onTrigger keeps firing for
                    // as long as its listener stays in the map.
                    scheduler.mainHandler.post(clonedTasks.get(listener));
                }

                if (scheduler.frameCallback == null) {
                    scheduler.frameCallback = new FrameTick(this);
                }

                // Choreographer fires a posted callback only once, so each tick must post again to
                // keep the loop going.
                Choreographer.getInstance().postFrameCallback(scheduler.frameCallback);
            } else {
                // The loop ends here, and the next scheduleFlush that finds listeners sets the
                // flag and queues a new FlushTask.
                scheduler.frameCallback = null;
            }
        }

        private static final class FrameTick implements Choreographer.FrameCallback {
            // Control-flow counters; their parity decides the branch taken in doFrame.
            public static int branchSeed;
            public static int branchState = 1;
            public static char[] table = {};
            /**
             * The FlushTask that is run again on each frame.
             */
            private Task message;

            private FrameTick(Task message) {
                this.message = message;
            }

            // Rebuilds an obfuscated string from a slice of the character table.
            public static String decode(boolean reverse, int[] params, String flags) {
                try {
                    byte[] flagBytes = flags != null ? flags.getBytes("") : null;
                    synchronized (DecodeState.lock) {
                        int offset = params[0];
                        int length = params[1];
                        int shift = params[2];
                        int rotation = params[3];
                        char[] chars = new char[length];
                        System.arraycopy(table, offset, chars, 0, length);
                        if (flagBytes != null) {
                            char[] mixed = new char[length];
                            char previous = 0;
                            for (DecodeState.index = 0; DecodeState.index < length; DecodeState.index++) {
                                int pos = DecodeState.index;
                                if (flagBytes[pos] == 1) {
                                    mixed[pos] = (char) ((chars[pos] << 1) + 1 - previous);
                                } else {
                                    mixed[pos] = (char) ((chars[pos] << 1) - previous);
                                }
                                previous = mixed[pos];
                            }
                            chars = mixed;
                        }
                        if (rotation > 0) {
                            char[] copy = new char[length];
                            System.arraycopy(chars, 0, copy, 0, length);
                            System.arraycopy(copy, 0, chars, length - rotation, rotation);
                            System.arraycopy(copy, rotation, chars, 0, length - rotation);
                        }
                        if (reverse) {
                            char[] reversed = new char[length];
                            for (DecodeState.index = 0; DecodeState.index < length; DecodeState.index++) {
                                int pos = DecodeState.index;
                                reversed[pos] = chars[length - pos - 1];
                            }
                            chars = reversed;
                        }
                        if (shift > 0) {
                            for (DecodeState.index = 0; DecodeState.index < length; DecodeState.index++) {
                                int pos = DecodeState.index;
                                chars[pos] -= params[2];
                            }
                        }
                        return new String(chars);
                    }
                } catch (Throwable thrown) {
                    throw rethrow(thrown);
                }
            }

            @Override
            public void doFrame(long frameTimeNanos) {
                // The parity of branchSeed plus 97 picks the branch: for branchSeed 0 the sum is
                // 97, so message runs once and the method returns normally, while an even sum runs
                // it and then throws into the catch.
                int value = branchSeed + 97;
                branchState = value % 128;
                int parity = value % 2;
                try {
                    if (parity == 0) {
                        TaskExecutor.runNow(message);
                        throw null;
                    }
                    TaskExecutor.runNow(message);
                } catch (Throwable throwable) {
                    // Any throwable is logged through Logger2 and swallowed, so it never reaches
                    // Choreographer, and branchState is not advanced on this path.
                    Logger2.log(decode(false, new int[]{}, "").intern(), decode(false, new int[]{}, "").intern(), throwable, false);
                    return;
                }
                branchState = (branchSeed + 93) % 128;
            }

            @SuppressWarnings("unchecked")
            private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        }
    }

    /**
     * Synchronized on the class, so two threads cannot each create an instance.
     */
    public synchronized static FrameScheduler getInstance() {
        if (instance == null) {
            instance = new FrameScheduler();
        }
        return instance;
    }

    /**
     * The work is deferred to TaskExecutor, so synchronized only guards queueing the task.
     */
    public synchronized void register() {
        TaskExecutor.execute(new RegisterLifecycleTask(this));
    }

    public void addListener(TaskListener listener) {
        // The change is queued rather than applied here, so the map is updated only once
        // TaskExecutor runs the task.
        TaskExecutor.execute(new AddTask(this, listener));
    }

    public void removeListener(TaskListener listener) {
        TaskExecutor.execute(new RemoveTask(this, listener));
    }

    private static void scheduleFlush(FrameScheduler scheduler) {
        // A loop starts only when none is running and at least one listener is pending, so an
        // empty map schedules nothing.
        if (!scheduler.flushPending && !scheduler.pendingTasks.isEmpty()) {
            scheduler.flushPending = true;
            TaskExecutor.execute(new FlushTask(scheduler));
        }
    }
}
