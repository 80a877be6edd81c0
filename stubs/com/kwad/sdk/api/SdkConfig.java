// Stand-in for the Kuaishou ad SDK's configuration.
package com.kwad.sdk.api;

public class SdkConfig {
    final KsInitCallback startCallback;

    private SdkConfig(Builder builder) {
        this.startCallback = builder.startCallback;
    }

    public static class Builder {
        private KsInitCallback startCallback;

        /**
         * These settings are dropped in this stub, unlike the Kuaishou SDK, which keeps them for
         * its initialisation.
         */
        public Builder appId(String appId) {
            return this;
        }

        public Builder appName(String appName) {
            return this;
        }

        public Builder showNotification(boolean show) {
            return this;
        }

        public Builder debug(boolean debug) {
            return this;
        }

        public Builder setStartCallback(KsInitCallback callback) {
            this.startCallback = callback;
            return this;
        }

        public SdkConfig build() {
            return new SdkConfig(this);
        }
    }
}
