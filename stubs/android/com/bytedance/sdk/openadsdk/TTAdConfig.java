// Stand-in for the Pangle (ByteDance open ad) SDK (not served by any registry; the service is not rebuilt): only the members this app calls.
package com.bytedance.sdk.openadsdk;

/** SDK settings given to {@link TTAdSdk#init}; the stand-in only keeps them. */
public class TTAdConfig {
    private String appId;
    private String appName;
    private boolean useTextureView;
    private int titleBarTheme;
    private boolean allowShowNotify;
    private boolean debug;
    private int[] directDownloadNetworkType = new int[0];
    private boolean supportMultiProcess;

    public String getAppId() {
        return appId;
    }

    public String getAppName() {
        return appName;
    }

    public boolean isUseTextureView() {
        return useTextureView;
    }

    public int getTitleBarTheme() {
        return titleBarTheme;
    }

    public boolean isAllowShowNotify() {
        return allowShowNotify;
    }

    public boolean isDebug() {
        return debug;
    }

    public int[] getDirectDownloadNetworkType() {
        return directDownloadNetworkType.clone();
    }

    public boolean isSupportMultiProcess() {
        return supportMultiProcess;
    }

    public static class Builder {
        private final TTAdConfig config = new TTAdConfig();

        public Builder appId(String appId) {
            config.appId = appId;
            return this;
        }

        public Builder appName(String appName) {
            config.appName = appName;
            return this;
        }

        public Builder useTextureView(boolean useTextureView) {
            config.useTextureView = useTextureView;
            return this;
        }

        public Builder titleBarTheme(int titleBarTheme) {
            config.titleBarTheme = titleBarTheme;
            return this;
        }

        public Builder allowShowNotify(boolean allowShowNotify) {
            config.allowShowNotify = allowShowNotify;
            return this;
        }

        public Builder debug(boolean debug) {
            config.debug = debug;
            return this;
        }

        public Builder directDownloadNetworkType(int... types) {
            config.directDownloadNetworkType = types != null ? types.clone() : new int[0];
            return this;
        }

        public Builder supportMultiProcess(boolean supportMultiProcess) {
            config.supportMultiProcess = supportMultiProcess;
            return this;
        }

        public TTAdConfig build() {
            return config;
        }
    }
}
