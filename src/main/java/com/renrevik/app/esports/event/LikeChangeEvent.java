/*
 * Reports a change for an item id: one constructor sets isLike, which otherwise stays -1; the
 * other sets isAddComm, which otherwise stays false.
 */
package com.renrevik.app.esports.event;

public class LikeChangeEvent {

    public String id;
    public int isLike = -1;
    public boolean isAddComm;

    public LikeChangeEvent(String id, int isLike) {
        this.id = id;
        this.isLike = isLike;
    }

    public LikeChangeEvent(String id, boolean isAddComm) {
        this.id = id;
        this.isAddComm = isAddComm;
    }
}
