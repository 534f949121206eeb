// Stand-in for the Kuaishou ad SDK (not served by any registry; the service is not rebuilt): only the members this app calls.
package com.kwad.sdk;

/** SDK settings given to {@link KsAdSDK#init}; the stand-in only keeps them. */
public class SdkConfig {
    private String appId;
    private String appName;
    private boolean showNotification;
    private boolean debug;

    public String getAppId() {
        return appId;
    }

    public String getAppName() {
        return appName;
    }

    public boolean isShowNotification() {
        return showNotification;
    }

    public boolean isDebug() {
        return debug;
    }

    public static class Builder {
        private final SdkConfig config = new SdkConfig();

        public Builder appId(String appId) {
            config.appId = appId;
            return this;
        }

        public Builder appName(String appName) {
            config.appName = appName;
            return this;
        }

        public Builder showNotification(boolean showNotification) {
            config.showNotification = showNotification;
            return this;
        }

        public Builder debug(boolean debug) {
            config.debug = debug;
            return this;
        }

        public SdkConfig build() {
            return config;
        }
    }
}
