// Stand-in for Meta Audience Network (audience-network-sdk, not served): init succeeds (on the main thread).
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AudienceNetworkAds {
    private static volatile boolean initialized;

    public interface InitListener {
        void onInitialized(InitResult result);
    }

    public interface InitResult {
        boolean isSuccess();

        String getMessage();
    }

    public static boolean isInitialized(Context context) {
        return initialized;
    }

    public static InitSettingsBuilder buildInitSettings(Context context) {
        return new InitSettingsBuilder();
    }

    public static class InitSettingsBuilder {
        private InitListener listener;

        public InitSettingsBuilder withInitListener(InitListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Always reports success with a fixed message on the main thread; the real SDK can report
         * a failed init.
         */
        public void initialize() {
            InitListener l = listener;
            new Handler(Looper.getMainLooper()).post(() -> {
                initialized = true;
                if (l != null) {
                    l.onInitialized(new InitResult() {
                        public boolean isSuccess() {
                            return true;
                        }

                        public String getMessage() {
                            return "stand-in";
                        }
                    });
                }
            });
        }
    }
}
