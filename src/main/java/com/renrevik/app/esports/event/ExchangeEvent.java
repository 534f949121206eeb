/*
 * Holds an allScore string and an int index, both set by the constructor.
 */
package com.renrevik.app.esports.event;

public class ExchangeEvent {

    public String allScore;
    public int index;

    public ExchangeEvent(String allScore,int index) {
        this.allScore = allScore;
        this.index = index;
    }
}
