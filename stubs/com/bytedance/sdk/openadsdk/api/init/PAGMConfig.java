// Stand-in for Pangle (pag-sdk, not served): init settings.
package com.bytedance.sdk.openadsdk.api.init;

public class PAGMConfig {
    final String appId;

    PAGMConfig(String appId) {
        this.appId = appId;
    }

    public static class Builder {
        private String appId;

        public Builder appId(String appId) {
            this.appId = appId;
            return this;
        }

        public PAGMConfig build() {
            return new PAGMConfig(appId);
        }
    }
}
