/*
 * Counts down whole seconds on the main thread for one shared instance and reports ticks and the
 * finish to one listener. It also holds the inputs that decide whether a task bubble may show.
 * start, pause, resume and reset drive the counting and paused flags, and tickRunnable is the only
 * code that lowers remainingSeconds. Bubble state set by bindBook, bindTaskBubbleInfo and
 * setEligible is read by isBubbleEligible and shouldShowBubble, and shouldShowBubble also checks
 * stored switches and a seven-day suppression window.
 */
package com.cynonor.goodreels.widget.newprocess;

import android.os.Handler;
import android.os.Looper;

import com.cynonor.goodreels.db.entity.Book;
import com.cynonor.goodreels.model.TaskBubbleInfo;
import com.cynonor.goodreels.utils.sp.Sp26;

import java.util.Calendar;

/**
 * 非付费用户任务倒计时工具类
 */
public class NoVipUserTaskHelper {
    public static NoVipUserTaskHelper instance;

    /**
     * The second null check inside the lock keeps two threads that both saw null from each
     * creating an instance.
     */
    public static NoVipUserTaskHelper getHelper() {
        if (instance == null) {
            synchronized (NoVipUserTaskHelper.class) {
                if (instance == null) {
                    instance = new NoVipUserTaskHelper();
                }
            }
        }
        return instance;
    }

    /**
     * Bound to the main looper, so ticks and listener callbacks run on the main thread whichever
     * thread called start.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public long remainingSeconds;
    public boolean counting;
    public boolean paused;
    public OnCountDownTickListener tickListener;
    public boolean horizontalShort;
    public boolean interactive;
    public TaskBubbleInfo taskBubbleInfo;
    public boolean bubbleShown;
    public boolean eligible;

    /**
     * Lowers the count before reporting, so start(3) yields onTick(2) and onTick(1). On the third
     * run the count hits zero and notifyFinished sends onTick(0) and then onFinished. It reposts
     * itself only while time remains.
     */
    public final Runnable tickRunnable = new Runnable() {
        @Override
        public void run() {
            remainingSeconds -= 1L;
            if (remainingSeconds <= 0) {
                remainingSeconds = 0L;
                counting = false;
                notifyFinished();
                return;
            }
            if (tickListener != null) {
                tickListener.onTick(remainingSeconds);
            }
            handler.postDelayed(this, 1000);
        }
    };

    /**
     * Drops the listener, cancels pending ticks and clears the singleton, so the next getHelper
     * returns a new helper with default fields.
     */
    public void release() {
        setTickListener(null);
        reset();
        instance = null;
    }

    /**
     * A call while counting, paused or not, is ignored. Zero or negative seconds finish at once
     * without ever setting counting.
     */
    public void start(long seconds) {
        if (counting) {
            return;
        }
        if (seconds <= 0) {
            notifyFinished();
            return;
        }
        remainingSeconds = seconds;
        counting = true;
        paused = false;
        startTicking();
    }

    public void pause() {
        if (!counting || paused) {
            return;
        }
        paused = true;
        stopTicking();
    }

    /**
     * Any time already spent toward the cancelled tick is discarded, so the next tick comes a full
     * second after resume.
     */
    public void resume() {
        if (!counting || !paused) {
            return;
        }
        paused = false;
        startTicking();
    }

    /**
     * Leaves remainingSeconds untouched, so getRemainingSeconds still returns the last value after
     * a reset.
     */
    public void reset() {
        counting = false;
        paused = false;
        stopTicking();
    }

    public boolean isCounting() {
        return counting;
    }

    public void bindBook(Book book) {
        if (book == null) {
            return;
        }

        horizontalShort = book.isHorizontalShort();
        interactive = book.interactive;
    }

    public void bindTaskBubbleInfo(TaskBubbleInfo info) {
        if (info == null) {
            return;
        }

        taskBubbleInfo = info;
        bubbleShown = info.show;
    }

    public TaskBubbleInfo getTaskBubbleInfo() {
        return taskBubbleInfo;
    }

    public void setEligible(boolean eligible) {
        this.eligible = eligible;
    }

    public boolean isBubbleEligible() {
        return !horizontalShort && !interactive && eligible;
    }

    /**
     * The suppression check runs last and only when the earlier checks pass, because it can clear
     * the stored close data as a side effect.
     */
    public boolean shouldShowBubble() {
        return Sp26.isBubbleSwitch()
                && bubbleShown
                && !Sp26.isBubbleClosed()
                && !isBubbleSuppressed();
    }

    public final boolean isBubbleSuppressed() {
        int startDay = Sp26.getBubbleSuppressStartDay();
        if (startDay <= 0) {
            return false;
        }
        if (isNaturalDayWindowExpired(startDay, 7)) {
            Sp26.resetBubbleCloseData();
            return false;
        }
        return true;
    }

    /**
     * Compares today at midnight with the start day plus snoozeDays. With seven days, suppression
     * holds on the start day and the six after it, and ends on the seventh day after, when today
     * is no longer before the shifted start.
     */
    private static boolean isNaturalDayWindowExpired(int startDayYyyyMmDd, int snoozeDays) {
        final Calendar start = parseYyyyMmDd(startDayYyyyMmDd);
        start.add(Calendar.DAY_OF_MONTH, snoozeDays);

        final Calendar today = Calendar.getInstance();
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 0);
        today.set(Calendar.MILLISECOND, 0);

        return !today.before(start);
    }

    /**
     * Splits the number by decimal place: the value divided by 10000 is the year, the middle two
     * digits minus one give Calendar's zero-based month (03 becomes 2), and the last two digits
     * are the day, set at midnight.
     */
    private static Calendar parseYyyyMmDd(int yyyyMmDd) {
        final int year = yyyyMmDd / 10000;
        final int month = (yyyyMmDd % 10000) / 100 - 1;
        final int day = yyyyMmDd % 100;
        final Calendar calendar = Calendar.getInstance();
        calendar.set(year, month, day, 0, 0, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar;
    }

    public long getRemainingSeconds() {
        return remainingSeconds;
    }

    public void setTickListener(OnCountDownTickListener listener) {
        this.tickListener = listener;
    }

    public final void startTicking() {
        handler.postDelayed(tickRunnable, 1000);
    }

    public final void stopTicking() {
        handler.removeCallbacks(tickRunnable);
    }

    public final void notifyFinished() {
        if (tickListener != null) {
            tickListener.onTick(0L);
            tickListener.onFinished();
        }
    }

    public interface OnCountDownTickListener {
        void onTick(long remainingSeconds);

        void onFinished();
    }
}
