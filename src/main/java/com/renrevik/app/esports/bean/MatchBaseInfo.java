/*
 * Combines a cover image URL, a match's base data and its live video entries.
 */
package com.renrevik.app.esports.bean;

import java.util.List;

public class MatchBaseInfo {

    public String imgUrl;

    public MatchesInfo baseInfo;
    public List<MatchVideoInfo> liveVideos;
}
