/*
 * Carries a type and an optional integral; the one-argument constructor leaves integral at 0.
 */
package com.renrevik.app.esports.event;

public class UpdateViewEvent {

    public UpdateViewEvent(int type) {
        this.type = type;
    }

    public int type;
    public int integral;

    public UpdateViewEvent(int type, int integral) {
        this.type = type;
        this.integral = integral;
    }
}
