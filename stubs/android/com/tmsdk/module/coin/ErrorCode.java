// Stand-in for the Tencent TMSDK ad and coin SDK (not served by any registry; the service is not rebuilt): only the members this app calls.
package com.tmsdk.module.coin;

/** Return codes of {@link CoinManager}. */
public final class ErrorCode {
    public static final int ERR_NONE = 0;
    /** A required argument was missing (request info or result list). */
    public static final int ERR_ARGUMENT = -1;
    /** The submitted task is not one of the account's tasks of the day. */
    public static final int ERR_NO_TASK = -2;
    /** The submitted task was already paid. */
    public static final int ERR_TASK_SUBMITTED = -3;

    private ErrorCode() {
    }
}
