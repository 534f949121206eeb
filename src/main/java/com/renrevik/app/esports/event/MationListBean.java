/*
 * Holds a single gameId string, set through its only constructor.
 */
package com.renrevik.app.esports.event;

public class MationListBean {

    public MationListBean(String gameId) {
        this.gameId = gameId;
    }

    public String gameId;

}
