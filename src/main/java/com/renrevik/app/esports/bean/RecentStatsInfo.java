/*
 * A team's recent form: logo, name, and win, first-blood and ten-kill rates as ready-made strings,
 * plus its recent match list.
 */
package com.renrevik.app.esports.bean;

import java.util.List;

public class RecentStatsInfo {

    // 战队logo
    public String curr_team_logo;

    public String curr_team_name;

    // win_rate X获胜（eg：X获胜7次 由胜利局计算）
    public String win_rate;

    // ten_kill_rate 10 分钟击杀（eg：之前10局中10局达成）
    public String ten_kill_rate;

    // first_blood_rate 首杀（eg：之前10局中6局达成）
    public String first_blood_rate;

    public List<RecentMatcheInfo> matches;
}
