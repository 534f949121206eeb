/*
 * One parent game category section: its title, two GameTabInfo lists, MationInfo items, AdBean
 * adverts and MationInfo evaluation entries.
 */
package com.renrevik.app.esports.bean;

import java.util.List;

/**
 *
 * 父游戏分类列表
 */

public class GameTypeListInfo {

    public String title;
    public List<GameTabInfo> qddInfoGameList;
    public List<GameTabInfo> qddInfoGameList8;
    public List<MationInfo> infoList;
    public List<AdBean> qddInfoAdvertDetailsList;
    public List<MationInfo> qddInfoGameEvaluationList;
}
