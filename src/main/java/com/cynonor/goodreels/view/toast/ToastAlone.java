/*
 * Every public method funnels into show. show drops empty text, reposts itself onto the main
 * looper when called from another thread, and cancels the previous toast before making a new one
 * with the application context. The static toast field is touched only on the main thread, which
 * keeps the replace step in order. The success and failure variants behave like the plain ones,
 * and resource ids become text through Global's application.
 */
package com.cynonor.goodreels.view.toast;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.cynonor.goodreels.config.Global;
import com.cynonor.goodreels.model.TipModel;

/**
 * The app's one toast: each message replaces the one on screen instead of queueing behind it.
 * Calls from any thread are shown on the main thread; empty messages are dropped.
 */
public final class ToastAlone {

    /**
     * A handler bound to the main looper, used to move calls made on background threads onto the
     * UI thread.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static Toast toast;

    private ToastAlone() {
    }

    public static void showShort(int resId) {
        showShort(text(resId));
    }

    public static void showShort(String msg) {
        show(msg, Toast.LENGTH_SHORT);
    }

    public static void showLong(String msg) {
        show(msg, Toast.LENGTH_LONG);
    }

    public static void showSuccess(int resId) {
        showSuccess(text(resId));
    }

    public static void showSuccess(String msg) {
        show(msg, Toast.LENGTH_SHORT);
    }

    public static void showLongSuccess(String msg) {
        show(msg, Toast.LENGTH_LONG);
    }

    public static void showFailure(int resId) {
        showFailure(text(resId));
    }

    public static void showFailure(String msg) {
        show(msg, Toast.LENGTH_SHORT);
    }

    /**
     * Shows the text of a view model's tip; the tip's type does not change the toast.
     */
    public static void showToastInfo(Context context, TipModel tip) {
        if (tip == null || tip.getResId() == 0) {
            return;
        }
        // The caller's context resolves the string when given; otherwise the application context
        // does.
        show(context != null ? context.getString(tip.getResId()) : text(tip.getResId()), Toast.LENGTH_SHORT);
    }

    private static String text(int resId) {
        Context context = Global.getApplication();
        // Returns null while there is no application, and show then drops it as empty.
        return context == null ? null : context.getString(resId);
    }

    private static void show(String msg, int duration) {
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        if (Looper.myLooper() != Looper.getMainLooper()) {
            // The lambda reruns show on the main thread, where this check passes and the toast is
            // made.
            MAIN.post(() -> show(msg, duration));
            return;
        }
        Context context = Global.getApplication();
        if (context == null) {
            return;
        }
        if (toast != null) {
            // Cancelling first makes the new message replace the old one at once instead of
            // waiting for it to time out.
            toast.cancel();
        }
        toast = Toast.makeText(context, msg, duration);
        toast.show();
    }
}
