/*
 * Callback that receives the index of the item the user selected.
 */
package com.renrevik.app.esports.callback;

public interface IntCallback {
    void onSelected(int index);
}
