/*
 * A static-only helper that fills the caller's ResultInfo with a code and the text of a string
 * resource, then delivers it to the listener.
 */
package com.lanbefen.google;

import android.app.Activity;

import com.lib.recharge.bean.ResultInfo;
import com.lib.recharge.listener.PayListener;

/** Reports a result whose message is a string resource in the user's language. */
final class LocalizedResultNotifier {
    private LocalizedResultNotifier() {
    }

    static void notify(Activity activity, int msgRes, ResultInfo<?> info, int code, PayListener listener) {
        listener.onResult(info.error(code, activity.getString(msgRes)));
    }
}
