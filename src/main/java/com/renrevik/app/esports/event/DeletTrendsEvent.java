/*
 * Carries a single int type value, set when the event is constructed.
 */
package com.renrevik.app.esports.event;

public class DeletTrendsEvent {

    public int type;

    public DeletTrendsEvent(int type) {
        this.type = type;
    }
}
