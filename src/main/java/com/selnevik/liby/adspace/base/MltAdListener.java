package com.selnevik.liby.adspace.base;

/**
 * What every ad listener of the mediation hears: an error, with the platform's code.
 */
public interface MltAdListener {
    void onError(int code, String message);
}
