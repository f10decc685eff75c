/*
 * A static-only helper that wraps a code and a message in a new error ResultInfo and passes it to
 * the listener.
 */
package com.lanbefen.google;

import com.lib.recharge.bean.ResultInfo;
import com.lib.recharge.listener.PayListener;

final class PayResultNotifier {
    private PayResultNotifier() {
    }

    static void notify(int code, String msg, PayListener listener) {
        listener.onResult(new ResultInfo<>().error(code, msg));
    }
}
