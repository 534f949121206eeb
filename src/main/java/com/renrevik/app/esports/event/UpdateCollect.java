/*
 * Carries an int type; CollectFragment reloads only when this equals its own source.
 */
package com.renrevik.app.esports.event;

public class UpdateCollect {

    public int type;

    public UpdateCollect(int type) {
        this.type = type;
    }
}
