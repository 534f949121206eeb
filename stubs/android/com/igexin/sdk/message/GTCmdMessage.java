// Stand-in for the Getui push SDK (not served by any registry; the service is not rebuilt): only the members this app calls.
package com.igexin.sdk.message;

/** The result of a command (set tag, bind alias...); action tells which. */
public class GTCmdMessage extends GTPushMessage {
    private int action;

    public GTCmdMessage() {
    }

    public GTCmdMessage(int action) {
        this.action = action;
    }

    public int getAction() {
        return action;
    }

    public void setAction(int action) {
        this.action = action;
    }
}
