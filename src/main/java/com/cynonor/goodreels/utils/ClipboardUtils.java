/*
 * Copies plain text to the system clipboard under the label "text". It does nothing when the
 * context or text is null or no clipboard service comes back.
 */
package com.cynonor.goodreels.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

public class ClipboardUtils {

    public static void copyText(Context context, String text) {
        if (context == null || text == null) return;
        ClipboardManager manager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (manager != null) manager.setPrimaryClip(ClipData.newPlainText("text", text));
    }
}
