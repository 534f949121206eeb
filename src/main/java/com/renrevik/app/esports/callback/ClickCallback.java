/*
 * Callback interface for a view click and a separate action trigger.
 */
package com.renrevik.app.esports.callback;

import android.view.View;

public interface ClickCallback {
    void onViewClicked(View view);

    void onAction();
}
