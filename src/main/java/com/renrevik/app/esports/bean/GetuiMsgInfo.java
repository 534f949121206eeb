package com.renrevik.app.esports.bean;

/**
 * @describe 个推消息
 */
public class GetuiMsgInfo {

    /**
     * Holds only the push title and body text; either may be null.
     */
    public String title;//标题，
    public String content;//内容

}
