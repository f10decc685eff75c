/*
 * Counts distinct watch-progress events from the player and "foru" sources, and decides when the
 * benefit trigger should fire. recordEvent builds a type:id:progress key, rejects empty or zero
 * progress and an exact repeat of the previous key, and increments both counters for each accepted
 * event. evaluateTrigger fires once watchCount passes lastTriggeredCount, unless a small window is
 * playing, a player host is active, or an earlier trigger is still in flight. After a trigger,
 * clearTriggerInFlight must be called, or every later evaluation is skipped.
 */
package com.cynonor.goodreels.helper;

/**
 * 权益气泡触发计数
 * 不用时间间隔等规则
 */
public class WatchDurationBenefitTracker {
    public int triggerCount;
    public int watchCount;
    public int lastTriggeredCount;

    public String lastEventKey = "";
    public boolean triggerInFlight;

    public synchronized boolean recordPlayerEvent(String playerToken, long effectiveElapsedSeconds) {
        return recordEvent("player", playerToken, String.valueOf(effectiveElapsedSeconds));
    }

    public synchronized boolean recordForuEvent(String bookId, long effectiveElapsedSeconds) {
        return recordEvent("foru", bookId, String.valueOf(effectiveElapsedSeconds));
    }

    public synchronized TriggerSnapshot evaluateTrigger(boolean activePlayerHost, boolean smallWindowPlaying) {
        if (smallWindowPlaying) {
            return TriggerSnapshot.skip("small_window_playing", triggerCount);
        }

        if (activePlayerHost) {
            return TriggerSnapshot.skip("active_player_host", triggerCount);
        }

        // Setting lastTriggeredCount to the current watchCount folds several events into one
        // trigger; only a later new event can fire again.
        if (watchCount > lastTriggeredCount && triggerCount > 0) {
            if (triggerInFlight) {
                return TriggerSnapshot.skip("trigger_in_flight", triggerCount);
            }
            lastTriggeredCount = watchCount;
            triggerInFlight = true;
            return TriggerSnapshot.trigger(watchCount);
        }

        // This is reached with triggerCount above zero only when no event has arrived since the
        // last trigger.
        if (triggerCount <= 0) {
            return TriggerSnapshot.skip("empty_count", triggerCount);
        }

        return TriggerSnapshot.skip("no_new_watch", triggerCount);
    }

    public synchronized void clearTriggerInFlight() {
        triggerInFlight = false;
    }

    public final boolean recordEvent(String eventType, String targetId, String progress) {
        if (isBlank(eventType) || isBlank(targetId) || isBlank(progress) || "0".equals(progress)) {
            return false;
        }

        // Deduplication compares against the last key only, so events A, B, A are all counted.
        String eventKey = eventType + ":" + targetId + ":" + progress;
        if (lastEventKey.equals(eventKey)) {
            return false;
        }

        lastEventKey = eventKey;
        triggerCount++;
        watchCount++;
        return true;
    }

    public final boolean isBlank(String value) {
        return value == null || value.isEmpty();
    }

    /**
     * Immutable result of one evaluation; skipReason is "" when the trigger fires.
     */
    public static class TriggerSnapshot {
        public final boolean shouldTrigger;
        public final int watchCount;
        public final String skipReason;

        public TriggerSnapshot(boolean shouldTrigger, int watchCount, String skipReason) {
            this.shouldTrigger = shouldTrigger;
            this.watchCount = watchCount;
            this.skipReason = skipReason;
        }

        public static TriggerSnapshot trigger(int watchCount) {
            return new TriggerSnapshot(true, watchCount, "");
        }

        public static TriggerSnapshot skip(String reason, int watchCount) {
            return new TriggerSnapshot(false, watchCount, reason);
        }

        public boolean isTriggered() {
            return shouldTrigger;
        }

        public int getWatchCount() {
            return watchCount;
        }

        public String getSkipReason() {
            return skipReason;
        }
    }
}
