/*
 * Wraps a paged GsonObject of T together with one header image URL.
 */
package com.renrevik.app.esports.bean;

/**
 * @desc 资讯测评外层
 */
public class MationGsonObject<T> {

    public String imageUrl;
    public GsonObject<T> infos;
}
