// Stand-in for the Tencent QQ open SDK (not served by any registry; the service is not rebuilt): only the members this app calls.
package com.tencent.tauth;

/**
 * Result of a QQ call. The decompiled code names it {@code com.tencent.tauth.b_2}, with
 * {@code a(Object)} = onComplete and {@code a(d_2)} = onError(UiError).
 */
public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();
}
