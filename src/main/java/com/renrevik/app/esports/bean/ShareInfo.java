/*
 * Title, description, image and link for a single share action, held as plain strings.
 */
package com.renrevik.app.esports.bean;

/**
 * @desc 分享内容
 */
public class ShareInfo {

    public String shareTitle;
    public String shareDesc;
    public String shareImg;
    public String shareLink;
}
