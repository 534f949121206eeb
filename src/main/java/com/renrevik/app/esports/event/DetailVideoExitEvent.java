/*
 * Plain holder for one String id, supplied through its only constructor.
 */
package com.renrevik.app.esports.event;

public class DetailVideoExitEvent {

    public String id;

    public DetailVideoExitEvent(String id) {
        this.id = id;
    }
}
