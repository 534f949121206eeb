/*
 * Carries an AdStateCallback onto the UI thread and has the list callback mark that callback's row
 * as received.
 */
package com.tencent.tmsecure.ad.ui;

class RefreshRunnable implements Runnable {
    final AdStateCallback stateCallback;

    RefreshRunnable(AdStateCallback stateCallback) {
        this.stateCallback = stateCallback;
    }

    @Override
    public void run() {
        stateCallback.handler.callback.markAsReceived(stateCallback.position);
    }
}
