// Stand-in for Google Mobile Ads (play-services-ads, not served): an ad request.
package com.google.android.gms.ads;

public class AdRequest {
    public static class Builder {
        /**
         * Targeting is dropped; the built request carries none.
         */
        public Builder addCustomTargeting(String key, String value) {
            return this;
        }

        public Builder addCustomTargeting(String key, java.util.List<String> values) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
