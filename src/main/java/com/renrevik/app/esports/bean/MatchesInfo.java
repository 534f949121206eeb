/*
 * Match record that extends MationInfo, so matches can share lists with info items and adverts. It
 * adds team, league, score and battle data. It can also hold a list of matches with the same start
 * time. getGroupName is overridden so that a date header is worked out from start_time when it is
 * read.
 */
package com.renrevik.app.esports.bean;

import android.text.TextUtils;

import com.renrevik.app.esports.util.CommonUtils;

import java.io.Serializable;
import java.util.List;

public class MatchesInfo extends MationInfo implements Serializable {

    public long team_a_id;
    public long team_b_id;
    public long league_id;
    public long match_id;
    public long start_time;

    public String start_time_format;
    public String round_name;
    public String round_son_name;
    public String address;

    public int bo;
    public int status;
    public int team_a_score;
    public int team_b_score;

    public LeagueInfo leagueInfo;
    public LeagueInfo league;
    public TeamInfo team_a;
    public TeamInfo team_b;
    public List<BattleInfo> battle_list;
    //用来区别普通信息和广告
    public int viewType;
    public int defaultSort;

    //用来装由开赛时间相同的比赛
    public List<MatchesInfo> matchList;

    //group name 用来分组的 比赛的头部title
    @Override
    public String getGroupName() {
        // When isAdvert is 1, the group name is set to empty on every call, whatever was set
        // before.
        if (isAdvert == 1) {
            setGroupName("");
        } else if (TextUtils.isEmpty(groupName)) {
            // For a non-advert, a name is derived from start_time only when groupName is empty, so
            // a non-empty groupName is returned unchanged.
            setGroupName(CommonUtils.formatWeekDate(start_time));
        }
        return groupName;
    }
}
