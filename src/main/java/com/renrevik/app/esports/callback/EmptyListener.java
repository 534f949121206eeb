/*
 * Listener base class with no-op index, value, text, confirm and dismiss hooks, so subclasses
 * override only what they need.
 */
package com.renrevik.app.esports.callback;

public class EmptyListener {
    public void onIndex(int index) {

    }

    public void onValue(Object value) {

    }

    public void onText(String text) {

    }

    public void onConfirm() {
    }

    public void onDismiss() {

    }
}
