/*
 * Declares no methods, so implementing it adds no required code.
 */
package com.renrevik.app.esports.view.photoview;

public interface PhotoViewCallback {
}
