/*
 * Holds a single code string, supplied when the event is constructed.
 */
package com.renrevik.app.esports.event;

public class WxCodeEvent {

    public String code;

    public WxCodeEvent(String code) {
        this.code = code;
    }
}
