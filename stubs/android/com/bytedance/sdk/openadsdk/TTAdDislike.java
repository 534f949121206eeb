// Stand-in for the Pangle (ByteDance open ad) SDK (not served by any registry; the service is not rebuilt): only the members this app calls.
package com.bytedance.sdk.openadsdk;

/** The SDK's own "not interested" dialog. */
public interface TTAdDislike {
    void showDislikeDialog();

    interface DislikeInteractionCallback {
        /** A reason was picked: its position and its text. */
        void onSelected(int position, String value);

        void onCancel();
    }
}
