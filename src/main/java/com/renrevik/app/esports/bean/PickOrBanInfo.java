/*
 * One hero's pick or ban entry: id, names, avatar, logo, use count and a float win rate.
 */
package com.renrevik.app.esports.bean;

public class PickOrBanInfo {

    public String hero_id;
    public float win_rate;
    public String name;
    public String name_en;
    public String avatar;
    public int use_count;
    public String logo;
}
