package com.renrevik.app.esports.bean;

import java.util.List;

/**
 * @describe 全场指数
 */
public class WholeIndexInfo {

    public String source;//来源
    public int board_num;//第几局，0 为全场
    public String title;
    public List<OptionsInfo> options;

    //0 指数 1 比赛头部，本地赋值
    public int viewType;
    public String boardStr;
    public MatchesInfo matchesInfo;
}
