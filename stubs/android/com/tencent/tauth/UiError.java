// Stand-in for the Tencent QQ open SDK (not served by any registry; the service is not rebuilt): only the members this app calls.
package com.tencent.tauth;

/** An error handed to {@link IUiListener#onError}. The decompiled code names it {@code com.tencent.tauth.d_2}. */
public class UiError {
    public int errorCode;
    public String errorMessage;
    public String errorDetail;

    public UiError(int errorCode, String errorMessage, String errorDetail) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
        this.errorDetail = errorDetail;
    }

    @Override
    public String toString() {
        return "UiError{" + errorCode + ", " + errorMessage + ", " + errorDetail + "}";
    }
}
