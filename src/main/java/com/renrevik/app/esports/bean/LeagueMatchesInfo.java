/*
 * Bundles a league, its flat match schedule, and matches grouped under two String keys. TreeMap
 * keeps both key levels in natural String order.
 */
package com.renrevik.app.esports.bean;

import java.util.List;
import java.util.TreeMap;

public class LeagueMatchesInfo {

    public LeagueInfo league;
    public List<MatchesInfo> matchSchedule;
    public TreeMap<String, TreeMap<String, List<MatchesInfo>>> groupMatch;
}
