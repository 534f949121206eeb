/*
 * Negative error codes the mediation raises itself, with their messages, which AdLoader passes to
 * the listener.
 */
package com.selnevik.liby.adspace.base;

/**
 * The mediation's own error codes (the platforms' codes pass through unchanged).
 */
public final class MltErrorCode {
    public static final int NO_AD = -1;
    public static final int NO_CONFIG = -2;
    public static final int NOT_INITIALIZED = -3;

    private MltErrorCode() {
    }

    public static String getMessage(int code) {
        switch (code) {
            case NO_AD:
                return "no ad";
            case NO_CONFIG:
                return "no ad config";
            case NOT_INITIALIZED:
                return "SelneVikSDK not initialized";
            // Any other code, such as a platform's, gets a generic text; for example, 7 gives
            // "error 7".
            default:
                return "error " + code;
        }
    }
}
