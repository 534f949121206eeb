package com.renrevik.app.esports.activity;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.renrevik.app.esports.AppDriver;
import com.renrevik.app.esports.AppTestCase;
import com.renrevik.app.esports.bean.LeagueInfo;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class LeagueTeamDetailTest extends AppTestCase {

    @Test
    public void leagueDetailShowsHeaderGroupsAndStandings() throws Exception {
        LeagueInfo league = new LeagueInfo();
        league.league_id = 1;
        league.name = "2026全球总决赛";
        league.status = 1;
        AppDriver app = AppDriver.startAt(new Intent(RuntimeEnvironment.getApplication(), LeagueDetailActivity.class)
                .putExtra("league_bean", league));
        String s = app.screen();
        System.out.println(s);
        assertTrue(s, s.contains("2026全球总决赛"));
        assertTrue(s, s.contains("A组"));
    }

    @Test
    public void teamDetailShowsRecordAndRoster() throws Exception {
        AppDriver app = AppDriver.startAt(new Intent(RuntimeEnvironment.getApplication(), TeamDetailActivity.class)
                .putExtra("team_id", "101").putExtra("league_id", "1"));
        String s = app.screen();
        System.out.println(s);
        // 101 won 2:1 against 102 in league 1 and has no other finished match there
        assertTrue(s, s.contains("烈焰战队"));
        assertTrue(s, s.contains("100%"));
    }
}
