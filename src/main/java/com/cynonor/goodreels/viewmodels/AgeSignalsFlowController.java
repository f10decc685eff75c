/*
 * Tracks a single age-signals request by id and maps a numeric access status to its wire string. A
 * caller takes an id from startRequest, checks each callback with isActiveRequest, and ends the
 * request with finishRequest or cancel, which frees the slot for the next one. The two ids are
 * guarded by the object's monitor.
 */
package com.cynonor.goodreels.viewmodels;

import androidx.annotation.Nullable;

/**
 * Keeps one age-signals request active at a time. A request gets an id; callbacks carrying an id
 * that is no longer active (finished, cancelled or replaced) are ignored by the caller.
 */
public class AgeSignalsFlowController {
    /** The access status under which the age range is shared and may be checked. */
    public static final String STATUS_SHARED = "SHARED";
    /**
     * The wire value for access status 1; protocolStatusFor maps 0 to STATUS_SHARED.
     */
    public static final String STATUS_NOT_SHARED = "NOT_SHARED";

    /**
     * The last id handed out; it only grows, so ids start at 1 and are never reused. For example,
     * start gives 1, finish(1), start gives 2, and a late callback for 1 then fails
     * isActiveRequest.
     */
    private long lastId;
    /**
     * -1 means no request is active. Because real ids start at 1, -1 never collides with one.
     */
    private long activeId = -1L;

    /** Starts a request and returns its id, or -1 while another request is still active. */
    public synchronized long startRequest() {
        // While a request runs, a second start is refused instead of replacing the first.
        if (activeId != -1L) {
            return -1L;
        }
        activeId = ++lastId;
        return activeId;
    }

    public synchronized boolean isActiveRequest(long requestId) {
        // The -1 check makes the refusal value from startRequest never count as active.
        return requestId != -1L && requestId == activeId;
    }

    public synchronized void finishRequest(long requestId) {
        // A stale id does nothing here, so a late callback cannot end a newer request.
        if (requestId == activeId) {
            activeId = -1L;
        }
    }

    public synchronized void cancel() {
        // Clears whatever is active without an id, so every callback still in flight fails
        // isActiveRequest.
        activeId = -1L;
    }

    /** The wire value of an access status: 0 shared, 1 not shared; null for any other or no status. */
    @Nullable
    public static String protocolStatusFor(@Nullable Integer status) {
        if (status == null) {
            return null;
        }
        switch (status) {
            case 0:
                return STATUS_SHARED;
            case 1:
                return STATUS_NOT_SHARED;
            default:
                return null;
        }
    }

    /** Verification is shown only when the server asks for it for a known status. */
    public static boolean shouldShowVerification(@Nullable String protocolStatus, boolean shouldShow) {
        // Both must hold: shouldShow with a null status (unknown code such as 2) gives false.
        return shouldShow && protocolStatus != null;
    }
}
