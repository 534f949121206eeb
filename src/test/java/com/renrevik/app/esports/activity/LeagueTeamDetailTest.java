/*
 * Drives the league detail and team detail screens through AppDriver against the server's seeded
 * data and checks the text dump of each ViewPager page. openLeague starts LeagueDetailActivity
 * with a LeagueInfo for league 1 as its "league_bean" extra. page scrolls the pager to an index
 * and keeps waiting while the loading text is still on screen. The team detail screen is opened
 * with its "team_id" and "league_id" extras as strings. The last test swaps the team detail
 * endpoint's answer to check that the activity stays up.
 */
package com.renrevik.app.esports.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.renrevik.app.esports.AppDriver;
import com.renrevik.app.esports.AppTestCase;
import com.renrevik.app.esports.bean.LeagueInfo;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import standin.StandInServer;

public class LeagueTeamDetailTest extends AppTestCase {

    static AppDriver openLeague() throws Exception {
        LeagueInfo league = new LeagueInfo();
        league.league_id = 1;
        league.name = "2026全球总决赛";
        league.status = 1;
        return AppDriver.startAt(new Intent(RuntimeEnvironment.getApplication(), LeagueDetailActivity.class)
                .putExtra("league_bean", league));
    }

    /**
     * True on the first name found in s; with no names given it returns false. A row may show a
     * team's short tag or its full name, so callers pass both.
     */
    static boolean has(String s, String... any) {
        for (String t : any) if (s.contains(t)) return true;
        return false;
    }

    /** A page of the league: shown, then let run until its data is in (or 10 s pass). */
    static String page(AppDriver app, int index) throws Exception {
        String s = app.step("scroll mViewPager " + index);
        for (int i = 0; i < 20 && s.contains("正在获取数据"); i++) s = app.step("wait 0.5");
        return s;
    }

    @Test
    public void leagueTabsShowStandingsByGroupAndTheTeamPlayerAndHeroTables() throws Exception {
        AppDriver app = openLeague();
        // standings: the stage's groups as tabs, the first group's teams
        String s = page(app, 1);
        assertTrue(s, s.contains("\"A组\"") && s.contains("\"B组\""));
        assertTrue(s, has(s, "FLM", "烈焰战队"));
        ((android.view.View) app.findText("B组").getParent()).performClick();
        s = app.step("show");
        assertTrue(s, has(s, "ABY", "深渊战队"));
        // Group A's team must be gone after switching to group B, so the list is replaced rather
        // than appended to.
        assertTrue(s, !has(s, "FLM", "烈焰战队"));
        // the tables of the league's games: teams, players, heroes
        s = page(app, 2);
        assertTrue(s, has(s, "FLM", "烈焰战队"));
        s = page(app, 3);
        assertTrue(s, s.contains("选手"));
        s = page(app, 4);
        assertTrue(s, has(s, "暗夜猎手", "寒冰射手", "德玛西亚之力", "九尾妖狐", "盲僧"));
    }

    @Test
    public void leagueDetailShowsHeaderGroupsAndStandings() throws Exception {
        AppDriver app = openLeague();
        String s = app.screen();
        System.out.println(s);
        assertTrue(s, s.contains("2026全球总决赛"));
        assertTrue(s, s.contains("A组"));
    }

    @Test
    public void teamDetailShowsRecordAndRoster() throws Exception {
        AppDriver app = AppDriver.startAt(new Intent(RuntimeEnvironment.getApplication(), TeamDetailActivity.class)
                .putExtra("team_id", "101").putExtra("league_id", "1"));
        // Page 0 is already shown, but page still runs the wait loop until its data has loaded.
        String s = page(app, 0);
        // 101 won 2:1 against 102 in league 1 and has no other finished match there
        assertTrue(s, s.contains("烈焰战队"));
        assertTrue(s, s.contains("100%"));
        // the team's matches tab lists its match against 102; the roster tab its players
        assertTrue(s, has(s, "寒冰战队", "ICE"));
        s = page(app, 1);
        assertTrue(s, s.contains("FLM选手1") && s.contains("FLM选手5"));
    }

    @Test
    public void teamDetailStaysOpenWhenItsAnswerIsEmptyOrUnreadable() throws Exception {
        StandInServer server = StandInServer.start();
        // One handler answers null and the other a body that is not JSON; on replaces the handler
        // on the same server object, so each round's startAt meets only its own answer.
        for (StandInServer.Endpoint answer : new StandInServer.Endpoint[]{call -> null, call -> "?"}) {
            server.on("api/team/detail", answer);
            AppDriver app = AppDriver.startAt(new Intent(RuntimeEnvironment.getApplication(), TeamDetailActivity.class)
                    .putExtra("team_id", "101").putExtra("league_id", "1"));
            assertEquals(TeamDetailActivity.class, app.top().getClass());
            assertFalse(app.top().isFinishing());
        }
    }
}
