package com.renrevik.app.esports.bean;

// team_id 战队id
// team 战队信息
// score 胜负记录
// win_count 胜利场次
// lost_count 失败场次
// stage 赛事阶段
// type_name 赛事分组
// league_id 赛事id

public class RankTeamInfo {

    /**
     * team_id and league_id are longs; team holds the full team details.
     */
    public long team_id;
    public int win_count;
    public int lost_count;
    public int score;
    public String stage;
    public String type_name;
    public long league_id;
    public TeamInfo team;
}
