/*
 * Wraps a single int infoId.
 */
package com.renrevik.app.esports.bean;

public class InfoIdBean {

    public int infoId;

}
