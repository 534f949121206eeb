/*
 * Carries one int index, set through the only constructor.
 */
package com.renrevik.app.esports.event;

public class SignEvent {

    public int index;

    public SignEvent(int index) {
        this.index = index;
    }
}
