package com.renrevik.app.esports.callback;

/**
 * Implementers must provide all four show, hide, enable and disable callbacks. AppBaseActivity
 * reports its lifecycle through onCreated/onResumed/onPaused/onDestroyed, which call onEnable,
 * onShow, onHide and onDisable.
 */
public interface ActionListener {
    void onShow();

    void onHide();

    void onEnable();

    void onDisable();

    default void onCreated() {
        onEnable();
    }

    default void onResumed() {
        onShow();
    }

    default void onPaused() {
        onHide();
    }

    default void onDestroyed() {
        onDisable();
    }
}
