/*
 * Serializable wrapper around one image URL given at construction.
 */
package com.renrevik.app.esports.bean;

import java.io.Serializable;

/**
 * @describe img
 */
public class PicImageInfo implements Serializable {

    public String imgUrl;

    public PicImageInfo(String imgUrl) {
        this.imgUrl = imgUrl;
    }
}
