/*
 * Three entry points that all end in ToastAlone.showFailure. Each shows nothing only when it has
 * no text at all, and a non-empty message always wins over the default.
 */
package com.cynonor.goodreels.utils;

import android.content.Context;
import android.text.TextUtils;

import com.cynonor.goodreels.model.ErrorModel;
import com.cynonor.goodreels.view.toast.ToastAlone;

/**
 * Shows a request's error message, if it has one, as a failure toast.
 */
public class ErrorUtils {

    public static void errorToast(Context context, ErrorModel error) {
        if (context == null || error == null || TextUtils.isEmpty(error.getMsg())) return;
        ToastAlone.showFailure(error.getMsg());
    }

    /** A network error's message as a failure toast; the default text when it has none. */
    public static void errorToast(int code, String msg, String defaultMsg) {
        // Example: a null msg with defaultMsg "Network error" shows the default; when both are
        // empty, no toast appears.
        String text = TextUtils.isEmpty(msg) ? defaultMsg : msg;
        if (TextUtils.isEmpty(text)) return;
        ToastAlone.showFailure(text);
    }

    /** The same, with the default text given as a string resource. */
    public static void errorToast(int code, String msg, int defaultResId) {
        // Unlike the String version, the default is not checked here: an empty msg always leads to
        // showFailure(defaultResId).
        if (TextUtils.isEmpty(msg)) {
            ToastAlone.showFailure(defaultResId);
        } else {
            ToastAlone.showFailure(msg);
        }
    }
}
