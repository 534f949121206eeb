/*
 * Carries one int status value, set when the object is constructed.
 */
package com.renrevik.app.esports.event;

public class PrizeChangeEvent {

    public int status;

    public PrizeChangeEvent(int status) {
        this.status = status;
    }
}
