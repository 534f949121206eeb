package com.renrevik.app.esports.callback;

/**
 * Implementers must provide all four show, hide, enable and disable callbacks.
 */
public interface ActionListener {
    void onShow();

    void onHide();

    void onEnable();

    void onDisable();
}
