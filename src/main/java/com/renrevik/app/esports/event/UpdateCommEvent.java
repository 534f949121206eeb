/*
 * Carries one int type value, set through the only constructor.
 */
package com.renrevik.app.esports.event;

public class UpdateCommEvent {

    public int type;

    public UpdateCommEvent(int type) {
        this.type = type;
    }
}
