/*
 * One team's hero usage summary: the most banned and most picked hero, each by id and names, plus
 * full ban and pick lists of PickOrBanInfo entries.
 */
package com.renrevik.app.esports.bean;

import java.util.List;

/**
 * 英雄统计数据
 */
public class HeroStatsInfo {

    public String most_ban_hero_id;
    public String most_ban_hero_name;
    public String most_ban_hero_name_en;

    public String most_pick_hero_id;
    public String most_pick_hero_name;
    public String most_pick_hero_name_en;

    public List<PickOrBanInfo> ban_list;
    public List<PickOrBanInfo> pick_list;

}
