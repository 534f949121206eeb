/*
 * Carries a jumpType code and an isLoginDialog flag; the one-argument constructor leaves the flag
 * at its default of false.
 */
package com.renrevik.app.esports.event;

public class JumpEvent {

    public int jumpType;

    public boolean isLoginDialog;

    public JumpEvent(int jumpType) {
        this.jumpType = jumpType;
    }

    public JumpEvent(int jumpType, boolean isLoginDialog) {
        this.jumpType = jumpType;
        this.isLoginDialog = isLoginDialog;
    }
}
