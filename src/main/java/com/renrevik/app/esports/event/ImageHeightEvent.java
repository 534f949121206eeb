/*
 * Carries a width and a height as ints, passed together to the constructor.
 */
package com.renrevik.app.esports.event;

public class ImageHeightEvent {

    public int width;
    public int height;

    public ImageHeightEvent(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
