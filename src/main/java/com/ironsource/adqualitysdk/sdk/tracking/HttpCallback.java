/*
 * Handles the HTTP result of a request sent by RequestCallback. On a 2xx status it logs the sent
 * array, removes each sent campaign from the tracker's storage by id, and queues a SuccessTask. On
 * 403 it queues a CallbackTask for each error listener the tracker holds; any other status is
 * logged with its code and description. Every non-2xx status also queues a ResponseTask, and
 * transport failures queue a FailureTask. All results reach the RequestCallback's handler only
 * through these queued tasks.
 */
package com.ironsource.adqualitysdk.sdk.tracking;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.ViewConfiguration;

import java.io.UnsupportedEncodingException;
import java.util.Iterator;

public final class HttpCallback implements HttpResponseHandler {
    public final RequestCallback requestCallback;

    public static int shift = 96;
    public static boolean useChars = true;
    public static boolean useBytes = true;
    public static int branchSeed;
    public static int branchIndex = 1;
    public static char[] table = {};

    public HttpCallback(RequestCallback requestCallback) {
        this.requestCallback = requestCallback;
    }

    @Override
    public final void onResponse(Response2 response) throws UnsupportedEncodingException {
        int statusCode = response.getStatus().getCode();
        String statusDesc = response.getStatus().getMessage();
        // The range is inclusive at both ends: 200 and 299 count as success, 300 does not.
        if (statusCode >= 200 && statusCode <= 299) {
            Logger2.log(decode(126 - TextUtils.indexOf("", '0'), (int[]) null, (String) null, "").intern(), decode(127 + TextUtils.getOffsetBefore("", 0), (int[]) null, (String) null, "").intern(), requestCallback.array);
            Iterator iterator = requestCallback.campaigns.iterator();

            while (iterator.hasNext()) {
                Campaign campaign = (Campaign) iterator.next();
                // Stored campaigns are removed before SuccessTask is queued, so the handler sees
                // success only after storage has been updated.
                ActivityTracker.getStorage(requestCallback.tracker).remove(campaign.getId());
            }

            TaskExecutor.execute(new SuccessTask(this, response));
            // Returning here skips ResponseTask, so a 2xx produces only a SuccessTask.
            return;
        } else if (statusCode == 403) {
            // The listener list is read while holding the tracker's monitor; the callbacks
            // themselves run later, as queued tasks.
            synchronized (requestCallback.tracker) {
                Iterator iterator = ActivityTracker.getErrorListeners(requestCallback.tracker).iterator();

                while (iterator.hasNext()) {
                    CampaignCallback callback = (CampaignCallback) iterator.next();
                    TaskExecutor.execute(new CallbackTask(callback));
                }
            }
        } else {
            // The message is a decoded prefix, then the status code, then a decoded separator,
            // then the status description.
            Logger2.log(decode(127 + Color.red(0), (int[]) null, (String) null, "").intern(), decode(127 + (ViewConfiguration.getTapTimeout() >> 16), (int[]) null, (String) null, "").intern() + statusCode + decode(127 + (ViewConfiguration.getLongPressTimeout() >> 16), (int[]) null, (String) null, "").intern() + statusDesc);
        }

        // Reached for 403 and for every other non-2xx status.
        TaskExecutor.execute(new ResponseTask(this, response, statusCode, statusDesc));
    }

    @Override
    public final void onFailure(Response2 response, String message) {
        // Failures are delivered through the queue, just as responses are.
        TaskExecutor.execute(new FailureTask(this, response, message));
        int seed = branchSeed + 105;
        branchIndex = seed % 128;
        if (seed % 2 == 0) {
            int trap = 96 / 0;
        }
    }

    // Decodes an obfuscated string constant from table offsets in reverse order.
    public static String decode(int offset, int[] indices, String text, String raw) throws UnsupportedEncodingException {
        byte[] bytes = raw == null ? null : raw.getBytes("");
        char[] chars = text == null ? null : text.toCharArray();
        String result;
        // This is the same lock that ErrorReportTask.decode takes, because both change
        // DecodeState4.index and length.
        synchronized (DecodeState4.lock) {
            char[] table = HttpCallback.table;
            int shift = HttpCallback.shift;
            if (useBytes) {
                char[] decoded = new char[DecodeState4.length = bytes.length];

                for (DecodeState4.index = 0; DecodeState4.index < DecodeState4.length; ++DecodeState4.index) {
                    decoded[DecodeState4.index] = (char) (table[bytes[DecodeState4.length - 1 - DecodeState4.index] + offset] - shift);
                }

                return new String(decoded);
            }
            if (useChars) {
                char[] decoded = new char[DecodeState4.length = chars.length];

                for (DecodeState4.index = 0; DecodeState4.index < DecodeState4.length; ++DecodeState4.index) {
                    decoded[DecodeState4.index] = (char) (table[chars[DecodeState4.length - 1 - DecodeState4.index] - offset] - shift);
                }

                return new String(decoded);
            }
            char[] decoded = new char[DecodeState4.length = indices.length];

            for (DecodeState4.index = 0; DecodeState4.index < DecodeState4.length; ++DecodeState4.index) {
                decoded[DecodeState4.index] = (char) (table[indices[DecodeState4.length - 1 - DecodeState4.index] - offset] - shift);
            }

            result = new String(decoded);
        }
        return result;
    }
}
