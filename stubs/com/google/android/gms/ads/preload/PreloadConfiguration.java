// Stand-in for Google Mobile Ads (play-services-ads, not served): what a preloader keeps loaded.
package com.google.android.gms.ads.preload;

import com.google.android.gms.ads.AdRequest;

public class PreloadConfiguration {
    private PreloadConfiguration() {
    }

    public static class Builder {
        /**
         * All settings are dropped; the built configuration is empty.
         */
        public Builder(String adUnitId) {
        }

        public Builder setAdRequest(AdRequest adRequest) {
            return this;
        }

        public Builder setBufferSize(int bufferSize) {
            return this;
        }

        public PreloadConfiguration build() {
            return new PreloadConfiguration();
        }
    }
}
