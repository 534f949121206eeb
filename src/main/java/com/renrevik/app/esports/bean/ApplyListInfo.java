package com.renrevik.app.esports.bean;

import java.util.List;

/**
 * @desc 游戏体验
 */
public class ApplyListInfo {

    /**
     * 独家来袭
     */
    public List<ApplyInfo> hotList;

    /**
     * 每日本玩
     */
    public List<ApplyInfo> dailyPlayList;

}
