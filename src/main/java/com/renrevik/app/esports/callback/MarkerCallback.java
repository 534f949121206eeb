/*
 * Marker interface: it declares no methods and only tags implementing types.
 */
package com.renrevik.app.esports.callback;

public interface MarkerCallback {
}
