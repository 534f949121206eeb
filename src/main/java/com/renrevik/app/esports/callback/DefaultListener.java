/*
 * Listener base class whose open, reset, close and date-change hooks do nothing.
 */
package com.renrevik.app.esports.callback;

public class DefaultListener {

    public void onOpen() {

    }

    public void onReset() {

    }

    public void onClose() {

    }

    public void onDateChanged(long dateValue) {

    }
}
