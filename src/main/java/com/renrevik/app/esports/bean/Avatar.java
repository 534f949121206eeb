package com.renrevik.app.esports.bean;

/**
 * @describe 头像地址
 */
public class Avatar {

    /**
     * Stays null until assigned; no default image is supplied here.
     */
    public String avatar_url;//头像地址
}
