package com.renrevik.app.esports.callback;

/**
 * Implementers provide an update hook and also report an int type.
 */
public interface TypedCallback {
    void onUpdate();

    int getType();
}
