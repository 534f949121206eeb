/*
 * Serializable league record: id, names, logo, organizer, address, status and schedule. start_time
 * and end_time are longs; start_time_format holds a ready-made start text.
 */
package com.renrevik.app.esports.bean;

import java.io.Serializable;

public class LeagueInfo implements Serializable {

    public long league_id;
    public String name;
    public String name_en;
    public String short_name;
    public String logo;
    public long start_time;
    public long end_time;
    public int status;
    public String organizer;
    public String address;
    public String start_time_format;
}
