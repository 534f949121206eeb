/*
 * Holds an image URL string and a geameId string, both supplied by the single constructor.
 */
package com.renrevik.app.esports.event;

public class ImageUrlBean {

    public String imageUrl;

    public String geameId;

    public ImageUrlBean(String imageUrl, String geameId) {
        this.imageUrl = imageUrl;
        this.geameId = geameId;
    }
}
