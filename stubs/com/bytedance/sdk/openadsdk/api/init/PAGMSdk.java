// Stand-in for Pangle (pag-sdk, not served): init succeeds (on the main thread).
package com.bytedance.sdk.openadsdk.api.init;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.bytedance.sdk.openadsdk.api.PAGMInitSuccessModel;
import com.bytedance.sdk.openadsdk.api.model.PAGErrorModel;

public class PAGMSdk {
    public interface PAGMInitCallback {
        void success(PAGMInitSuccessModel model);

        void fail(PAGErrorModel error);
    }

    public static void init(Context context, PAGMConfig config, PAGMInitCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            // Never calls fail here, unlike Pangle's init, which can fail.
            if (callback != null) callback.success(new PAGMInitSuccessModel());
        });
    }
}
