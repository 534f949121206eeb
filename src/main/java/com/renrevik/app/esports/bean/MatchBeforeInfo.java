/*
 * Pre-match comparison of two teams: ids and names, each team's recent form and hero statistics,
 * and their head-to-head battle stats. Fields come in A/B pairs, so team_a_* identity fields go
 * with team_a_recent_stats and team_a_hero_stats, and the B fields go with the B stats.
 */
package com.renrevik.app.esports.bean;

/**
 * @describe 赛前数据
 */
public class MatchBeforeInfo {

    public String match_id;
    public String league_id;
    public String team_a_id;
    public String team_a_name;
    public String team_a_short_name;
    public String team_a_name_en;

    public String team_b_id;
    public String team_b_name;
    public String team_b_short_name;
    public String team_b_name_en;

    public RecentStatsInfo team_a_recent_stats;
    public RecentStatsInfo team_b_recent_stats;
    public HeroStatsInfo team_a_hero_stats;
    public HeroStatsInfo team_b_hero_stats;
    public BattleStatsInfo battle_stats;
}
