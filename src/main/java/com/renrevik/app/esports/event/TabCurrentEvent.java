/*
 * Carries a currentIndex int, set through the only constructor.
 */
package com.renrevik.app.esports.event;

public class TabCurrentEvent {

    public int currentIndex;

    public TabCurrentEvent(int currentIndex) {
        this.currentIndex = currentIndex;
    }
}
