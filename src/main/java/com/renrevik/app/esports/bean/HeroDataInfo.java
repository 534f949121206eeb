package com.renrevik.app.esports.bean;

/**
 * Rates mix types: win_rate is a float, while pick_rate and ban_rate are strings, so each needs
 * its own formatting before display.
 */
public class HeroDataInfo {

    // hero_id 英雄id
    public String hero_id;
    // hero_avatar 英雄头像
    public String hero_avatar;
    // hero_name 英雄名称
    public String hero_name;
    // hero_name_en 英雄名称(英)
    public String hero_name_en;
    // pick_count pick 次数
    public String pick_count;
    // win_count 胜场次数
    public String win_count;
    // ban_count ban 次数
    public String ban_count;

    // pick_rate 选取率（eg：35%）
    public String pick_rate;
    // win_rate 胜率（eg：65%）
    public float win_rate;
    // ban_rate Ban 率（eg：30）
    public String ban_rate;
    // kda KDA（eg：3 / 6 / 8）
    public String kda;

    public String league_id;
    public String league_name;
    public String league_name_en;
}
